package net.quaritor.settingsmanager.datetime.timezone

import android.os.Bundle
import app.datetime.DateTimeManager
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityTimeZoneSubRegionsBinding
import javax.inject.Inject

// Skeleton: the screen's behaviour is brought in by its issue.
@AndroidEntryPoint
class TimeZoneSubRegionsActivity : Hilt_TimeZoneSubRegionsActivity() {

    @Inject
    lateinit var dateTimeManager: DateTimeManager

    private lateinit var binding: ActivityTimeZoneSubRegionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTimeZoneSubRegionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
