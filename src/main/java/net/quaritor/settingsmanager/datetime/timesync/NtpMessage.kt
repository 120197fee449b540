package net.quaritor.settingsmanager.datetime.timesync

/**
 * An SNTP packet: the 48-byte client request, or a server reply read back together with the local
 * time it arrived. Timestamps are NTP seconds since 1900.
 */
class NtpMessage() {
    private var mode = MODE_CLIENT
    private var stratum = 0
    private var originateTimestamp = 0.0
    private var receiveTimestamp = 0.0
    private var transmitTimestamp = 0.0
    private var destinationTimestamp = 0.0

    constructor(data: ByteArray) : this() {
        mode = data[0].toInt() and 0x7
        stratum = data[1].toInt() and 0xff
        originateTimestamp = readTimestamp(data, 24)
        receiveTimestamp = readTimestamp(data, 32)
        transmitTimestamp = readTimestamp(data, 40)
    }

    /**
     * A server reply from a synchronized server (stratum 1-15) that carries its time.
     */
    val isValid: Boolean
        get() = mode == MODE_SERVER && stratum in 1..15 && transmitTimestamp != 0.0

    fun toByteArray(): ByteArray {
        val data = ByteArray(PACKET_SIZE)
        data[0] = (VERSION shl 3 or mode).toByte()
        data[1] = stratum.toByte()
        writeTimestamp(data, 24, originateTimestamp)
        writeTimestamp(data, 32, receiveTimestamp)
        writeTimestamp(data, 40, transmitTimestamp)
        return data
    }

    fun setLocalTime(destinationTimestamp: Double) {
        this.destinationTimestamp = destinationTimestamp
    }

    /**
     * Seconds the local clock is behind the server: ((T2 - T1) + (T3 - T4)) / 2, with T1 the
     * request's transmit time echoed as originate, T2/T3 the server's receive/transmit times and
     * T4 the local arrival time.
     */
    fun getOffset(): Double =
        ((receiveTimestamp - originateTimestamp) + (transmitTimestamp - destinationTimestamp)) / 2

    companion object {
        private const val PACKET_SIZE = 48
        private const val VERSION = 3
        private const val MODE_CLIENT = 3
        private const val MODE_SERVER = 4
        private const val FRACTION_SCALE = 4294967296.0

        /**
         * Writes [timestamp] at [offset] as 32-bit seconds and 32-bit fraction, big-endian.
         */
        @JvmStatic
        fun writeTimestamp(buffer: ByteArray, offset: Int, timestamp: Double) {
            val seconds = Math.floor(timestamp)
            val fixed = (seconds.toLong() shl 32) or ((timestamp - seconds) * FRACTION_SCALE).toLong()
            for (i in 0 until 8) {
                buffer[offset + i] = (fixed ushr (56 - 8 * i)).toByte()
            }
        }

        private fun readTimestamp(buffer: ByteArray, offset: Int): Double {
            var fixed = 0L
            for (i in 0 until 8) {
                fixed = (fixed shl 8) or (buffer[offset + i].toLong() and 0xff)
            }
            return (fixed ushr 32) + (fixed and 0xffffffffL) / FRACTION_SCALE
        }
    }
}
