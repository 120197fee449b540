/*
 * Sends a device language change to a locale content provider inside an OEM managed configuration
 * built from a raw JSON resource. The language is written into the JSON at
 * step.input_step.Language and also sent as language_code. The same values carry a managed-config
 * flag, the serialized JSON and a target package. The values are collected in the injected
 * ValuesHolder and inserted through the caller's resolver and URI.
 */
package app.settings.locale

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import dagger.hilt.android.qualifiers.ApplicationContext
import com.google.gson.JsonObject
import javax.inject.Inject
import net.quaritor.settingsmanager.R
import net.quaritor.settingsmanager.common.utill.AppLog
import net.quaritor.settingsmanager.common.utill.RawResourceReader
import net.quaritor.settingsmanager.common.utill.ValuesHolder

class BluebirdDeviceLocaleManager @Inject constructor(
    @ApplicationContext val context: Context, private val utility: RawResourceReader, private val contentValuesWrapper: ValuesHolder
) {
    fun setDeviceLocale(language: String, contentResolver: ContentResolver, deviceLocaleConfigUri: String): Boolean {
        val uri = Uri.parse(deviceLocaleConfigUri)
        try {
            // The language is passed inside the managed OEM config JSON
            val jsonObject: JsonObject = utility.readJsonObject(R.raw.bluebirdconfig, context)
            // If the resource lacks step or input_step, the next member call throws and the catch
            // below returns false.
            val step = jsonObject.getAsJsonObject("step")
            val input_step = step.getAsJsonObject("input_step")
            input_step.addProperty("Language", language)
            contentValuesWrapper.putValue("language_code", language)
            contentValuesWrapper.putValue("is_managed_oem_config", "true")
            contentValuesWrapper.putValue("managed_config", jsonObject.toString())
            contentValuesWrapper.putValue("package", "com.bluebird.android.oemconfig")
            return contentResolver.insert(uri, contentValuesWrapper.values).toString().toBoolean()
        } catch (exception: Exception) {
            AppLog.logErrorDetail("[BluebirdDeviceLocaleManager][setDeviceLocale] Exception occurred device language not set to default", ": ${exception.message}")
            return false
        }
    }
}
