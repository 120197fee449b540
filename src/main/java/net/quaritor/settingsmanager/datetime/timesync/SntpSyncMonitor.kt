/*
 * Keeps trying to sync the device clock against the configured SNTP server on its own thread until
 * one attempt succeeds. start replaces any running worker. run loops over syncOnce, reports each
 * outcome to the optional listener, and sleeps between failed attempts. The loop ends on success,
 * on interrupt or on an exception. dateTimeManager and appConfiguration are field-injected and
 * must be set before start.
 */
package net.quaritor.settingsmanager.datetime.timesync

import app.datetime.DateTimeManager
import net.quaritor.settingsmanager.common.utill.AppLog
import app.settings.AppConfiguration
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SntpSyncMonitor @Inject
constructor(val sntpClient: SntpClient) : Runnable {
    companion object {
        private const val SYNC_TIMEOUT_MS = 300000L
        private const val MIN_CORRECTION_SECONDS = 1.0
        private const val RETRY_DELAY_MS = 5000L
    }

    @Inject
    lateinit var dateTimeManager: DateTimeManager

    @Inject
    lateinit var appConfiguration: AppConfiguration
    private var thread: Thread? = null
    private var listener: TimeSyncListener? = null
    private var running = false

    // Returns false for an empty server or an invalid reply, which makes run retry. A valid reply
    // counts as success even when the clock is left alone, because offsets under one second are
    // ignored. For example, 0.4 s leaves the clock as it is, while −3.2 s sets it 3200 ms back. No
    // reply within SYNC_TIMEOUT_MS throws TimeoutException, which ends the loop.
    private fun doSyncToServer(server: String): Boolean {
        if (server.isEmpty()) {
            AppLog.warn(
                "[TimeSyncMonitor][doSyncToServer]",
                "TimeSync error. SNTP server should not be empty or null"
            )
            return false
        }
        val msg = sntpClient.requestTime(server, SYNC_TIMEOUT_MS)
        var updated = false
        if (msg.isValid) {
            if (Math.abs(msg.getOffset()) >= MIN_CORRECTION_SECONDS) {
                AppLog.debug(
                    "[TimeSyncMonitor][doSyncToServer]",
                    "[Sync Time]" + sntpClient + ".getCorrectedTime(msg)"
                )
                dateTimeManager.updateTime(sntpClient.getCorrectedTime(msg))
            }
            updated = true
        }
        return updated
    }

    private fun syncOnce(): Boolean {
        val server = appConfiguration.getString("sntpServer")
        AppLog.debug("[TimeSyncMonitor][syncOnce]", "[sntpServer]$server")
        return doSyncToServer(server)
    }

    // Interrupts any previous worker before starting a new thread on this same Runnable.
    fun start() {
        stop()
        thread = Thread(this)
        running = true
        thread!!.name = "timesync$thread"
        thread!!.start()
    }

    fun stop() {
        if (running) {
            thread!!.interrupt()
            running = false
        }
    }

    override fun run() {
        var stopped = false
        // The loop ends on interrupt or after any exception. Failed syncs that return false retry
        // after a pause.
        while (!(Thread.currentThread().isInterrupted || stopped)) {
            try {
                AppLog.debug(SntpSyncMonitor::class.java.simpleName, "started")
                if (syncOnce()) {
                    if (listener != null) {
                        listener!!.onSyncSucceeded()
                    }
                    // This runs on the worker itself, so it interrupts its own thread and the loop
                    // condition ends the loop on the next check.
                    stop()
                } else {
                    if (listener != null) {
                        listener!!.onSyncFailed()
                    }
                    // An interrupt during this sleep throws InterruptedException, which ends the
                    // loop and reports a failure to the listener.
                    Thread.sleep(RETRY_DELAY_MS)
                }
            } catch (e: InterruptedException) {
                stopped = true
                if (listener != null) {
                    listener!!.onSyncFailed()
                }
                AppLog.debug(SntpSyncMonitor::class.java.simpleName, "stopped")
            } catch (e: Exception) {
                stopped = true
                if (listener != null) {
                    listener!!.onSyncFailed()
                }
                AppLog.debug(SntpSyncMonitor::class.java.simpleName, "stopped")
            }
        }
    }

    fun setListener(sntpSyncListener: TimeSyncListener) {
        this.listener = sntpSyncListener
    }
}
