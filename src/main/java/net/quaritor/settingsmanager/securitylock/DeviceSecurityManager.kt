/*
 * Resets the device password through the installed agent, trying a content provider call first and
 * falling back to a script run over a bound service. The provider URI depends on the current agent
 * type. The service binding is asynchronous: the connection callback stores the interface in a
 * volatile field and opens a latch, and the script path waits on that latch for up to ten seconds.
 * initConnection must be called before runResetScript, and resetPassword does this on the fallback
 * path.
 */
package net.quaritor.settingsmanager.securitylock

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import dagger.hilt.android.qualifiers.ApplicationContext
import app.settings.AppConfiguration
import app.settings.AppConfiguration.AgentType
import net.quaritor.mobicontrol.apiservice.ApiService
import net.quaritor.settingsmanager.common.utill.AppLog
import net.quaritor.settingsmanager.securitylock.data.ApiServiceScriptResult
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeviceSecurityManager @Inject constructor(
    @ApplicationContext val context: Context,
) {

    /**
     * The connection callbacks write this field and runResetScript reads it on the caller's
     * thread, so volatile makes the latest value visible. When it is null, initConnection binds
     * again.
     */
    @Volatile
    private var service: ApiService? = null

    // Opened by the first connection; the script path waits on it, since binding is asynchronous.
    private val connected = CountDownLatch(1)

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, serviceBinder: IBinder) {
            AppLog.debug(TAG, "Service Connected")
            service = ApiService.ApiServiceStub.asInterface(serviceBinder)
            // The latch has a count of one, so only the first connection releases waiters. Later
            // reconnects find it already open.
            connected.countDown()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            AppLog.debug(TAG, "Service Disconnected")
            // Leaves the latch open, so a later script call finds a null service and fails without
            // waiting.
            service = null
        }
    }

    /**
     * Returns true only on success. On the provider path, success means the bundle's "result"
     * boolean is true. On the script path, success means resultType equals "SUCCESS" in any case,
     * so "success" also gives true and "FAILED" or a null result gives false.
     */
    fun resetPassword(newPassword: String): Boolean {
        if (!isResetPasswordProviderAvailable()) {
            AppLog.debug(TAG, "Reset password ContentProvider unavailable, falling back to script")
            initConnection()
            return runResetScript(newPassword)?.resultType
                ?.equals(SUCCESS_VALUE, ignoreCase = true) == true
        }

        val cpUri = Uri.parse(resetPasswordUri)
            ?: throw IllegalArgumentException("Required value was null.")
        val extras = Bundle().apply { putString(NEW_PASSWORD_KEY, newPassword) }
        return try {
            val resultBundle = context.contentResolver.call(
                cpUri, METHOD_RESET_PASSWORD, null, extras
            )
            logResultBundle(resultBundle)
            // A null bundle and a missing key both give false.
            resultBundle?.getBoolean(RESULT_KEY, false) ?: false
        } catch (e: Exception) {
            AppLog.debugError(TAG, "resetPassword content provider call failed", e)
            false
        }
    }

    private fun isResetPasswordProviderAvailable(): Boolean {
        // A URI without an authority counts as unavailable, and no package query is made.
        val authority = Uri.parse(resetPasswordUri)?.authority ?: return false
        val available = context.packageManager
            .resolveContentProvider(authority, PackageManager.MATCH_DEFAULT_ONLY) != null
        AppLog.debug(TAG, "isResetPasswordProviderAvailable authority=$authority available=$available")
        return available
    }

    /**
     * Only logs every returned key and value and has no effect on the result.
     */
    private fun logResultBundle(bundle: Bundle?) {
        if (bundle == null) {
            AppLog.debug(TAG, "resetPassword resultBundle: null")
            return
        }
        for (k in bundle.keySet()) {
            AppLog.debug(TAG, "resetPassword resultBundle key=$k value=${bundle.get(k)}")
        }
    }

    // Clear-passcode provider URI of the installed agent type
    private val resetPasswordUri: String
        get() = when (AppConfiguration.getCurrentAgentType()) {
            AgentType.AFW_MC_AGENT -> AFW_CLEAR_PASSCODE_URI
            AgentType.ELM_MC_AGENT -> ELM_CLEAR_PASSCODE_URI
            else -> CLEAR_PASSCODE_URI
        }

    /**
     * Call this off the main thread, where connection callbacks arrive. Otherwise the wait cannot
     * end early and times out.
     */
    private fun runResetScript(password: String): ApiServiceScriptResult? {
        // The await result is ignored, and the null check below decides the outcome after a
        // timeout.
        connected.await(BIND_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        val apiService = service
            ?: return ApiServiceScriptResult.create("Failed the service", "FAILED")
        // The password goes as one quoted argument, with its quotes and backslashes escaped.
        val argument = "\"" + password.replace("\\", "\\\\").replace("\"", "\\\"") + "\""
        // For example, the password a"b becomes the command: resetpassword "a\"b"
        // -bypass_lock_screen.
        return apiService.runScript("$SCRIPT_RESET_PASSWORD $argument $BYPASS_LOCK_SCREEN_FLAG")
    }

    /**
     * Binds only while no service is held. It resolves the package that handles
     * ACTION_EXECUTE_SCRIPT and makes the intent explicit. If nothing resolves, !! throws and the
     * error is only logged, so no binding is made.
     */
    fun initConnection() {
        if (service == null) {
            val serviceIntent = Intent(ApiService::class.java.name)
            serviceIntent.action = ACTION_EXECUTE_SCRIPT
            val packageManager = context.packageManager
            try {
                val resolveInfo = packageManager.resolveService(
                    Intent(ACTION_EXECUTE_SCRIPT), 0
                )
                val packageName =
                    resolveInfo!!.serviceInfo.applicationInfo.packageName
                // Android rejects implicit intents in bindService, so the package must be set.
                serviceIntent.setPackage(packageName)
                AppLog.debug(TAG, "[initConnection] Err=$packageName ")
                // BIND_AUTO_CREATE starts the service if it is not already running.
                context.bindService(
                    serviceIntent,
                    serviceConnection,
                    Context.BIND_AUTO_CREATE
                )
            } catch (e: Exception) {
                AppLog.logErrorDetail(TAG, "[initConnection] Err=$e")
            }
        }
    }

    companion object {
        private const val TAG = "DeviceSecurityManager"
        private const val RESULT_KEY = "result"
        private const val NEW_PASSWORD_KEY = "newPassword"
        private const val METHOD_RESET_PASSWORD = "resetPassword"

        private const val CLEAR_PASSCODE_URI = "content://net.quaritor.mobicontrol.clearPasscode"
        private const val AFW_CLEAR_PASSCODE_URI =
            "content://net.quaritor.mobicontrol.afw.clearPasscode"
        private const val ELM_CLEAR_PASSCODE_URI =
            "content://net.quaritor.mobicontrol.elm.clearPasscode"

        const val ACTION_EXECUTE_SCRIPT =
            "net.quaritor.mobicontrol.apiservice.EXECUTE_SCRIPT"
        const val SCRIPT_RESET_PASSWORD = "resetpassword"
        const val BYPASS_LOCK_SCREEN_FLAG = "-bypass_lock_screen"
        private const val SUCCESS_VALUE = "SUCCESS"
        /**
         * This is the maximum time runResetScript blocks waiting for the first connection.
         */
        private const val BIND_TIMEOUT_SECONDS = 10L
    }
}
