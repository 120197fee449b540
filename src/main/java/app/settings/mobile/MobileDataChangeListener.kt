package app.settings.mobile

/**
 * Told by MobileDataManager which mobile data state was requested, before the agent applies it.
 */
interface MobileDataChangeListener {
    fun onMobileDataSettingChanged(enabled: Boolean)
}
