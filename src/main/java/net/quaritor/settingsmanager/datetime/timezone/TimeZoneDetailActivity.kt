/*
 * Shows the details of one chosen time zone and lets the user apply it. The zone arrives as a
 * serialized TimeZoneInfo extra that start stores under "TIMEZONE_MODEL". onCreate reads it back
 * from the same key and fills the region, label and daylight texts once. The apply button passes
 * the zone id to DateTimeManager and then opens TimeZoneActivity. The country is shown exactly as
 * received, with no lookup from the zone id.
 */
package net.quaritor.settingsmanager.datetime.timezone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.datetime.DateTimeManager
import app.datetime.model.TimeZoneInfo
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityTimezoneDetailBinding
import javax.inject.Inject
import net.quaritor.settingsmanager.R
import net.quaritor.settingsmanager.common.customview.CustomTextView
import net.quaritor.settingsmanager.common.data.BrandingConfigurationSettings
import net.quaritor.settingsmanager.common.ext.setSemiBoldFont

@AndroidEntryPoint
class TimeZoneDetailActivity : Hilt_TimeZoneDetailActivity() {

    private lateinit var binding: ActivityTimezoneDetailBinding

    /**
     * Stays null until onCreate reads the extra, and remains null when no model was sent.
     */
    private var timeZoneModel: TimeZoneInfo? = null

    @Inject
    lateinit var dateTimeManager: DateTimeManager

    private fun initHeader(title: String) {
        val header = headerView
        val tvTitle: CustomTextView = header.findViewById(R.id.tvTitle)
        tvTitle.setSemiBoldFont()
        tvTitle.text = title
        header.findViewById<View>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Uses the same layout as the current-zone screen, country[/city] (standardName) plus a "uses"
     * sentence; with a null model no view is touched.
     */
    private fun setData() {
        timeZoneModel?.let { timeZoneModel ->
            binding.tvCurrentRegion.text = timeZoneModel.country

            val currentTimezone = StringBuilder().apply {
                append(timeZoneModel.country)
                if (timeZoneModel.cityName != null) {
                    append("/")
                    append(timeZoneModel.cityName)
                }
                append(" (").append(timeZoneModel.standardName).append(")")
            }
            binding.tvCurrentTimeZone.text = currentTimezone

            val builder = StringBuilder().apply {
                append(getString(R.string.uses))
                append(" ")
                append(timeZoneModel.daylightName)
                append("(").append(timeZoneModel.standardName).append(")")
                append(". ")
            }
            // With a null city the place is just the country, so country "France" gives "France "
            // followed by the effective message.
            if (timeZoneModel.isInDaylight) {
                builder.append(timeZoneModel.country)
                    .append(timeZoneModel.cityName?.let { "/$it" } ?: "")
                    .append(" ")
                    .append(getString(R.string.daylight_saving_effective))
            } else {
                builder.append(getString(R.string.no_daylight_saving))
            }
            binding.tvDayLightDescription.text = builder
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTimezoneDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        setBrandingConfigurationSettings(BrandingConfigurationSettings())


        initHeader(getString(R.string.select_time_zone))

        // The key must match the one used in start; a missing key yields null, which leaves the
        // texts unset.
        if (intent.extras != null) {
            timeZoneModel = intent.getSerializableExtra("TIMEZONE_MODEL") as TimeZoneInfo?
            setData()
        }
    }

    private fun initViews() {
        binding.btnApply.setOnClickListener {
            // The zone is changed only when a model exists, but TimeZoneActivity is started in
            // every case.
            timeZoneModel?.let { dateTimeManager.updateTimeZone(it.zoneId) }
            TimeZoneActivity.start(this)
        }
    }

    companion object {
        /**
         * A null model is accepted and comes back as null in onCreate.
         */
        fun start(context: Context, timeZoneModel: TimeZoneInfo?) {
            Intent(context, TimeZoneDetailActivity::class.java).also { intent ->
                intent.putExtra("TIMEZONE_MODEL", timeZoneModel)
                context.startActivity(intent)
            }
        }
    }
}
