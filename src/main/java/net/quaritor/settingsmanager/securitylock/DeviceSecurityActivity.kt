package net.quaritor.settingsmanager.securitylock

import android.os.Bundle
import app.settings.AppConfiguration
import dagger.hilt.android.AndroidEntryPoint
import databinding.DeviceSecurityBinding
import javax.inject.Inject

// Skeleton: the screen's behaviour is brought in by its issue.
@AndroidEntryPoint
class DeviceSecurityActivity : Hilt_DeviceSecurityActivity() {

    @Inject
    lateinit var appConfiguration: AppConfiguration

    @Inject
    lateinit var deviceSecurityManager: DeviceSecurityManager

    private lateinit var binding: DeviceSecurityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DeviceSecurityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
