/*
 * Lists the time zones of one region and opens TimeZoneDetailActivity for a tapped zone. The
 * region comes from the extra set by TimeZoneRegionsActivity. It is passed to
 * DateTimeManager.getTimeZonesForCountry and also shown as the header title through
 * setSearchHeader. Search and the empty-result view work as on the regions screen.
 */
package net.quaritor.settingsmanager.datetime.timezone

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.datetime.DateTimeManager
import app.datetime.model.TimeZoneInfo
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityTimeZoneSubRegionsBinding
import javax.inject.Inject
import net.quaritor.settingsmanager.common.AppConstants
import net.quaritor.settingsmanager.datetime.timezone.view.SubRegionAdapter

/**
 * Lists the zones of the region passed under AppConstants.REGION_KEY, with a search; a zone opens
 * its detail.
 */
@AndroidEntryPoint
class TimeZoneSubRegionsActivity : Hilt_TimeZoneSubRegionsActivity() {

    @Inject
    lateinit var dateTimeManager: DateTimeManager

    private lateinit var binding: ActivityTimeZoneSubRegionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTimeZoneSubRegionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Null when the extra is absent. The null is passed as is to getTimeZonesForCountry, and
        // the title falls back to an empty string.
        val region = intent.getStringExtra(AppConstants.REGION_KEY)
        val adapter = SubRegionAdapter(dateTimeManager.getTimeZonesForCountry(region), object : SubRegionAdapter.OnSubRegionClickListener {
            override fun onSubRegionClick(timeZone: TimeZoneInfo?) {
                TimeZoneDetailActivity.start(this@TimeZoneSubRegionsActivity, timeZone)
            }
        }, NoResultListener { empty ->
            binding.llNoRecord.visibility = if (empty) View.VISIBLE else View.GONE
        })
        binding.rvTimeZones.layoutManager = LinearLayoutManager(this)
        binding.rvTimeZones.adapter = adapter
        // The header title is the region name rather than a fixed string.
        setSearchHeader(region ?: "") { adapter.filter.filter(it) }
    }
}
