/*
 * Lists the external intent actions that open each settings screen, with a lookup from an action
 * string back to its constant.
 */
package net.quaritor.settingsmanager.common.utill

enum class SettingsAction  private constructor(val actionName: String) {
    ACTION_DISPLAY("net.quaritor.settingsmanager.external.ACTION_DISPLAY_MANAGER"),
    ACTION_SOUND("net.quaritor.settingsmanager.external.ACTION_SOUND_MANAGER"),
    ACTION_WIFI("net.quaritor.settingsmanager.external.ACTION_WIFI_MANAGER"),
    ACTION_BLUETOOTH("net.quaritor.settingsmanager.external.ACTION_BLUETOOTH_MANAGER"),
    ACTION_TIMEZONE("net.quaritor.settingsmanager.external.ACTION_TIMEZONE_MANAGER"),
    ACTION_DEVICE_SECURITY("net.quaritor.settingsmanager.external.ACTION_DEVICE_SECURITY_MANAGER"),
    ACTION_APN_MANAGER("net.quaritor.settingsmanager.external.ACTION_APN_MANAGER"),
    ACTION_LANGUAGE("net.quaritor.settingsmanager.external.ACTION_LANGUAGE_MANAGER");

    companion object {
        /**
         * The map is built once when the enum loads, and every action string is distinct, so no
         * entry overwrites another.
         */
        private val map = values().associateBy(SettingsAction::actionName)
        /**
         * Matching is exact and case-sensitive, and an unknown string gives null.
         */
        fun fromActionName(actionName: String) = map[actionName]
    }
}
