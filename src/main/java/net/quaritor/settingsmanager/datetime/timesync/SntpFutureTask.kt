/*
 * Wraps an SntpRequest so that waiting for it returns null instead of throwing: interruption, a
 * failed call or a timeout each close the request's socket. Closing the socket is what unblocks a
 * receive stuck in the worker thread. cancel also closes it before the usual FutureTask
 * cancellation.
 */
package net.quaritor.settingsmanager.datetime.timesync

import java.net.DatagramSocket
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

internal class SntpFutureTask<V : SntpRequest>(private val sntpRequest: SntpRequest) :
    FutureTask<Any?>(sntpRequest as Callable<Any?>) {

    private fun closeSocket() {
        val s: DatagramSocket? = sntpRequest.getSocket()
        if (s != null) {
            if (!s.isClosed) {
                s.close()
            }
        }
    }

    /**
     * Only these three exceptions are caught; a CancellationException from an already cancelled
     * task still propagates.
     */
    override fun get(timeout: Long, unit: TimeUnit): NtpMessage? {
        var msg: NtpMessage? = null
        try {
            msg = super.get(timeout, unit) as NtpMessage?
        } catch (e: InterruptedException) {
            closeSocket()
        } catch (e: ExecutionException) {
            closeSocket()
        } catch (e: TimeoutException) {
            closeSocket()
        }
        return msg
    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        closeSocket()
        return super.cancel(mayInterruptIfRunning)
    }
}
