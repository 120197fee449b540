package net.quaritor.settingsmanager.common.utill

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import net.quaritor.settingsmanager.R

object AppUtil {

    /**
     * percentage scales the colour's existing alpha on a 0–100 scale. For example, alpha 255 at 50
     * gives round(127.5) = 128, while the RGB channels stay unchanged.
     */
    fun applyAlpha(color: Int, percentage: Float): Int {
        val alpha = Math.round(Color.alpha(color) * percentage / 100)
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        return Color.argb(alpha, red, green, blue)
    }

    /**
     * convert dp (density-independent pixels) to device pixels
     * @param context Context reference
     * @return px  desired pixcel in scale
     */
    fun dpToPx(context: Context, dp: Int): Int {
        val density = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 3dp at density
        // 1.5 is 4.5, which becomes 5 instead of 4.
        return (dp * density + 0.5).toInt()
    }

    /**
     * this method is used for translate the placeholder values to English if locals are changed.
     * @return translated placeholder, or the given value otherwise
     */
    fun translatePlaceholder(value: String, context: Context): String {
        // Only an exact, case-sensitive match is translated. Any other text is returned unchanged.
        return if (value == "Please Select") {
            context.getString(R.string.please_select)
        } else value
    }


    /**
     * This method is used to get the installed agent application
     * version number.
     *
     * @return version number
     */
    fun getAgentVersion(mContext : Context): String {
        val packageManager = mContext.packageManager
        @Suppress("DEPRECATION")
        val packages =
                packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
        var packageName: String? = null
        // The first installed package that passes isAgentPackage wins, so when several qualify,
        // the list order decides.
        for (packageInfo in packages) {
            if (!AgentPackageResolver.isAgentPackage(packageManager, packageInfo.packageName)) {
                continue
            }
            packageName = packageInfo.packageName
            break
        }
        // Returns an empty string when no agent package is installed.
        if (packageName == null) {
            return ""
        } else {
            AppLog.debug("[AppUtil][getMCAgentVersion]", "detected MC agent packageName:$packageName")
        }
        val versionName = getPackageVersionName(mContext, packageName)
        AppLog.debug(
            "[AppUtil][getMCAgentVersion]",
            "detected MC agent version Number:$versionName"
        )
        return versionName
    }

    /**
     * Returns the version name of the given package, with "Build" replaced by "." and whitespace removed
     */
    private fun getPackageVersionName(context: Context, packageName: String): String {

        var fileVersion = ""
        val pm = context.packageManager
        if (pm != null) {
            try {
                // For example, "15.2 Build 1234" becomes "15.2 . 1234" and then "15.2.1234".
                // Whitespace is stripped only when "Build" is present.
                fileVersion = pm.getPackageInfo(packageName, 0).versionName ?: ""
                if (fileVersion.contains("Build")) {
                    fileVersion = fileVersion.replace("Build", ".")
                    fileVersion = fileVersion.replace("\\s+".toRegex(), "")
                }
            } catch (e: PackageManager.NameNotFoundException) {
                AppLog.debug(
                    AppUtil::class.java.simpleName,
                    "[AboutActivity][PackageManager.NameNotFoundException]$e"
                )
            }

        }
        return fileVersion

    }

    /**
     * Checks if Airplane mode is enabled or not.
     *
     * @param context Context
     * @return true if Airplane mode is enabled other wise false.
     */
    fun isAirplaneModeOn(context: Context): Boolean {
        // When the setting is missing, the default 0 is used, so this reports off.
        val airplaneModeState: Int = Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0)
        return airplaneModeState != 0
    }

    /**
     * Detect the availability of any SIM Card.
     * The SIM is treated as present unless its state is SIM_STATE_ABSENT.
     *
     * @return boolean value.
     */
    fun hasSim(context: Context): Boolean {
        val telephonyManager: TelephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Every state other than absent counts as present, including unknown, not ready and locked
        // states.
        return TelephonyManager.SIM_STATE_ABSENT != telephonyManager.simState
    }

    /**
     * Check the device manufacture Samsung
     */

    val isSamsung: Boolean
        get() = Build.MANUFACTURER.equals("Samsung", ignoreCase = true)

    /**
     * Checks the given password is Matches with Password type (Alphabetics and
     * Numeric with Min 6 chars).
     *
     * @param password String
     * @return true if matches OR false
     */
    fun isValidPassword(password: String): Boolean {
        // matches() needs the whole string to fit: at least one digit, one letter, no whitespace
        // and six or more characters. For example, "abc123" passes, but "abcdef" and "abc 12"
        // fail.
        return password.matches("^(?=.*[0-9])(?=.*[a-zA-Z])(?=.*|[@#$%^&+=])(?=\\S+$).{6,}".toRegex())
    }

    /*
    * Register time state receiver
    */

    fun registerTimeReceiver(context: Context, timeReceiver: BroadcastReceiver?) {
        // The caller owns this registration and must unregister the same receiver instance.
        val timeFilter = IntentFilter()
        timeFilter.addAction("android.intent.action.TIME_TICK")
        timeFilter.addAction("android.intent.action.TIMEZONE_CHANGED")
        timeFilter.addAction("android.intent.action.TIME_SET")
        context.registerReceiver(timeReceiver, timeFilter)
    }

}
