/*
 * The agent stand-in's setting providers, one line per provider: each area's provider keeps the
 * state the app writes through it.
 */
package agentstandin

object AgentProviders {
    fun registerAll() {
        AgentStandIn.register("configureScreen", ScreenProvider::class.java)
        AgentStandIn.register("configureSound", SoundProvider::class.java)
        AgentStandIn.register("configureWifi", WifiProvider::class.java)
        AgentStandIn.register("configureBluetooth", BluetoothProvider::class.java)
        AgentStandIn.register("configureApn", ApnProvider::class.java)
        AgentStandIn.register("configureMobileSettings", MobileSettingsProvider::class.java)
        AgentStandIn.register("accessibilitySettings", AccessibilityProvider::class.java)
        AgentStandIn.register("configureDeviceLocale", LocaleProvider::class.java)
        AgentStandIn.register("clearPasscode", ClearPasscodeProvider::class.java)
        ScriptService.register()
        AgentStandIn.register(DateTimeProvider.NAME, DateTimeProvider::class.java, DateTimeProvider.authority())
    }
}
