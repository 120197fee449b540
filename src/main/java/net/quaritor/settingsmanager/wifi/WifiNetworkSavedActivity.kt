package net.quaritor.settingsmanager.wifi

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import databinding.WifiNetworkSavedBinding
import javax.inject.Inject

// Skeleton: the screen's behaviour is brought in by its issue.
@AndroidEntryPoint
class WifiNetworkSavedActivity : Hilt_WifiNetworkSavedActivity() {

    @Inject
    lateinit var customWiFiManager: CustomWifiManager

    @Inject
    lateinit var wifiHelperUtils: WifiNetworkDialogs

    private lateinit var binding: WifiNetworkSavedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WifiNetworkSavedBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
