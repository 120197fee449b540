package net.quaritor.settingsmanager.sound

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import dagger.hilt.android.qualifiers.ApplicationContext
import app.settings.AppConfiguration
import net.quaritor.settingsmanager.common.utill.AppLog
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The class helps to control the sound for the device through the agent's content provider
 *
 * @property [context] The application context used to reach the content provider
 */
@Singleton
class SoundManager
@Inject
constructor(@ApplicationContext val context: Context) {

    private val contentResolver: ContentResolver = context.contentResolver

    /**
     * Set the sound configuration
     *
     * @param [streamType]  the audio stream type
     * @param [streamIndex]  the audio stream volume index
     * @param [streamFlag]  the audio stream flags
     */

    fun setSoundConfiguration(streamType: Int, streamIndex: Int, streamFlag: Int) {
        val uri = Uri.parse(getBaseUri() + CONFIGURATION_PATH)
        val values = ContentValues()
        values.put(KEY_STREAM_TYPE, streamType)
        values.put(KEY_STREAM_INDEX, streamIndex)
        values.put(KEY_STREAM_FLAG, streamFlag)
        // Only SecurityException is caught and logged, so any other provider failure propagates to
        // the caller.
        try {
            contentResolver.insert(uri, values)
        } catch (e: SecurityException) {
            AppLog.logErrorDetail("[SoundManager][setSoundConfiguration]", "failed to set Sound Configuration: " + e.message)
        }
    }

    companion object {
        const val BASE_URI = "content://net.quaritor.mobicontrol.configureSound/"
        const val AFW_BASE_URI = "content://net.quaritor.mobicontrol.afw.configureSound/"
        const val ELM_BASE_URI = "content://net.quaritor.mobicontrol.elm.configureSound/"
        const val CONFIGURATION_PATH = "sound_configuration"
        private const val KEY_STREAM_TYPE = "stream_type"
        private const val KEY_STREAM_INDEX = "stream_index"
        private const val KEY_STREAM_FLAG = "stream_flag"

        /**
         * Picks the provider base URI matching the running agent type
         */
        fun getBaseUri(): String = when (AppConfiguration.agentType) {
            // Any agent type other than AFW or ELM, including unrecognised ones, falls back to
            // BASE_URI.
            AppConfiguration.AgentType.AFW_MC_AGENT -> AFW_BASE_URI
            AppConfiguration.AgentType.ELM_MC_AGENT -> ELM_BASE_URI
            else -> BASE_URI
        }
    }
}
