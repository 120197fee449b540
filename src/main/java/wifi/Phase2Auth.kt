/*
 * Lists phase-2 authentication methods and resolves them from native codes through a map built
 * once when the companion loads.
 */
package wifi

enum class Phase2Auth(val code: Int, val authName: String, val nativeCode: Int) {
    NONE(5, "NONE", 0),
    PAP(0, "PAP", 1),
    MSCHAP(2, "MSCHAP", 2),
    MSCHAPV2(3, "MSCHAPV2", 3),
    GTC(4, "GTC", 4);

    companion object {
        private val nativeCodeMap: MutableMap<Int, Phase2Auth> = HashMap()

        init {
            for (auth in values()) {
                nativeCodeMap[auth.nativeCode] = auth
            }
        }

        fun fromNativeCode(i: Int): Phase2Auth? {
            // Unmapped codes such as 9 yield NONE, and native 0 also maps to NONE.
            return if (nativeCodeMap.containsKey(i)) nativeCodeMap[i] else NONE
        }
    }
}
