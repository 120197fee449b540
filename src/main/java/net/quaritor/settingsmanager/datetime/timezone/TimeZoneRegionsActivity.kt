package net.quaritor.settingsmanager.datetime.timezone

import android.os.Bundle
import app.datetime.DateTimeManager
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityTimeZoneRegionsBinding
import javax.inject.Inject

// Skeleton: the screen's behaviour is brought in by its issue.
@AndroidEntryPoint
class TimeZoneRegionsActivity : Hilt_TimeZoneRegionsActivity() {

    @Inject
    lateinit var dateTimeManager: DateTimeManager

    private lateinit var binding: ActivityTimeZoneRegionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTimeZoneRegionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
