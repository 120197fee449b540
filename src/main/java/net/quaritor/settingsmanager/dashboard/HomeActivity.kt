/*
 * Dashboard screen that ties injected device managers and a HomeViewModel to a list of setting
 * rows. onCreate wires the observers and then starts a chain: granted permissions lead to
 * refreshEnrolled, an enrolled result leads to refreshConfigured, and a configured result reaches
 * readConfiguration. Torch, mobile data, airplane mode, accessibility and resume all feed
 * refreshMenu, which does nothing until the configuration result exists and otherwise builds rows
 * from torchOn and mobileDataOn. Row taps arrive as single-use events and either switch a device
 * state or open the matching screen.
 */
package net.quaritor.settingsmanager.dashboard

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.settings.DashboardItem
import app.settings.mobile.AirplaneModeObserver
import app.settings.mobile.MobileDataChangeListener
import app.settings.mobile.MobileDataManager
import app.settings.mobile.MobileDataObserver
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityHomeBinding
import javax.inject.Inject
import net.quaritor.settingsmanager.R
import net.quaritor.settingsmanager.bluetooth.service.BluetoothRestrictionService
import net.quaritor.settingsmanager.common.AppConstants
import net.quaritor.settingsmanager.common.customview.CustomTextView
import net.quaritor.settingsmanager.common.error.ErrorActivity
import net.quaritor.settingsmanager.common.ext.observeLazyValue
import net.quaritor.settingsmanager.common.ext.observeNotNull
import net.quaritor.settingsmanager.common.ext.setSemiBoldFont
import net.quaritor.settingsmanager.common.ext.showAlertDialog
import net.quaritor.settingsmanager.common.utill.ActionConstants
import net.quaritor.settingsmanager.common.utill.RawResourceReader
import net.quaritor.settingsmanager.common.utill.SettingsAction
import net.quaritor.settingsmanager.common.utill.SettingsScreen
import net.quaritor.settingsmanager.common.utill.SingleEvent
import net.quaritor.settingsmanager.dashboard.adapter.HomeAdapter
import net.quaritor.settingsmanager.flashlight.FlashLightManager
import settings.permission.RuntimePermissionHelper

/**
 * The launcher: asks for the agent's permissions, refuses an untrusted or unenrolled agent,
 * imports the agent's configuration and lists the settings it allows. Also opens the screen named
 * by an external ACTION_*_MANAGER intent.
 */
@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity(), MobileDataChangeListener {

    /**
     * Filled by the context callback that Hilt_HomeActivity registers, which fires inside
     * super.onCreate, so these fields can only be used after that call returns.
     */
    @Inject
    lateinit var flashLightManager: FlashLightManager

    @Inject
    lateinit var mobileDataManager: MobileDataManager

    @Inject
    lateinit var utility: RawResourceReader

    private lateinit var binding: ActivityHomeBinding
    private lateinit var viewModel: HomeViewModel
    /**
     * Null until the first refreshMenu that gets past the configuration check; later rebuilds
     * reuse this adapter.
     */
    private var homeAdapter: HomeAdapter? = null
    /**
     * Last torch state from the flashlight listener; false until its first callback.
     */
    private var torchOn = false
    /**
     * Read from the global setting at start and on each change of it; onMobileDataSettingChanged
     * can also overwrite it.
     */
    private var mobileDataOn = false
    private lateinit var airplaneModeObserver: AirplaneModeObserver
    private lateinit var mobileDataObserver: MobileDataObserver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initHeader()
        setUpVersionNumber(binding.tvVersionName)

        // The observers are attached before the permission check below, so the results of
        // refreshEnrolled and refreshConfigured reach isEnrolled and readConfiguration.
        viewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        observeNotNull(viewModel.isEnrolled, ::isEnrolled)
        observeNotNull(viewModel.isConfigured, ::readConfiguration)
        // Taps come as SingleEvent; take yields the item only once, so an event delivered again to
        // a new observer is ignored.
        observeLazyValue(viewModel.openComponentDetails, ::itemOnClick)
        // The service is started or stopped before the rows are rebuilt, so the accessibility row
        // shows the new state.
        viewModel.isAccessibilityEnabled.observe(this) { enabled ->
            if (enabled) viewModel.startAccessibilityService() else viewModel.stopAccessibilityService()
            refreshMenu()
        }

        flashLightManager.attachFlashlightListener { enabled ->
            torchOn = enabled
            refreshMenu()
        }
        // The listener is attached first so the first torch state reported after the callback
        // starts is not missed.
        flashLightManager.startTorchCallback()
        mobileDataManager.setChangeListener(this)
        airplaneModeObserver = AirplaneModeObserver(this) { refreshMenu() }
        // Read once here because a content observer reports only later changes, not the current
        // value.
        mobileDataOn = isMobileDataOn()
        // The main-looper handler makes onChange run on the UI thread, where refreshMenu touches
        // views.
        mobileDataObserver = MobileDataObserver(Handler(Looper.getMainLooper())) {
            mobileDataOn = isMobileDataOn()
            refreshMenu()
        }
        // notifyForDescendants is false, so only these exact setting URIs trigger the observers;
        // onDestroy unregisters both.
        contentResolver.registerContentObserver(
            Settings.Global.getUriFor(Settings.Global.AIRPLANE_MODE_ON), false, airplaneModeObserver)
        contentResolver.registerContentObserver(
            Settings.Global.getUriFor(AppConstants.MOBILE_DATA_KEY), false, mobileDataObserver)

        val permissionHelper = RuntimePermissionHelper.obtain(this)!!
        permissionHelper.setActivity(this)
        // With every permission already held, the enrollment check starts at once; otherwise it
        // starts from onRequestPermissionsResult once all grants come back.
        if (permissionHelper.hasAllPermissions()) {
            viewModel.refreshEnrolled()
        } else {
            permissionHelper.checkPermissions()
        }
    }

    override fun onResume() {
        super.onResume()
        // Settings imported by the agent while another screen was in front show on return.
        refreshMenu()
    }

    override fun onDestroy() {
        contentResolver.unregisterContentObserver(airplaneModeObserver)
        contentResolver.unregisterContentObserver(mobileDataObserver)
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for other request codes are left to the superclass alone.
        if (requestCode != RuntimePermissionHelper.REQUEST_CODE_PERMISSIONS) return
        // An empty result counts as denied; the isNotEmpty check matters because all returns true
        // on an empty array.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            viewModel.refreshEnrolled()
        } else {
            ErrorActivity.start(this, "permissions_denied")
        }
    }

    private fun initHeader() {
        val header = headerView
        header.findViewById<CustomTextView>(R.id.tvTitle).apply {
            setSemiBoldFont()
            text = getString(R.string.app_name)
        }
        header.findViewById<View>(R.id.ivBack).visibility = View.GONE
    }

    /**
     * An untrusted or unenrolled agent closes the dashboard behind the error screen.
     */
    fun isEnrolled(enrolled: Boolean) {
        // True continues the chain with refreshConfigured, whose result reaches readConfiguration
        // through the observer set in onCreate.
        if (enrolled) {
            viewModel.refreshConfigured()
        } else {
            ErrorActivity.launch(this)
        }
    }

    /**
     * Runs after the agent's configuration was imported: the restriction service follows the
     * stored settings, the agent's compatibility is probed, and the rows are rebuilt.
     */
    fun readConfiguration(configured: Boolean) {
        val restrictionService = Intent(this, BluetoothRestrictionService::class.java)
        // The service runs only when configuration succeeded and settings are stored; in every
        // other case it is stopped, which has no effect if it was not running.
        if (configured && viewModel.hasStoredSettings()) {
            startService(restrictionService)
        } else {
            stopService(restrictionService)
        }
        viewModel.refreshAgentStates()
        refreshMenu()
        // Runs last, after the rows exist; it clears the intent action, so a later configured
        // result does not open the screen again.
        openExternalAction()
    }

    fun itemOnClick(event: SingleEvent<DashboardItem>) {
        // A consumed event yields null and returns here, as does an event whose stored item was
        // null.
        val item = event.take() ?: return
        // Torch and mobile data rows switch state in place with item.state; any other key is
        // matched against the screens' activity constants, and an unknown key does nothing.
        when (item.componentKeyName) {
            ActionConstants.FlashlightActions.onOffAction -> flashLightManager.setTorchMode(item.state)
            ActionConstants.ConfigureMobileDataAction.actionName -> mobileDataManager.setMobileDataEnabled(item.state)
            else -> SettingsScreen.values().firstOrNull { it.activityConstant == item.componentKeyName }
                ?.let { openScreen(it) }
        }
    }

    /**
     * Keeps the requested state until the device reports the change.
     */
    override fun onMobileDataSettingChanged(enabled: Boolean) {
        mobileDataOn = enabled
    }

    /**
     * A missing setting reads as 0, and only exactly 1 counts as on.
     */
    private fun isMobileDataOn() =
        Settings.Global.getInt(contentResolver, AppConstants.MOBILE_DATA_KEY, 0) == 1

    private fun refreshMenu() {
        // Until the configuration result arrives, every trigger is ignored, so the rows are never
        // built from an unconfigured model.
        if (viewModel.isConfigured.value == null) return
        val items = viewModel.buildMenuItems(torchOn, mobileDataOn, this)
        val adapter = homeAdapter
        // The first build creates the adapter and layout manager; later builds hand the new items
        // to the existing adapter.
        if (adapter == null) {
            homeAdapter = HomeAdapter(viewModel, items)
            binding.rvHome.layoutManager = LinearLayoutManager(this)
            binding.rvHome.adapter = homeAdapter
        } else {
            adapter.updateHomeItems(items)
        }
    }

    /**
     * An ACTION_*_MANAGER intent opens its screen once, if the configuration allows it.
     */
    private fun openExternalAction() {
        val action = intent.action ?: return
        // Both lookups must succeed; an action with no known SettingsAction or screen leaves the
        // intent unchanged.
        val screen = SettingsAction.fromActionName(action)?.let { SettingsScreen.fromActionName(it) } ?: return
        // Reset before the feature check, so even a disallowed action is handled only once.
        intent.action = Intent.ACTION_MAIN
        if (viewModel.isFeatureEnabled(screen.activityConstant)) {
            openScreen(screen)
        }
    }

    private fun openScreen(screen: SettingsScreen) {
        // An incompatible screen shows an update dialog instead of opening; the time zone screen
        // gets its own message.
        if (screen.isFeatureCompatible(viewModel)) {
            startActivity(Intent(this, screen.activityClass.java))
        } else {
            val message = if (screen == SettingsScreen.ACTIVITY_TIMEZONE) {
                R.string.mobicontrol_agent_version_requirement_for_timezone
            } else {
                R.string.mobicontrol_agent_version_requirement
            }
            showAlertDialog(getString(R.string.updat_agent), getString(message), true, false,
                R.string.ok, null, null)
        }
    }
}
