/*
 * Shows the device's current time zone and keeps it up to date while the screen exists. On every
 * resume, setData asks the injected DateTimeManager for the current zone. If the zone has no
 * country, it looks one up from the zone id. It then writes the region, a zone label and a
 * daylight-saving sentence into the bound views. A broadcast receiver is registered in onCreate
 * and unregistered in onDestroy, and it reruns the same fill when the system time or time zone
 * changes. The binding must be inflated before any fill runs.
 */
package net.quaritor.settingsmanager.datetime.timezone

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.datetime.DateTimeManager
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityCurrentTimezoneBinding
import javax.inject.Inject
import net.quaritor.settingsmanager.R
import net.quaritor.settingsmanager.common.customview.CustomTextView
import net.quaritor.settingsmanager.common.ext.setSemiBoldFont
import net.quaritor.settingsmanager.common.utill.AppUtil

@AndroidEntryPoint
class CurrentTimeZoneActivity : Hilt_CurrentTimeZoneActivity() {

    @Inject
    lateinit var dateTimeManager: DateTimeManager

    private lateinit var binding: ActivityCurrentTimezoneBinding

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
     * Rebuilds all three texts from a fresh query each time, so repeated calls from onResume and
     * the receiver are harmless.
     */
    private fun setData() {
        val timeZoneModel = dateTimeManager.getCurrentTimeZone()

        // Fall back to the country derived from the zone id when none is set
        if (timeZoneModel.country.isNullOrEmpty()){
            timeZoneModel.country = dateTimeManager.findCountryForZoneId(timeZoneModel.zoneId)
        }
        binding.tvCurrentRegion.text = timeZoneModel.country

        // The label has the form country[/city] (standardName); for example, country "Japan", city
        // "Tokyo" and standard name "JST" give "Japan/Tokyo (JST)", and a null city gives "Japan
        // (JST)".
        val currentTimezone = StringBuilder().apply {
            append(timeZoneModel.country)
            if (timeZoneModel.cityName != null) {
                append("/")
                append(timeZoneModel.cityName)
            }
            append(" (").append(timeZoneModel.standardName).append(")")
        }
        binding.tvCurrentTimeZone.text = currentTimezone

        // The sentence opens with the "uses" string, the daylight name and the standard name in
        // parentheses; isInDaylight then picks one of two endings.
        val builder = StringBuilder().apply {
            append(getString(R.string.uses))
            append(" ")
            append(timeZoneModel.daylightName)
            append("(").append(timeZoneModel.standardName).append(")")
            append(". ")
        }
        // In daylight time the sentence names the place again, adding "/city" only when cityName
        // is not null, followed by the effective message.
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCurrentTimezoneBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initHeader(getString(R.string.current_time_zone))
        // This registration is paired with unregisterReceiver in onDestroy; moving one without the
        // other leaks the receiver or makes the unregister call throw.
        AppUtil.registerTimeReceiver(this, timeZoneChangedReceiver)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(timeZoneChangedReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Filling here rather than in onCreate runs after the binding exists and repeats on every
        // return to the foreground.
        setData()
    }

    companion object {

        fun start(context: Context) {
            Intent(context, CurrentTimeZoneActivity::class.java).also { intent ->
                context.startActivity(intent)
            }
        }
    }

    // Refreshes the shown time zone when the system time or time zone changes
    private val timeZoneChangedReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only these two actions trigger a refresh; any other action reaching the receiver is
            // ignored.
            if (intent.action == Intent.ACTION_TIME_CHANGED || intent.action == Intent.ACTION_TIMEZONE_CHANGED) {
                // setData writes to views, so the refresh is posted to the UI thread.
                runOnUiThread { setData() }
            }
        }
    }
}
