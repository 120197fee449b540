/*
 * Enumerates EAP methods, each with a power-of-two mode, a name and a native code, where -1 means
 * no native code.
 */
package wifi

enum class EapMode(val mode: Int, val eapMethodName: String, val nativeMode: Int) {
    NONE(0, "NONE", -1),
    TLS(1, "TLS", 1),
    TTLS(2, "TTLS", 2),
    LEAP(4, "LEAP", -1),
    PEAP(8, "PEAP", 0),
    FAST(16, "FAST", -1);

    companion object {
        private val prioritizedModeList: MutableList<EapMode> =
            mutableListOf(*EapMode.values())

        /**
         * Descending by mode: FAST (16) first, NONE (0) last.
         */
        init {
            // Highest mode first
            prioritizedModeList.sortWith { first, second -> second.mode - first.mode }
        }
    }
}
