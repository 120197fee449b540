/*
 * Reads raw resources as UTF-8 text or as JSON, and holds a few device and package checks.
 * readJsonObject reads through readRawFile and passes the text to the injected Gson.
 * checkVersionCompatibility gets the agent version string from AppUtil and orders it with Version.
 */
package net.quaritor.settingsmanager.common.utill

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.StringWriter
import java.io.UnsupportedEncodingException
import javax.inject.Inject
import javax.inject.Singleton
import net.quaritor.settingsmanager.common.auth.CompatibilityManager

@Singleton
class RawResourceReader @Inject constructor(
    private val gson: Gson
) {

    fun readJsonObject(resourceId: Int, context: Context): JsonObject {
        val rawContents = readRawFile(resourceId, context)
        return gson.fromJson(rawContents, JsonObject::class.java)
    }

    /**
     * to read raw file sources
     * @return the text of the raw file
     */
    fun readRawFile(resourceId: Int, context: Context): String {
        val writer = StringWriter()
        try {
            val stream = context.resources.openRawResource(resourceId)
            // use closes the stream and the reader even when read throws. Text is copied in
            // 1024-char chunks until read returns -1.
            stream.use { oi ->
                BufferedReader(InputStreamReader(oi, "UTF-8")).use { reader ->
                    val buffer = CharArray(1024)
                    var n: Int
                    while (reader.read(buffer).also { n = it } != -1) {
                        writer.write(buffer, 0, n)
                    }
                }
            }
        } catch (e: UnsupportedEncodingException) {
            AppLog.debugError("ContentValues[readRawFile] ", "UnsupportedEncodingException ", e)
        } catch (e: IOException) {
            AppLog.debugError("ContentValues[readRawFile] ", "IOException ", e)
        }

        // On an encoding or IO failure the error is logged only in debuggable builds, and whatever
        // was written so far is returned, which may be nothing.
        return writer.toString()
    }

    fun checkVersionCompatibility(mContext: Context, minSupportedVersion: String): CompatibilityManager.CompatibilityStatus {
        // AppUtil turns "Build" into a dot and strips whitespace, so a version name "15.3 Build
        // 1021" arrives here as "15.3.1021".
        val agentVersion = AppUtil.getAgentVersion(mContext)
        val agent = Version(agentVersion)
        val minSupport = Version(minSupportedVersion)
        // Parts are compared as numbers: with a minimum of "7.10", an agent at "7.2" is
        // NON_COMPATIBLE because 2 < 10. An exactly equal version counts as COMPATIBLE.
        return if (agent >= minSupport) CompatibilityManager.CompatibilityStatus.COMPATIBLE else CompatibilityManager.CompatibilityStatus.NON_COMPATIBLE
    }

    fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean {
        return try {
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            AppLog.logError("[Utility][isPackageInstalled] Exception $e")
            false
        }
    }

    fun isBluebirdDevice() : Boolean = Build.MANUFACTURER.equals("Bluebird", ignoreCase = true) &&  Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

}
