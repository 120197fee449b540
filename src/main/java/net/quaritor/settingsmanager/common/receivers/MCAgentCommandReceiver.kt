/*
 * Handles commands broadcast by the MC agent. The "import_config" command loads the settings file
 * named in the data extra into the "config" preferences. It then starts
 * BluetoothRestrictionService if any config entries exist, or stops it if none remain. The
 * "manage_accessibility" command rewrites the single accessibility flag and makes
 * AccessibilityViewModel reload it. Both the command and its argument arrive as the string extras
 * named in the companion object.
 */
package net.quaritor.settingsmanager.common.receivers

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import app.settings.AppConfiguration
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import java.io.FileNotFoundException
import java.io.IOException
import java.io.StringBufferInputStream
import net.quaritor.settingsmanager.bluetooth.service.BluetoothRestrictionService
import net.quaritor.settingsmanager.common.utill.AppLog
import net.quaritor.settingsmanager.dashboard.AccessibilityViewModel
import org.xmlpull.v1.XmlPullParserException

/**
 * This class deals with command provided by MC agent
 */
@AndroidEntryPoint
class MCAgentCommandReceiver : Hilt_MCAgentCommandReceiver() {

    @Inject
    lateinit var appConfiguration: AppConfiguration

    @Inject
    lateinit var accessibilityViewModel: AccessibilityViewModel

    override fun onReceive(context: Context, intent: Intent) {
        // This must run first, because the generated Hilt base class injects appConfiguration and
        // accessibilityViewModel here; touching them earlier would hit uninitialized lateinit
        // fields.
        super.onReceive(context, intent)
        val command = intent.getStringExtra(KEY_COMMAND)
        AppLog.debug("[MCAgentCommandReceiver][onReceive]", "command received :$command")

        if (!(TextUtils.isEmpty(command)) && COMMAND_IMPORT_CONFIG == command) {
            val path = intent.getStringExtra(KEY_DATA)
            try {
                // A null stream is replaced by an empty one, so importSettingsInto always receives
                // a non-null stream.
                val stream = appConfiguration.openAgentFileStream(path)
                appConfiguration.importSettingsInto(
                    stream ?: StringBufferInputStream(""),
                    context.getSharedPreferences("config", Context.MODE_PRIVATE)
                )
                val preferencesMap = context.getSharedPreferences(
                    "config",
                    Context.MODE_PRIVATE
                ).all

                // The choice looks at every entry in "config" after the import, not only the
                // entries just imported.
                if (!preferencesMap.isEmpty()) {
                    context.startService(
                        Intent(
                            context,
                            BluetoothRestrictionService::class.java
                        )
                    )
                } else {
                    context.stopService(
                        Intent(
                            context,
                            BluetoothRestrictionService::class.java
                        )
                    )
                }
            } catch (ex: FileNotFoundException) {
                // FileNotFoundException is caught before its superclass IOException so it gets its
                // own log label, and the final catch keeps any other failure from escaping
                // onReceive.
                AppLog.debugError("[MCAgentCommandReceiver][onReceive]", "FileNotFoundException", ex)
            } catch (ex: XmlPullParserException) {
                AppLog.debugError("[MCAgentCommandReceiver][onReceive]", "XmlPullParserException", ex)
            } catch (ex: IOException) {
                AppLog.debugError("[MCAgentCommandReceiver][onReceive]", "IOException", ex)
            } catch (ex: Exception) {
                AppLog.debugError("[MCAgentCommandReceiver][onReceive]", "Exception", ex)
            }
        }

        // This is checked separately from the import branch, and a command can match at most one
        // of the two.
        if (COMMAND_MANAGE_ACCESSIBILITY == command) {
            var status = intent.getStringExtra(KEY_DATA)
            // A missing data extra counts as "0", which turns the flag off.
            if (status == null) status = "0"
            val accessibilitySettingsXML = context.getSharedPreferences("accessibility_config", Context.MODE_PRIVATE)
            val editor = accessibilitySettingsXML.edit()
            // The clear is committed synchronously first, so a status other than "1" or "0" leaves
            // the preferences empty with no flag written.
            editor.clear().commit()
            if ("1" == status) {
                editor.putBoolean("manageAccessibilityOnOff", true)
            } else if ("0" == status) {
                editor.putBoolean("manageAccessibilityOnOff", false)
            }
            editor.apply()
            // apply updates the in-memory preferences at once, so this reload reads the new value.
            accessibilityViewModel.loadAccessibilityState()
        }
    }

    companion object {
        const val COMMAND_IMPORT_CONFIG = "import_config"
        const val COMMAND_MANAGE_ACCESSIBILITY = "manage_accessibility"
        const val KEY_COMMAND = "command"
        const val KEY_DATA = "data"
    }
}
