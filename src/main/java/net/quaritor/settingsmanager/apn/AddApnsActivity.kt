package net.quaritor.settingsmanager.apn

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import databinding.AddApnsBinding
import javax.inject.Inject

// Skeleton: the screen's behaviour is brought in by its issue.
@AndroidEntryPoint
class AddApnsActivity : Hilt_AddApnsActivity() {

    @Inject
    lateinit var apnManager: ApnManager2

    private lateinit var binding: AddApnsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddApnsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    enum class Action { ADD, MODIFY }
}
