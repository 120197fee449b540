/*
 * Holds dashboard state for HomeActivity. It builds the keyed set of settings tiles from
 * AppConfiguration and exposes compatibility states and the enrolled and configured flags as
 * LiveData. Item taps go out as one-shot events. refreshConfigured and refreshEnrolled set their
 * LiveData on demand. Each selectItem call emits a new value on openComponentDetails. The
 * accessibility service is started on request and stopped through accessibilityManager when the
 * ViewModel is cleared.
 */
package net.quaritor.settingsmanager.dashboard

import accessibility.AccessibilitySettingsProvider
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.settings.AppConfiguration
import app.settings.DashboardItem
import java.util.HashMap
import javax.inject.Inject
import net.quaritor.settingsmanager.R
import net.quaritor.settingsmanager.common.auth.CompatibilityManager.CompatibilityStatus
import net.quaritor.settingsmanager.common.utill.AppUtil
import net.quaritor.settingsmanager.common.utill.SingleEvent

@HiltViewModel
class HomeViewModel @Inject
constructor(private var appConfiguration: AppConfiguration,
            private var accessibilityManager: AccessibilitySettingsProvider,
            private val repository: AccessibilityViewModel) : ViewModel() {

    var isEnrolled = MutableLiveData<Boolean>()
    val isConfigured = MutableLiveData<Boolean>()
    private val openComponent = MutableLiveData<SingleEvent<DashboardItem>>()

    // Returns the same MutableLiveData as openComponent, so outside code can observe it and also
    // write to it.
    val openComponentDetails: MutableLiveData<SingleEvent<DashboardItem>>
        get() = openComponent

    // This ties stopping the accessibility service to the ViewModel's end, not to each recreation
    // of the activity.
    override fun onCleared() {
        super.onCleared()
        stopAccessibilityService()
    }

    // Keys are consecutive from 0 in insertion order. Display, sound, wifi and bluetooth always
    // take 0 to 3. Each optional entry takes the next free key, so a missing one shifts later
    // entries down. For example, with no timezone key but an APN key present, APN gets 4. When all
    // entries are present the keys run from 0 to 10.
    fun buildMenuItems(
        torchOn: Boolean,
        mobileDataOn: Boolean,
        context: Context
    ): HashMap<Int, DashboardItem> {
        var index = 0
        val list = HashMap<Int, DashboardItem>()
        list[index] = DashboardItem("displayActivity", R.string.display, R.drawable.ic_icon_display, appConfiguration.getStoredBoolean("displayActivity"))
        index++
        list[index] = DashboardItem("soundActivity", R.string.sound, R.drawable.ic_icon_sound, appConfiguration.getStoredBoolean("soundActivity"))
        index++
        list[index] = DashboardItem("wifiActivity", R.string.wifi, R.drawable.ic_icon_wifi, appConfiguration.getStoredBoolean("wifiActivity"))
        index++
        list[index] = DashboardItem("bluetoothActivity", R.string.bluetooth, R.drawable.ic_icon_bluetooth, appConfiguration.getStoredBoolean("bluetoothActivity"))
        index++

        if (appConfiguration.containsKey("timeZoneOnOff")) {
            list[index] = DashboardItem("timeZoneOnOff", R.string.timezone, R.drawable.ic_icon_timezone, appConfiguration.getStoredBoolean("timeZoneOnOff"))
            index++
        }
        if (appConfiguration.containsKey("manageAccessPointNameOnOff")) {
            list[index] = DashboardItem("manageAccessPointNameOnOff", R.string.access_point_name, R.drawable.ic_icon_apn, appConfiguration.getStoredBoolean("manageAccessPointNameOnOff"))
            index++
        }

        if (appConfiguration.containsKey("manageDeviceSecurityOnOff")) {
            list[index] = DashboardItem("manageDeviceSecurityOnOff", R.string.device_security, R.drawable.ic_icon_security, appConfiguration.getStoredBoolean("manageDeviceSecurityOnOff"))
            index++
        }
        if (appConfiguration.containsKey("flashlightOnOff")) {
            list[index] = DashboardItem("flashlightOnOff", R.string.flashlight, R.drawable.ic_icon_torch, appConfiguration.getStoredBoolean("flashlightOnOff"))
            // The enabled flag comes from storage, but the entry's state is then overwritten with
            // the live torchOn value passed in by the caller.
            list[index]?.state = torchOn
            index++
        }
        if (appConfiguration.containsKey("manageDeviceLanguageOnOff")) {
            list[index] = DashboardItem("manageDeviceLanguageOnOff", R.string.language, R.drawable.language, appConfiguration.getStoredBoolean("manageDeviceLanguageOnOff"))
            index++
        }

        if (appConfiguration.containsKey("configureMobileDataOnOff")) {
            // The entry counts as enabled only when the stored flag is true and airplane mode is
            // off. Its state is then set from the mobileDataOn argument.
            list[index] = DashboardItem("configureMobileDataOnOff", R.string.data, R.drawable.mobile_data_icon, appConfiguration.getStoredBoolean("configureMobileDataOnOff") && !AppUtil.isAirplaneModeOn(context))
            list[index]?.state = mobileDataOn
            index++
        }

        // This entry appears when the key exists or the setting is enabled, and only when
        // AppUtil.hasSim returns false.
        if ((appConfiguration.containsKey("manageAccessibilityOnOff") || appConfiguration.isSettingEnabled("manageAccessibilityOnOff")) && !AppUtil.hasSim(context)) {
            // The flag comes from isSettingEnabled, not getStoredBoolean. index is not incremented
            // after this entry, so any entry added below it must increment first, or it would
            // overwrite this key.
            list[index] = DashboardItem("manageAccessibilityOnOff", R.string.accessibility_settings,
                    R.drawable.ic_icon_accessibility, appConfiguration.isSettingEnabled("manageAccessibilityOnOff"))
        }

        return list
    }

    fun isMcAgent(): Boolean {
        return appConfiguration.isMcAgent()
    }
    fun hasStoredSettings(): Boolean {
        return appConfiguration.hasStoredSettings()
    }

    fun isFeatureEnabled(feature: String): Boolean {
        return appConfiguration.getStoredBoolean(feature)
    }

    fun getSoundConfigState(): CompatibilityStatus {
        return appConfiguration.soundConfigState
    }

    fun getAccessibilityState(): CompatibilityStatus {
        return appConfiguration.accessibilityState
    }

    fun getApnState(): CompatibilityStatus {
        return appConfiguration.apnState
    }

    fun getLocaleState(): CompatibilityStatus {
        return appConfiguration.localeState
    }

    fun getDevicePinPasswordState(): CompatibilityStatus {
        return appConfiguration.devicePinPasswordState
    }

    fun getMobileDataState(): CompatibilityStatus {
        return appConfiguration.mobileDataState
    }

    fun getTimeZoneState(): CompatibilityStatus {
        return appConfiguration.timeZoneState
    }

    // Uses the static agent type, not the injected instance. It is true only for AFW_MC_AGENT on a
    // non-Samsung device.
    fun isAfwMcAgent(): Boolean {
        return AppConfiguration.getCurrentAgentType() == AppConfiguration.AgentType.AFW_MC_AGENT
                && !AppUtil.isSamsung
    }

    fun selectItem(item: DashboardItem) {
        // A new SingleEvent is made per call, so tapping the same item twice still produces two
        // distinct values. Setting value must happen on the main thread.
        openComponent.value = SingleEvent(item)
    }
    fun refreshConfigured() {
        // If no XML stream can be opened, isConfigured becomes false. Otherwise it holds
        // importSettings' result.
        isConfigured.value = appConfiguration.openAgentXmlStream()?.let { stream ->
            appConfiguration.importSettings(stream)
        } ?: false
    }

    // Evaluated on every access, so each read asks the repository again.
    val isAccessibilityEnabled: LiveData<Boolean>
        get() = repository.getAccessibilityState()

    fun refreshAgentStates() {
        appConfiguration.refreshAgentStates()
    }

    fun refreshEnrolled() {
        // Assigns synchronously through value, so it must be called on the main thread.
        isEnrolled.value = appConfiguration.isEnrolledWithTrustedAgent()
    }

    fun startAccessibilityService() {
        accessibilityManager.executeAction("start")
    }

    fun stopAccessibilityService() {
        accessibilityManager.executeAction("stop")
    }
}
