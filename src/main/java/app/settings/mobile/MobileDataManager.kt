/*
 * Turns mobile data on or off by inserting a mobile_data value into a settings content provider
 * chosen by agent type. setChangeListener must run before setMobileDataEnabled, because the
 * lateinit listener is read without a check. That read happens before the try block, so an unset
 * listener throws UninitializedPropertyAccessException to the caller. The listener hears the
 * requested state before the insert is attempted, whether or not the insert then succeeds.
 */
package app.settings.mobile

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import dagger.hilt.android.qualifiers.ApplicationContext
import app.settings.AppConfiguration
import javax.inject.Inject
import javax.inject.Singleton
import net.quaritor.settingsmanager.common.utill.AppLog

/**
 * Mobile data Manager
 */
@Singleton
class MobileDataManager @Inject constructor(
    @ApplicationContext
    val context: Context
) {
    private val contentResolver: ContentResolver
    /**
     * Stays uninitialized until setChangeListener is called; a later call replaces the listener.
     */
    private lateinit var mobileDataSettingsChangeListener: MobileDataChangeListener
    fun setChangeListener(mobileDataSettingsChangeListener: MobileDataChangeListener) {
        this.mobileDataSettingsChangeListener = mobileDataSettingsChangeListener
    }

    /**
     * set mobile data on device
     *
     * @param enable true for enable mobile data, false to disable mobile data
     */
    fun setMobileDataEnabled(enable: Boolean): Boolean {
        val uri = Uri.parse(getProviderUri())
        // Runs before and outside the try, so a listener exception is not caught here.
        mobileDataSettingsChangeListener.onMobileDataSettingChanged(enable)
        try {
            val values = ContentValues()
            values.put("mobile_data", enable)
            // The returned Uri's text must equal "true" ignoring case; any other Uri, or a null
            // result read as "null", falls through to false.
            if (contentResolver.insert(uri, values).toString().toBoolean()) {
                return true
            }
        } catch (exception: Exception) {
            // After logging, control falls through to the shared false return.
            AppLog.logErrorDetail("[MobileDataManager][turnMobileDataOnOff] Exception occurred while setting the mobile data", ": ${exception.message}")
        }
        return false
    }

    /**
     * Returns Mobile Settings URI provider
     */
    fun getProviderUri(): String {
        return when (AppConfiguration.getCurrentAgentType()) {
            // AFW and ELM agents map to their own authorities; any other agent type uses the MC
            // URI.
            AppConfiguration.AgentType.AFW_MC_AGENT -> AFW_MOBILE_SETTINGS_URI
            AppConfiguration.AgentType.ELM_MC_AGENT -> ELM_MOBILE_SETTINGS_URI
            else -> MC_MOBILE_SETTINGS_URI
        }
    }

    companion object {
        const val MC_MOBILE_SETTINGS_URI = "content://net.quaritor.mobicontrol.configureMobileSettings/"
        const val AFW_MOBILE_SETTINGS_URI = "content://net.quaritor.mobicontrol.afw.configureMobileSettings/"
        const val ELM_MOBILE_SETTINGS_URI = "content://net.quaritor.mobicontrol.elm.configureMobileSettings/"
    }

    init {
        contentResolver = context.contentResolver
    }
}
