/*
 * Gathers string and number constants in one object, with nested groups for theme colors, display
 * setting keys, certificate hashes and package names. Members are read directly, and only
 * closeAppAction can change at run time.
 */
package net.quaritor.settingsmanager.common

/**
 * Holds the constant values used by the application
 *
 */
object AppConstants {

    /**
     * Internal, so these tablet model strings are visible only inside this module.
     */
    internal const val TABLET_MODEL_SM_T395 = "SM-T395"
    internal const val TABLET_MODEL_SM_T365 = "SM-T365"

    const val MOBILE_DATA_KEY = "mobile_data"

    // For Settings Manager certificate hash
    const val SIGNATURE_HASH = "38ACD18C795012FC5B86F487E2402B0E1FB29472"

    const val SETTING_MANAGER_NAME = "setting_manager"

    const val MAX_ATTEMPTS = 3

    const val FONT_REGULAR_PATH = "textfonts/SourceSansPro-Regular.ttf"
    const val FONT_SEMIBOLD_PATH = "textfonts/SourceSansPro-SemiBold.ttf"
    const val FONT_BOLD_PATH = "textfonts/SourceSansPro-Bold.ttf"

    const val TIMEZONE_MODEL_KEY = "TIMEZONE_MODEL"
    const val REGION_KEY = "region"
    const val CONFIG_KEY = "config"
    const val ACCESSIBILITY_CONFIG_KEY = "accessibility_config"
    const val MAX_ITEMS = 100
    const val REQUEST_CODE = 1003
    const val EMPTY = ""
    const val UNDERSCORE = "_"

    const val VENDOR_LGE = "LGE"
    const val VENDOR_FREESCALE = "Freescale"
    const val VENDOR_PANASONIC = "PANASONIC"
    const val MODEL_IS910_1 = "IS910.1"
    const val MODEL_IS520_DOT_1 = "IS520.1"
    const val MODEL_IS520_UNDERSCORE_1 = "IS520_1"
    const val MODEL_RG740B = "RG740B"
    const val MODEL_RG740A = "RG740A"
    /**
     * Lists both the dotted and the underscored spellings of the IS520 and IS910 variants, so a
     * plain equality check matches either spelling.
     */
    val RUGGED_DEVICE_MODELS = listOf("IS520", MODEL_IS520_DOT_1, MODEL_IS520_UNDERSCORE_1,
        MODEL_IS910_1, "IS910_1", "IS530", "IS655", "IS930")
    internal const val VENDOR_ISAFE = "isafe"
    internal const val VENDOR_RUGGEAR = "RugGear"
    internal const val VENDOR_ZEBRA = "Zebra Technologies"

    /**
     * The colors are #RRGGBB hex strings, mixed with two preference key names. Putting them in a
     * companion object inside an interface makes them reachable as AppConstants.ThemeColors.NAME.
     */
    interface ThemeColors {
        companion object {
            const val PRIMARY_COLOR = "#2F72A8"
            const val DARK_TEXT_COLOR = "#292929"
            const val GREY_COLOR = "#808080"
            const val LIGHT_GREY_COLOR = "#c7c7c7"
            const val MEDIUM_GREY_COLOR = "#4B4B4B"
            const val THEME_PRIMARY_COLOR_KEY = "KEY_THEME_PRIMARY_COLOR"
            const val TEXT_PRIMARY_COLOR_KEY = "KEY_TEXT_PRIMARY_COLOR"
            const val ERROR_COLOR = "#C13F2B"
        }
    }

    object CloseAppAction {
        /**
         * Declared var, so any code in the app can replace this action string at run time.
         */
        var closeAppAction = "com.settings_manager.close_app"
    }

    interface DisplaySettingKeys {
        companion object {
            const val BRIGHTNESS_SEEK_KEY = "brightnessSeek"
            const val BRIGHTNESS_AUTO_KEY = "brightnessAuto"
            const val SCREEN_TIMEOUT_KEY = "screenTimeout"
            const val SCREEN_ROTATION_KEY = "screenRotation"
        }
    }

    /**
     * Holds three alternative hash values, and the primary one repeats the top-level
     * SIGNATURE_HASH.
     */
    interface CertificateHashes {
        companion object {
            const val SIGNATURE_HASH_PRIMARY = "38ACD18C795012FC5B86F487E2402B0E1FB29472"
            const val SIGNATURE_HASH_SECONDARY = "9A2ABDCDE0CD0C93031B24E595709BE696FBF74F"
            const val SIGNATURE_HASH_TERTIARY = "456EBC0008D7AACAB40B8F3099808DAC2700B0A4"
        }
    }

    interface KnownPackages {
        companion object {
            const val SOTI_PACKAGE = "net.quaritor.mobicontrol"
            const val INSTALLER_KEY = "installer"
            const val ENTERPRISE_PACKAGE = "net.quaritor.mobicontrol.enterprise"
            const val PROGRAMMER_PACKAGE = "net.quaritor.mobicontrol.programmer"
        }
    }
}
