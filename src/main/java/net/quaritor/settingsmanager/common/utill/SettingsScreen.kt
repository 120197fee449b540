/*
 * Describes each settings screen as a key string, the Activity class to open and the
 * SettingsAction that leads to it. Each constant overrides isFeatureCompatible to ask
 * HomeViewModel for a feature status and passes that status through isCompatible. Device security
 * and APN add extra rules based on the MC agent. fromActionName turns an incoming action into the
 * screen to show.
 */
package net.quaritor.settingsmanager.common.utill

import android.app.Activity
import android.os.Build
import kotlin.reflect.KClass
import net.quaritor.settingsmanager.apn.ApnActivity
import net.quaritor.settingsmanager.bluetooth.BluetoothActivity
import net.quaritor.settingsmanager.common.auth.CompatibilityManager.CompatibilityStatus
import net.quaritor.settingsmanager.dashboard.HomeViewModel
import net.quaritor.settingsmanager.datetime.timezone.TimeZoneActivity
import net.quaritor.settingsmanager.display.DisplayActivity
import net.quaritor.settingsmanager.languages.LanguagesActivity
import net.quaritor.settingsmanager.securitylock.DeviceSecurityActivity
import net.quaritor.settingsmanager.sound.SoundActivity
import net.quaritor.settingsmanager.wifi.WifiActivity

enum class SettingsScreen constructor(
    val activityConstant: String,
    val activityClass: KClass<out Activity>,
    val actionName: SettingsAction) {

    ACTIVITY_DISPLAY("displayActivity",
        DisplayActivity::class,
        SettingsAction.ACTION_DISPLAY){
        override fun isFeatureCompatible(viewModel: HomeViewModel): Boolean {
            return isCompatible(viewModel.getSoundConfigState().name)
        }
    },

    ACTIVITY_SOUND("soundActivity",
        SoundActivity::class,
        SettingsAction.ACTION_SOUND){
        override fun isFeatureCompatible(viewModel: HomeViewModel): Boolean {
            return isCompatible(viewModel.getSoundConfigState().name)
        }
    },
    ACTIVITY_WIFI("wifiActivity",
        WifiActivity::class,
        SettingsAction.ACTION_WIFI){
        override fun isFeatureCompatible(viewModel: HomeViewModel)= isCompatible(viewModel.getSoundConfigState().name)
    },

    ACTIVITY_BLUETOOTH("bluetoothActivity",
        BluetoothActivity::class,
        SettingsAction.ACTION_BLUETOOTH){
        override fun isFeatureCompatible(viewModel: HomeViewModel)=
            isCompatible(viewModel.getSoundConfigState().name)
    },

    ACTIVITY_TIMEZONE("timeZoneOnOff",
        TimeZoneActivity::class,
        SettingsAction.ACTION_TIMEZONE){
        override fun isFeatureCompatible(viewModel: HomeViewModel) = isCompatible(viewModel.getTimeZoneState().name)
    },

    ACTIVITY_DEVICE_SECURITY("manageDeviceSecurityOnOff",
        DeviceSecurityActivity::class,
        SettingsAction.ACTION_DEVICE_SECURITY){
        // Beyond a COMPATIBLE status, this screen is hidden when an MC agent is present on an SDK
        // above M. With the agent, API 24 gives false, while on API 23 only the status counts.
        override fun isFeatureCompatible(viewModel: HomeViewModel)=
        isCompatible(viewModel.getDevicePinPasswordState().name) && !(Build.VERSION.SDK_INT > Build.VERSION_CODES.M && viewModel.isMcAgent())
    },

    ACTION_APN_MANAGER("manageAccessPointNameOnOff",
        ApnActivity::class,
        SettingsAction.ACTION_APN_MANAGER){
        // This screen is hidden whenever an MC agent is present, whatever the SDK level.
        override fun isFeatureCompatible(viewModel: HomeViewModel)=
        isCompatible(viewModel.getApnState().name) && !viewModel.isMcAgent()
    },

    ACTION_LANGUAGE("manageDeviceLanguageOnOff",
        LanguagesActivity::class,
        SettingsAction.ACTION_LANGUAGE){
        override fun isFeatureCompatible(viewModel: HomeViewModel) = isCompatible(viewModel.getLocaleState().name)
    };

    /**
     * Enum names are compared as strings, so only a status named COMPATIBLE gives true.
     */
    protected fun isCompatible(feature: String): Boolean {
        return feature == CompatibilityStatus.COMPATIBLE.name
    }
    /**
     * Every constant must supply its own check, since there is no default.
     */
    abstract fun isFeatureCompatible(viewModel: HomeViewModel):Boolean
    companion object {
        /**
         * Each action belongs to exactly one screen here, so the map is one-to-one, and an
         * unmapped action would give null.
         */
        private val map = values().associateBy(SettingsScreen::actionName)
        fun fromActionName(actionName: SettingsAction) = map[actionName]
    }
}
