/*
 * Lists the regions from DateTimeManager.getCountries and opens TimeZoneSubRegionsActivity for a
 * tapped region, passing its name under AppConstants.REGION_KEY. Text typed in the header's search
 * field goes to the adapter's filter, and the filter's NoResultListener shows or hides the
 * empty-result view. setSearchHeader builds that header as an extension on BaseActivity, and
 * TimeZoneSubRegionsActivity uses it too.
 */
package net.quaritor.settingsmanager.datetime.timezone

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.recyclerview.widget.LinearLayoutManager
import app.datetime.DateTimeManager
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityTimeZoneRegionsBinding
import databinding.LayoutHeaderTitleSearchBinding
import javax.inject.Inject
import net.quaritor.settingsmanager.R
import net.quaritor.settingsmanager.common.AppConstants
import net.quaritor.settingsmanager.common.BaseActivity
import net.quaritor.settingsmanager.common.ext.setSemiBoldFont
import net.quaritor.settingsmanager.datetime.timezone.view.TimeZoneAdapter

/**
 * Lists the regions (countries) with a search; a region opens its zones.
 */
@AndroidEntryPoint
class TimeZoneRegionsActivity : Hilt_TimeZoneRegionsActivity() {

    @Inject
    lateinit var dateTimeManager: DateTimeManager

    private lateinit var binding: ActivityTimeZoneRegionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTimeZoneRegionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The search lambda below captures this same adapter, so filtering changes the list the
        // RecyclerView shows.
        val adapter = TimeZoneAdapter(dateTimeManager.getCountries(), object : TimeZoneAdapter.OnTimeZoneClickListener {
            override fun onTimeZoneClick(timeZone: String?) {
                // A null region is put into the extra as is; the next screen then reads a null
                // region.
                startActivity(Intent(this@TimeZoneRegionsActivity, TimeZoneSubRegionsActivity::class.java)
                    .putExtra(AppConstants.REGION_KEY, timeZone))
            }
        }, NoResultListener { empty ->
            binding.llNoRecord.visibility = if (empty) View.VISIBLE else View.GONE
        })
        binding.rvTimeZones.layoutManager = LinearLayoutManager(this)
        binding.rvTimeZones.adapter = adapter
        // Each text change refilters, including a change to an empty field. Closing the search
        // with the back arrow clears the text, so the full list returns.
        setSearchHeader(getString(R.string.select_time_zone)) { adapter.filter.filter(it) }
    }
}

/**
 * Shows [title] with a back arrow and a search icon in the action bar; the icon opens a search
 * field whose text goes to [onSearch]. Back closes an open search field before the screen.
 */
internal fun BaseActivity.setSearchHeader(title: String, onSearch: (String) -> Unit) {
    // Inflated without a parent, then installed below as the action bar's custom view.
    val header = LayoutHeaderTitleSearchBinding.inflate(layoutInflater)
    header.tvHeaderTitle.setSemiBoldFont()
    header.tvHeaderTitle.text = title
    header.ivSearch.setOnClickListener {
        // The title and the search field swap places while searching.
        header.tvHeaderTitle.visibility = View.GONE
        header.etSearch.visibility = View.VISIBLE
        header.etSearch.requestFocus()
    }
    header.ivHeaderBack.setOnClickListener {
        // While searching, back takes two taps. The first clears and hides the field; since
        // clearing fires afterTextChanged with an empty string, the list is unfiltered before the
        // title reappears. The second tap leaves the screen.
        if (header.etSearch.visibility == View.VISIBLE) {
            header.etSearch.setText("")
            header.etSearch.visibility = View.GONE
            header.tvHeaderTitle.visibility = View.VISIBLE
        } else {
            onBackPressed()
        }
    }
    header.etSearch.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            // Runs after every edit, so onSearch receives the whole current text each time, not
            // only the change.
            onSearch(s.toString())
        }
    })
    // supportActionBar is null when the theme has no action bar, and then the header is not shown
    // at all.
    supportActionBar?.apply {
        // The built-in title is turned off so that only the custom view's title appears.
        setDisplayShowTitleEnabled(false)
        setDisplayShowCustomEnabled(true)
        setCustomView(header.root, ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
}
