package net.quaritor.settingsmanager

import net.quaritor.settingsmanager.common.utill.AppLog

/**
 * The application named in the manifest; SMBaseApplication builds the dependency component and
 * injects it.
 */
class SMApplication : SMBaseApplication() {

    override fun onCreate() {
        super.onCreate()
        AppLog.init(this)
    }
}
