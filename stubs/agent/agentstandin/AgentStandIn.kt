/*
 * Stand-in for the device-management agent app (another app on a managed device), used under
 * Robolectric: its package, signature and permissions in the package manager, and content
 * providers that keep the state the app writes and answer from it. Not the real agent.
 */
package agentstandin

import android.app.Application
import android.content.ContentProvider
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PermissionInfo
import android.content.pm.ProviderInfo
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.database.Cursor
import android.provider.Settings
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

object AgentStandIn {

    enum class Type(val infix: String, val permissionSuffix: String) {
        MC("", ""), ELM("elm.", "_ELM"), AFW("afw.", "_AFW")
    }

    const val PACKAGE = "net.quaritor.mobicontrol"
    const val CONFIG_FILE = "SettingsManager-MCInterface.xml"

    /** The key the platform package is signed with; a trusted agent carries the same. */
    val PLATFORM_SIGNATURE = Signature("0a1b2c3d4e5f60718293a4b5c6d7e8f9".repeat(4))
    val OTHER_SIGNATURE = Signature("f9e8d7c6b5a4938271605f4e3d2c1b0a".repeat(4))

    lateinit var application: Application
        private set
    var type = Type.ELM
        private set
    var versionName = "15.3.1"
    var enrolled = true

    /** Files the agent serves through getData/read_file/<name>. */
    val files = LinkedHashMap<String, String>()

    /** The settings of the agent's configuration file, in XML order. */
    val config = LinkedHashMap<String, String>()

    /** Provider short name (e.g. "configureSound") to the exception its calls throw. */
    val refusals = HashMap<String, RuntimeException>()

    private val providers = HashMap<String, ContentProvider>()

    /** The cursors the providers answered with, to tell whether the app closed them. */
    private val cursors = mutableListOf<Cursor>()

    /** Keeps [cursor] among those answered, and returns it. */
    fun <T : Cursor> answer(cursor: T): T = cursor.also { cursors.add(it) }

    /** How many of the answered cursors the app left open. */
    fun openCursors() = cursors.count { !it.isClosed }

    fun defaultConfig(): LinkedHashMap<String, String> = linkedMapOf(
        "displayActivity" to "true", "soundActivity" to "true", "wifiActivity" to "true",
        "bluetoothActivity" to "true", "timeZoneOnOff" to "true", "manageAccessPointNameOnOff" to "true",
        "manageDeviceSecurityOnOff" to "true", "flashlightOnOff" to "false",
        "manageDeviceLanguageOnOff" to "true", "configureMobileDataOnOff" to "true",
        "brightnessSeek" to "true", "brightnessAuto" to "true", "screenTimeout" to "true", "screenRotation" to "true",
        "mediaVolume" to "true", "ringtoneVolume" to "true", "notificationVolume" to "true", "systemVolume" to "true",
        "wifiOnOff" to "true", "wifiScan" to "true", "wifiAdd" to "true", "wifiModify" to "true",
        "btOnOff" to "true", "btScan" to "true", "btMakeVisible" to "true", "btPairUnpair" to "true",
        "syncWithSntpServer" to "true", "sntpServer" to "127.0.0.1", "deviceSecurityType" to "1"
    )

    fun configXml(settings: Map<String, String> = config): String =
        settings.entries.joinToString("", "<settingsManager>", "</settingsManager>") { (k, v) -> "<$k>$v</$k>" }

    /** The authority of one of the agent's providers, for the installed agent type. */
    fun authority(name: String) = "$PACKAGE.${type.infix}$name"

    fun uri(name: String) = "content://${authority(name)}/"

    /**
     * Installs the agent: trusted means signed with the platform key, as the app's own rule
     * accepts; otherwise it is signed with another key.
     */
    fun install(application: Application, type: Type = Type.ELM, trusted: Boolean = true, grantPermissions: Boolean = true) {
        this.application = application
        this.type = type
        versionName = "15.3.1"
        enrolled = true
        files.clear()
        refusals.clear()
        providers.clear()
        cursors.clear()
        config.clear()
        config.putAll(defaultConfig())
        // Every device has a screen-off timeout; Robolectric's starts without one.
        if (Settings.System.getString(application.contentResolver, Settings.System.SCREEN_OFF_TIMEOUT) == null) {
            Settings.System.putInt(application.contentResolver, Settings.System.SCREEN_OFF_TIMEOUT, 60000)
        }
        val packageManager = shadowOf(application.packageManager)
        packageManager.installPackage(packageInfo("android", PLATFORM_SIGNATURE, emptyList()))
        val permissions = listOf("GET_DATA", "DEVICE_INFO").map { "$PACKAGE.permission.$it${type.permissionSuffix}" }
        packageManager.installPackage(packageInfo(PACKAGE, if (trusted) PLATFORM_SIGNATURE else OTHER_SIGNATURE, permissions))
        if (grantPermissions) shadowOf(application).grantPermissions(*permissions.toTypedArray())
        register("getData", GetDataProvider::class.java)
        for (other in Type.values().filter { it != type }) {
            register("getData.${other.name}", AbsentGetDataProvider::class.java, "$PACKAGE.${other.infix}getData")
        }
        register("deviceInfo", DeviceInfoProvider::class.java)
        AgentProviders.registerAll()
    }

    /** Registers a provider of the agent under its authority for the installed agent type. */
    fun <T : ContentProvider> register(name: String, providerClass: Class<T>, authority: String = authority(name)): T {
        val info = ProviderInfo().apply {
            this.authority = authority
            this.name = providerClass.name
            packageName = PACKAGE
            exported = true
            applicationInfo = ApplicationInfo().apply { packageName = PACKAGE }
        }
        val provider = Robolectric.buildContentProvider(providerClass).create(info).get()
        shadowOf(application.packageManager).addOrUpdateProvider(info)
        providers[name] = provider
        return provider
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : ContentProvider> provider(name: String): T = providers[name] as T

    /** Throws the refusal set for the named provider, as the agent refuses a call. */
    fun checkRefusal(name: String) {
        refusals[name]?.let { throw it }
    }

    private fun packageInfo(name: String, signature: Signature, permissions: List<String>) = PackageInfo().apply {
        packageName = name
        versionName = if (name == PACKAGE) this@AgentStandIn.versionName else "15"
        applicationInfo = ApplicationInfo().apply { packageName = name }
        this.permissions = permissions.map { PermissionInfo().apply { this.name = it } }.toTypedArray()
        signatures = arrayOf(signature)
        signingInfo = SigningInfo().also { shadowOf(it).setSignatures(arrayOf(signature)) }
    }
}
