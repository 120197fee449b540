package net.quaritor.settingsmanager.sound

import android.os.Bundle
import app.settings.AppConfiguration
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivitySoundBinding
import javax.inject.Inject

// Skeleton: the screen's behaviour is brought in by its issue.
@AndroidEntryPoint
class SoundActivity : Hilt_SoundActivity() {

    @Inject
    lateinit var soundManager: SoundManager

    @Inject
    lateinit var appConfiguration: AppConfiguration

    private lateinit var binding: ActivitySoundBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySoundBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
