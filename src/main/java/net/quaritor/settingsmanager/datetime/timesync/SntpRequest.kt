/*
 * Performs one SNTP exchange as a Callable. It opens a UDP socket, sends a request stamped with
 * the local transmit time to port 123, and blocks on receive. When the reply arrives, it stamps
 * the arrival time and parses the reply into an NtpMessage. The socket is kept in a field so
 * SntpFutureTask can close it from another thread to end the blocking receive. Every IOException,
 * including the one caused by such a close, is rethrown as TimeoutException, and the socket is
 * closed on every exit.
 */
package net.quaritor.settingsmanager.datetime.timesync

import net.quaritor.settingsmanager.common.utill.AppLog
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketException
import java.util.concurrent.Callable
import java.util.concurrent.TimeoutException

internal class SntpRequest(
    sntpServer: String,
    timeService: SystemClock
) : Callable<NtpMessage> {
    companion object {
        private const val NTP_PORT = 123 //NTP port for ntp service
        private const val TRANSMIT_TIMESTAMP_OFFSET = 40 //The transmit timestamp of the NTP message
        private const val MILLIS_PER_SECOND: Double = 1000.0 //set default millisecond per second
        /**
         * Seconds between the NTP epoch and the Unix epoch; adding it turns Unix seconds into NTP
         * seconds.
         */
        private const val NTP_EPOCH_OFFSET: Double = 2208988800.0 //default NTP epoch offset
    }

    private var socket: DatagramSocket? = null
    private val timeService: SystemClock
    private val host: String
    fun getSocket(): DatagramSocket? {
        return socket
    }

    private fun closeSocket() {
        if (this.socket != null && !socket!!.isClosed) {
            socket!!.close()
        }
    }

    @Throws(SocketException::class, TimeoutException::class)
    override fun call(): NtpMessage {
        socket = DatagramSocket()
        try {
            val address = InetAddress.getByName(host)

            // Send NTP request
            val buf: ByteArray = NtpMessage().toByteArray()
            var packet: DatagramPacket = DatagramPacket(buf, buf.size, address, NTP_PORT)
            NtpMessage.writeTimestamp(packet.data, TRANSMIT_TIMESTAMP_OFFSET, currentNtpTime())
            socket!!.send(packet)

            // Wait for response
            packet = DatagramPacket(buf, buf.size)
            socket!!.receive(packet)
            // Immediately record the incoming timestamp
            val destinationTimestamp: Double = currentNtpTime()
            // ntp response message
            val msg: NtpMessage = NtpMessage(packet.data)
            msg.setLocalTime(destinationTimestamp)
            AppLog.debug("shift is: {}", msg.getOffset().toString())
            return msg
        } catch (ste: IOException) {
            AppLog.debugError(
                SntpRequest::class.java.simpleName,
                "NTP call failed:", ste
            )
            throw TimeoutException("Timeout achieved.").initCause(ste) as TimeoutException
        } finally {
            closeSocket()
        }
    }

    /**
     * Converts milliseconds to fractional seconds on the NTP scale. For example, 1,000,500 ms
     * gives 1000.5 + 2208988800 = 2208989800.5.
     */
    private fun currentNtpTime(): Double {
        return timeService.currentMillis() / MILLIS_PER_SECOND + NTP_EPOCH_OFFSET
    }

    init {
        this.host = sntpServer
        this.timeService = timeService
    }
}
