/*
 * Stand-in for the SNTP server that the agent's config names (sntpServer = 127.0.0.1): answers
 * client requests on UDP 127.0.0.1:123 from its own clock, the host clock moved by skewMillis.
 */
package agentstandin

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketException

object SntpResponder {

    var skewMillis = 0L
    private var socket: DatagramSocket? = null
    private var thread: Thread? = null

    fun start() {
        val s = DatagramSocket(123, InetAddress.getByName("127.0.0.1"))
        socket = s
        thread = Thread {
            val buf = ByteArray(48)
            try {
                while (true) {
                    val packet = DatagramPacket(buf, buf.size)
                    s.receive(packet)
                    val received = now()
                    // Reply: LI 0, version 3, mode 4 (server), stratum 1; the request's transmit
                    // time comes back as originate.
                    System.arraycopy(buf, 40, buf, 24, 8)
                    buf[0] = 0x1C
                    buf[1] = 1
                    writeTimestamp(buf, 32, received)
                    writeTimestamp(buf, 40, now())
                    s.send(DatagramPacket(buf, buf.size, packet.socketAddress))
                }
            } catch (e: SocketException) {
                // closed by stop()
            }
        }.apply { start() }
    }

    fun stop() {
        socket?.close()
        thread?.join(1000)
        socket = null
        skewMillis = 0
    }

    private fun now() = (System.currentTimeMillis() + skewMillis) / 1000.0 + 2208988800.0

    private fun writeTimestamp(buf: ByteArray, offset: Int, seconds: Double) {
        val whole = Math.floor(seconds)
        val fixed = (whole.toLong() shl 32) or ((seconds - whole) * 4294967296.0).toLong()
        for (i in 0 until 8) buf[offset + i] = (fixed ushr (56 - 8 * i)).toByte()
    }
}
