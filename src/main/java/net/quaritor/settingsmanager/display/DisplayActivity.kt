package net.quaritor.settingsmanager.display

import android.os.Bundle
import app.settings.AppConfiguration
import dagger.hilt.android.AndroidEntryPoint
import databinding.DisplayBinding
import javax.inject.Inject

// Skeleton: the screen's behaviour is brought in by its issue.
@AndroidEntryPoint
class DisplayActivity : Hilt_DisplayActivity() {

    @Inject
    lateinit var appConfiguration: AppConfiguration

    @Inject
    lateinit var brightnessUpdater: ScreenBrightnessController

    @Inject
    lateinit var screenManager: ScreenSettingsManager

    private lateinit var binding: DisplayBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DisplayBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
