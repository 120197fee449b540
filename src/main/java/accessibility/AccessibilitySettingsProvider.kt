/*
 * Asks a ContentProvider to start or stop accessibility and reports its answer as a Boolean. Each
 * call picks the provider's base URI from the current agent type. It then queries one fixed manage
 * path, passing the action path as the only selection argument, and reads the result column of the
 * first row. An unknown action, a thrown query, a null cursor or an empty cursor all end in false.
 */
package accessibility

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import javax.inject.Inject
import javax.inject.Singleton
import app.settings.AppConfiguration
import net.quaritor.settingsmanager.common.utill.AppLog

/**
 * Starts or stops accessibility through a ContentProvider whose authority depends on the agent type.
 */
@Singleton
class AccessibilitySettingsProvider @Inject constructor(
    @ApplicationContext val context: Context,
) {

    companion object {
        private const val BASE_URI = "content://net.quaritor.mobicontrol.accessibilitySettings/"
        private const val BASE_AFW_URI = "content://net.quaritor.mobicontrol.afw.accessibilitySettings/"
        private const val ELM_BASE_URI = "content://net.quaritor.mobicontrol.elm.accessibilitySettings/"
        private const val MANAGE_PATH = "manage_accessibility"
        private const val START_PATH = "start_accessibility"
        private const val STOP_PATH = "stop_accessibility"
        private const val RESULT_COLUMN = "action_result"
    }

    private val contentResolver: ContentResolver = context.contentResolver
    /**
     * Read on every access, so the authority follows the agent type at call time; AFW and ELM
     * agents get their own URIs and any other type uses BASE_URI.
     */
    val baseUri: String
        get() = when (AppConfiguration.getCurrentAgentType()) {
            AppConfiguration.AgentType.AFW_MC_AGENT -> BASE_AFW_URI
            AppConfiguration.AgentType.ELM_MC_AGENT -> ELM_BASE_URI
            else -> BASE_URI
        }

    /**
     * Executes accessibility actions using ContentProvider
     */
    fun executeAction(action: String): Boolean {
        // Both actions query the same manage URI, so "start" is sent as selectionArgs
        // ["start_accessibility"].
        val uri = Uri.parse("$baseUri$MANAGE_PATH")
        val actionPath = when (action) {
            "start" -> START_PATH
            "stop" -> STOP_PATH
            else -> null
        } ?: run {
            AppLog.warn("AccessibilityManager", "Invalid action: $action")
            return false
        }

        val cursor: Cursor? = try {
            contentResolver.query(
                uri,
                null,
                null,
                arrayOf(actionPath),
                null
            )
        } catch (e: Exception) {
            AppLog.logErrorDetail("AccessibilityManager", "Error querying accessibility state: $e")
            null
        }

        // use closes the cursor, and only the first row counts; String.toBoolean gives true only
        // for "true", ignoring case.
        val result = cursor?.use { cur ->
            if (cur.moveToFirst()) {
                val actionResult = cur.getString(cur.getColumnIndexOrThrow(RESULT_COLUMN))
                AppLog.debug("AccessibilityManager", "Query result: $actionResult")
                actionResult.toBoolean()
            } else null
        }

        if (result == null) {
            AppLog.warn("AccessibilityManager", "No result from ContentProvider")
        }
        // A provider answer of false and a failed query both come back as false.
        return result ?: false
    }

}
