package net.quaritor.settingsmanager.languages

import android.os.Bundle
import app.settings.locale.DeviceLocaleManager
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityLanguagesBinding
import javax.inject.Inject
import net.quaritor.settingsmanager.common.utill.RawResourceReader

// Skeleton: the screen's behaviour is brought in by its issue.
@AndroidEntryPoint
class LanguagesActivity : Hilt_LanguagesActivity() {

    @Inject
    lateinit var deviceLocaleManager: DeviceLocaleManager

    @Inject
    lateinit var utility: RawResourceReader

    private lateinit var binding: ActivityLanguagesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguagesBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
