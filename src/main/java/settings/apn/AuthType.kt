/*
 * Maps authentication type values to entries through a map that the companion builds once from
 * values().
 */
package settings.apn

// Authentication type
// -1 for Please Select
// 0 for None
// 1 for PAP
// 2 for CHAP
// 3 for PAP/CHAP
enum class AuthType constructor(val authTypename: String, val authTypeValue: Int) {

    AUTH_TYPE("Please Select", -1),
    NONE("None", 0),
    PAP("PAP", 1),
    CHAP("CHAP", 2),
    GID("PAP/CHAP", 3);

    companion object {
        private val AUTH_TYPE_MAP: HashMap<Int, AuthType> = HashMap()

        init {
            for (currentType in AuthType.values()) {
                AUTH_TYPE_MAP[currentType.authTypeValue] = currentType
            }
        }

        /**
         * The elvis fallback means the result is never null: -1 gives AUTH_TYPE, 2 gives CHAP, and
         * an unknown value such as 7 gives NONE.
         */
        fun fromValue(authTypeValue: Int): AuthType? {
            return AUTH_TYPE_MAP[authTypeValue] ?: return AuthType.NONE
        }
    }
}
