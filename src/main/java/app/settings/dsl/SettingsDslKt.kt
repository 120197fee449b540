package app.settings.dsl

import functions.Callback

/**
 * Accepts a settings builder block without invoking it.
 */
@SinceKotlin("1.3")
@SettingsDsl
private inline fun configure(builder: Callback<in SettingsBuilder, Unit>) {
}
