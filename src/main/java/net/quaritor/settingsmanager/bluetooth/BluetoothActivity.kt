package net.quaritor.settingsmanager.bluetooth

import android.os.Bundle
import app.settings.AppConfiguration
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityBluetoothBinding
import javax.inject.Inject
import net.quaritor.settingsmanager.bluetooth.module.BluetoothAdapterProvider
import settings.bluetooth.CustomBluetoothManager

// Skeleton: the screen's behaviour is brought in by its issue.
@AndroidEntryPoint
class BluetoothActivity : Hilt_BluetoothActivity() {

    @Inject
    lateinit var appConfiguration: AppConfiguration

    @Inject
    lateinit var blueToothProvider: BluetoothAdapterProvider

    @Inject
    lateinit var customBluetoothManager: CustomBluetoothManager

    @Inject
    lateinit var visibilityTimer: ConnectionTimer

    @Inject
    lateinit var bluetoothConnectionDisconnectionHelper: BluetoothProfileConnector

    private lateinit var binding: ActivityBluetoothBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBluetoothBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
