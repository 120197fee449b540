package net.quaritor.settingsmanager.datetime.timezone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.datetime.DateTimeManager
import app.settings.AppConfiguration
import dagger.hilt.android.AndroidEntryPoint
import databinding.TimezoneBinding
import javax.inject.Inject
import net.quaritor.settingsmanager.datetime.timesync.SntpSyncMonitor

// Skeleton: the screen's behaviour is brought in by its issue.
@AndroidEntryPoint
class TimeZoneActivity : Hilt_TimeZoneActivity() {

    @Inject
    lateinit var dateTimeManager: DateTimeManager

    @Inject
    lateinit var timeSyncMonitor: SntpSyncMonitor

    @Inject
    lateinit var appConfiguration: AppConfiguration

    private lateinit var binding: TimezoneBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TimezoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, TimeZoneActivity::class.java))
        }
    }
}
