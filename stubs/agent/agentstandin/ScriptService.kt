/*
 * Stand-in for the agent's script service (action net.quaritor.mobicontrol.apiservice.EXECUTE_SCRIPT,
 * the ApiService binder): runs the reset-password script on its own passcode and answers its result.
 */
package agentstandin

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import net.quaritor.mobicontrol.apiservice.ApiService
import net.quaritor.settingsmanager.securitylock.data.ApiServiceScriptResult
import org.robolectric.Shadows.shadowOf

class ScriptService : ApiService.ApiServiceStub() {

    /** The passcode last set, or null. */
    var passcode: String? = null
        private set

    /** Runs "resetpassword <passcode> [flags]"; any other script, or one it cannot read, fails. */
    override fun runScript(script: String): ApiServiceScriptResult {
        val words = words(script)
        if (words.size < 2 || words[0] != "resetpassword" || words[1].isEmpty()) {
            return ApiServiceScriptResult.create("Unknown script: $script", "FAILED")
        }
        passcode = words[1]
        return ApiServiceScriptResult.create("Password reset", "SUCCESS")
    }

    /**
     * Splits a script into its words: spaces part them, double quotes hold one word together, and
     * inside quotes a backslash takes the next character as it is. An unclosed quote gives none.
     */
    private fun words(script: String): List<String> {
        val words = mutableListOf<String>()
        val word = StringBuilder()
        var inWord = false
        var quoted = false
        var escaped = false
        for (c in script) {
            when {
                escaped -> { word.append(c); escaped = false }
                quoted && c == '\\' -> escaped = true
                c == '"' -> { quoted = !quoted; inWord = true }
                c == ' ' && !quoted -> { if (inWord) words.add(word.toString()); word.clear(); inWord = false }
                else -> { word.append(c); inWord = true }
            }
        }
        if (quoted) return emptyList()
        if (inWord) words.add(word.toString())
        return words
    }

    companion object {
        const val ACTION = "net.quaritor.mobicontrol.apiservice.EXECUTE_SCRIPT"

        lateinit var installed: ScriptService
            private set

        /** Makes the agent's service answer the action and binds it to a new script service. */
        fun register() {
            installed = ScriptService()
            val component = ComponentName(AgentStandIn.PACKAGE, ScriptService::class.java.name)
            val info = ServiceInfo().apply {
                packageName = component.packageName
                name = component.className
                applicationInfo = ApplicationInfo().apply { packageName = component.packageName }
            }
            shadowOf(AgentStandIn.application.packageManager).addResolveInfoForIntent(Intent(ACTION), ResolveInfo().apply { serviceInfo = info })
            shadowOf(AgentStandIn.application).setComponentNameAndServiceForBindServiceForIntent(
                Intent(ACTION).setPackage(component.packageName), component, installed)
        }
    }
}
