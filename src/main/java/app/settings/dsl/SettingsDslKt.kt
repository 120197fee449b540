package app.settings.dsl

/**
 * Accepts a settings builder block without invoking it.
 */
@SinceKotlin("1.3")
@SettingsDsl
private inline fun configure(builder: Function1<in SettingsBuilder, Unit>) {
}
