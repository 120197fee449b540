/*
 * Exposes one app setting as an observable flag. Observers see nothing until
 * loadAccessibilityState posts the value, which then arrives on the main thread.
 */
package net.quaritor.settingsmanager.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.settings.AppConfiguration
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AccessibilityViewModel @Inject constructor(private val appConfiguration: AppConfiguration) {
    private val accessibilityState: MutableLiveData<Boolean> = MutableLiveData()

    fun getAccessibilityState(): LiveData<Boolean> = accessibilityState

    fun loadAccessibilityState() {
        accessibilityState.postValue(appConfiguration.isSettingEnabled("manageAccessibilityOnOff"))
    }
}
