/*
 * Runs one SNTP query on a fresh single-thread executor and waits for it with a timeout. A null
 * result from SntpFutureTask becomes a TimeoutException. The latest task is kept in pendingTask so
 * syncTime can cancel it after a failure, which also closes its socket. getCorrectedTime then
 * applies the server offset to the local clock.
 */
package net.quaritor.settingsmanager.datetime.timesync

import net.quaritor.settingsmanager.common.utill.AppLog
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.inject.Inject

class SntpClient @Inject constructor(private val timeService: SystemClock) {
    private var pendingTask: SntpFutureTask<SntpRequest>? = null
    private val UNIT_MILLIS: Long = 1000

    fun syncTime(server: String?): NtpMessage? {
        var msg: NtpMessage?
        try {
            // Int.MAX_VALUE milliseconds is roughly 24.8 days, so in practice this waits until the
            // request succeeds or fails.
            msg = requestTime(server, Int.MAX_VALUE.toLong())
        } catch (e: TimeoutException) {
            AppLog.debugError(
                SntpClient::class.java.simpleName,
                "Failed to sync time", e
            )
            cancelPending()
            msg = null
        }
        return msg
    }

    private fun cancelPending() {
        val pt = pendingTask
        if (pt != null && !pt.isDone) {
            pendingTask!!.cancel(true)
        }
    }

    @Throws(Exception::class)
    fun requestTime(host: String?, timeout: Long): NtpMessage {
        val request: SntpRequest = SntpRequest(host!!, timeService)
        val futureTask = SntpFutureTask<SntpRequest>(request)
        pendingTask = futureTask
        val executor = Executors.newFixedThreadPool(1)
        executor.execute(futureTask)
        // Let the worker thread end once the request is done
        executor.shutdown()
        return futureTask.get(timeout, TimeUnit.MILLISECONDS)
            ?: throw TimeoutException("No NTP response received.")
    }

    fun getCorrectedTime(msg: NtpMessage): Long {
        // The offset is in seconds. For example, an offset of 2.5 adds 2500 ms to the current
        // clock reading.
        return timeService.currentMillis() + (UNIT_MILLIS * msg.getOffset()).toLong()
    }

    fun getUnitMillis(): Long {
        return UNIT_MILLIS
    }

    fun getTimeService(): SystemClock {
        return timeService
    }
}
