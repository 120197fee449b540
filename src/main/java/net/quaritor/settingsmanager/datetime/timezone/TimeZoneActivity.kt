/*
 * Shows and edits the device's time zone settings. onCreate inflates the layout and sets up the
 * header. It wires the automatic-zone switch, the rows that open the current-zone and selection
 * screens, and the manual sync row, then registers a receiver through AppUtil. The shown zone is
 * refreshed through setData on every onResume and whenever that receiver fires. A manual sync
 * installs a listener on the SNTP monitor and starts it. onDestroy unregisters the receiver and
 * stops the monitor, so the registration in onCreate and the removal here must stay paired.
 */
package net.quaritor.settingsmanager.datetime.timezone

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.datetime.DateTimeManager
import app.settings.AppConfiguration
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityTimezoneBinding
import javax.inject.Inject
import net.quaritor.settingsmanager.R
import net.quaritor.settingsmanager.common.auth.CompatibilityManager.CompatibilityStatus
import net.quaritor.settingsmanager.common.customview.CustomTextView
import net.quaritor.settingsmanager.common.ext.setSemiBoldFont
import net.quaritor.settingsmanager.common.utill.ActionConstants
import net.quaritor.settingsmanager.common.utill.AppUtil
import net.quaritor.settingsmanager.datetime.timesync.SntpSyncMonitor
import net.quaritor.settingsmanager.datetime.timesync.TimeSyncListener

/**
 * Time zone screen: automatic zone switch, current zone, zone selection and manual SNTP sync.
 */
@AndroidEntryPoint
class TimeZoneActivity : Hilt_TimeZoneActivity() {

    @Inject
    lateinit var dateTimeManager: DateTimeManager

    @Inject
    lateinit var timeSyncMonitor: SntpSyncMonitor

    @Inject
    lateinit var appConfiguration: AppConfiguration

    private lateinit var binding: ActivityTimezoneBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTimezoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initHeader(getString(R.string.timezone))
        initViews()
        // The receiver property is declared further down, but it is initialised when the instance
        // is constructed, so it is already non-null here.
        AppUtil.registerTimeReceiver(this, timeZoneChangedReceiver)
    }

    private fun initHeader(title: String) {
        val header = headerView
        val tvTitle: CustomTextView = header.findViewById(R.id.tvTitle)
        tvTitle.setSemiBoldFont()
        tvTitle.text = title
        header.findViewById<View>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }
    }

    private fun initViews() {
        // The initial state is assigned before the listener is attached, so showing the current
        // value does not call setTimeZoneSyncState.
        binding.switchAutomaticTimeZone.isChecked = dateTimeManager.isAutomaticTimeZoneOn()
        binding.switchAutomaticTimeZone.setOnCheckedChangeListener { _, isChecked ->
            dateTimeManager.setTimeZoneSyncState(isChecked)
        }
        binding.rlCurrentTimezone.setOnClickListener { CurrentTimeZoneActivity.start(this) }
        binding.rlSelectTimezone.setOnClickListener {
            startActivity(Intent(this, TimeZoneRegionsActivity::class.java))
        }

        // Manual sync is offered when the config enables it and the agent supports time sync.
        val syncVisibility =
            if (appConfiguration.getStoredBoolean(ActionConstants.TimeZoneActions.syncWithServerKey) &&
                appConfiguration.getCurrentTimeSyncState() == CompatibilityStatus.COMPATIBLE
            ) View.VISIBLE else View.GONE
        // The row and its divider get the same value, so the divider is hidden together with the
        // row.
        binding.rlManualSync.visibility = syncVisibility
        binding.viewDividerTimeSync.visibility = syncVisibility
        binding.rlManualSync.setOnClickListener { startTimeSync() }
    }

    private fun startTimeSync() {
        // The running state is shown before start is called, so it is visible even if the result
        // comes back quickly.
        showSyncState(true, R.string.time_sync_running)
        // The monitor calls back on its worker thread.
        timeSyncMonitor.setListener(object : TimeSyncListener {
            // Both outcomes leave the running state; only the text differs.
            override fun onSyncFailed() = runOnUiThread { showSyncState(false, R.string.time_sync_failed) }
            override fun onSyncSucceeded() = runOnUiThread { showSyncState(false, R.string.time_sync_success) }
        })
        timeSyncMonitor.start()
    }

    private fun showSyncState(running: Boolean, text: Int) {
        // The spinner and the icon are always opposite. For example, showSyncState(false,
        // R.string.time_sync_success) hides the spinner, shows the icon and sets the success text.
        binding.pbManualSync.visibility = if (running) View.VISIBLE else View.GONE
        binding.ivManualSync.visibility = if (running) View.GONE else View.VISIBLE
        binding.tvManualSync.setText(text)
    }

    private fun setData() {
        val timeZoneModel = dateTimeManager.getCurrentTimeZone()
        binding.tvCurrentTimezone.text = timeZoneModel.zoneId
        binding.tvTimeZoneShort.text = timeZoneModel.standardName
    }

    override fun onResume() {
        super.onResume()
        setData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the AppUtil.registerTimeReceiver call made in onCreate.
        unregisterReceiver(timeZoneChangedReceiver)
        timeSyncMonitor.stop()
    }

    companion object {
        /**
         * Returns to the open time zone screen, closing the selection screens above it.
         */
        fun start(context: Context) {
            // With CLEAR_TOP plus SINGLE_TOP, an existing TimeZoneActivity in the task is reused.
            // The region and zone screens above it are finished, and the existing instance gets
            // the intent instead of a new copy being created. Its onResume then calls setData, so
            // the newly chosen zone shows.
            context.startActivity(Intent(context, TimeZoneActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        }
    }

    private val timeZoneChangedReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // runOnUiThread makes setData touch the views on the UI thread whichever thread
            // delivers the broadcast; on the UI thread it runs at once.
            runOnUiThread { setData() }
        }
    }
}
