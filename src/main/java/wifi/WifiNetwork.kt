/*
 * Models one Wi-Fi network whose equality and hash rest on its SSID alone. Security type comes
 * either from a scan capability string or from a stored numeric code that is first turned into a
 * label. EAP method and phase-2 auth change only through the native-code setters. Sorting puts
 * connected networks first, then stronger signals, then SSID order.
 */
package wifi

class WifiNetwork @JvmOverloads constructor(
    var bssid: String? = null,
    ssid: String? = null,
    var securityType: SecurityType? = null,
    var connectionState: ConnectionState? = null,
    var signalStrength: Int = 0,
) : Comparable<WifiNetwork> {
    var ssid: String? = ssid
        set(value) {
            // Strips every double quote, so "Home" becomes Home. The constructor value skips this
            // setter because the property initializer assigns the backing field directly.
            field = value?.replace("\"", "")
        }
    var identity: String? = null
    var anonymousIdentity: String? = null
    var eapMode: EapMode? = null
        private set
    var phase2Auth: Phase2Auth? = null
        private set
    var isManaged: Boolean = false
    var priority: Int? = 0

    // Maps a stored security code to a capability label
    private fun toSecurityLabel(securityCode: String?): String {
        var label = "UNKNOWN"
        // An unlisted code like "3" gives UNKNOWN, which contains no type name and so becomes
        // OPEN.
        when (securityCode) {
            "0" -> label = "OPEN"
            "1" -> label = "WEP"
            "2" -> label = "WPA/WPA2 PSK"
            "6" -> label = "EAP"
            "-1" -> label = "UNKNOWN"
            else -> label = "UNKNOWN"
        }
        return label
    }

    override fun compareTo(other: WifiNetwork): Int {
        // The other side's connected state is checked before this one's.
        if (other.connectionState == ConnectionState.CONNECTED) {
            return 1
        }
        if (connectionState == ConnectionState.CONNECTED) {
            return -1
        }
        // Equal strength falls back to SSID order, which needs both SSIDs non-null.
        return if (signalStrength == other.signalStrength) {
            ssid!!.compareTo(other.ssid!!)
        } else {
            // Sorts by descending strength: -40 against -70 gives -30, so this network comes
            // first.
            other.signalStrength - signalStrength
        }
    }

    enum class SecurityType(val type: String, val wifiSecName: String) {
        OPEN("OPEN", "None"),
        WEP("WEP", "WEP"),
        PSK("PSK", "WPA/WPA2 PSK"),
        WPA("WPA", "WPA/WPA2 PSK"),
        EAP("EAP", "802.11x EAP");
    }

    enum class ConnectionState {
        NEW, SAVED, OPEN, AUTHENTICATING, CONNECTING, CONNECTED;
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other.javaClass != WifiNetwork::class.java) return false
        val network: WifiNetwork = other as WifiNetwork
        return ssid == network.ssid
    }

    override fun hashCode(): Int {
        return ssid?.hashCode() ?: 0
    }

    fun setEapModeFromNative(i: Int) {
        // NONE, LEAP and FAST all have native -1, so -1 matches NONE first, and unmatched codes
        // also give NONE.
        eapMode = when (i) {
            EapMode.NONE.nativeMode -> EapMode.NONE
            EapMode.TLS.nativeMode -> EapMode.TLS
            EapMode.TTLS.nativeMode -> EapMode.TTLS
            EapMode.LEAP.nativeMode -> EapMode.LEAP
            EapMode.PEAP.nativeMode -> EapMode.PEAP
            EapMode.FAST.nativeMode -> EapMode.FAST
            else -> EapMode.NONE
        }
    }

    fun setSecurityFromCapabilities(capability: String, isScanResult: Boolean) {
        var capability: String = capability
        // Stored configs carry a numeric code, so it is turned into a label first; for example,
        // "2" becomes "WPA/WPA2 PSK".
        if (!isScanResult) {
            capability = toSecurityLabel(capability)
        }
        // Order matters: EAP is tested first, and "WPA/WPA2 PSK" matches PSK before WPA is
        // reached.
        securityType =  when {
            capability.contains(SecurityType.EAP.type) -> {
                SecurityType.EAP
            }
            capability.contains(SecurityType.WEP.type) -> {
                SecurityType.WEP
            }
            capability.contains(SecurityType.PSK.type) -> {
                SecurityType.PSK
            }
            capability.contains(SecurityType.WPA.type) -> {
                SecurityType.WPA
            }
            else -> {
                SecurityType.OPEN
            }
        }
    }

    fun setPhase2AuthFromNative(i: Int) {
        phase2Auth = Phase2Auth.fromNativeCode(i)
    }
}
