package net.quaritor.settingsmanager.wifi

import android.os.Bundle
import app.settings.AppConfiguration
import dagger.hilt.android.AndroidEntryPoint
import databinding.WifiActivityBinding
import javax.inject.Inject

// Skeleton: the screen's behaviour is brought in by its issue.
@AndroidEntryPoint
class WifiActivity : Hilt_WifiActivity() {

    @Inject
    lateinit var customWiFiManager: CustomWifiManager

    @Inject
    lateinit var appConfiguration: AppConfiguration

    @Inject
    lateinit var wifiHelperUtils: WifiNetworkDialogs

    private lateinit var binding: WifiActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WifiActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    enum class NetworkOperation { ADD_NEW, MODIFY, CONNECT }

    interface NetworkCallback {
        fun onNetworkAdded(network: wifi.WifiNetwork)

        fun onNetworkSaved(network: wifi.WifiNetwork)
    }
}
