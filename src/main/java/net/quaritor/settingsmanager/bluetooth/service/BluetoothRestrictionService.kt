package net.quaritor.settingsmanager.bluetooth.service

import android.content.Intent
import android.os.IBinder
import app.settings.AppConfiguration
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

// Skeleton: the service's behaviour is brought in by its issue.
@AndroidEntryPoint
class BluetoothRestrictionService : Hilt_BluetoothRestrictionService() {

    @Inject
    lateinit var appConfiguration: AppConfiguration

    override fun onBind(intent: Intent?): IBinder? = null
}
