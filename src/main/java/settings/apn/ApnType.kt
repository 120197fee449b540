/*
 * Maps APN types between two numeric code schemes and a provider type string plus display name.
 * Lookups scan values() in declaration order and fall back to a fixed entry when no code matches.
 */
package settings.apn

enum class ApnType private constructor(generatorVal: Int, private val agentCodeValue: Int, val apnType: String, val apnTypeName: String) {

    HOLDER(0, 0, "", "Please Select"),
    MMS(0, 1, "mms", "MMS"),
    INTERNET(1, 2, "default", "internet"),
    INTERNET_MMS(2, 3, "default, mms", "internet + MMS"),
    ANY_TYPE(3, 4, "*", "Any Type");

    val generatorCode: Int = generatorVal

    /**
     * Decimal text of the agent code, e.g. INTERNET_MMS gives "3".
     */
    val agentCode: String
        get() = java.lang.Integer.toString(agentCodeValue)

    companion object {

        fun fromAgentCode(apnTypeCode: Int): ApnType {
            for (currentType in ApnType.values()) {
                if (currentType.agentCodeValue == apnTypeCode) {
                    return currentType
                }
            }

            // Any code from 0 to 4 matches, so only out-of-range codes reach this fallback.
            return ApnType.INTERNET
        }

        // HOLDER and MMS share generator code 0, so 0 returns HOLDER because it comes first;
        // unknown codes give MMS.
        fun fromGeneratorCode(apnTypeCode: Int): ApnType {
            for (currentType in ApnType.values()) {
                if (currentType.generatorCode == apnTypeCode) {
                    return currentType
                }
            }

            return ApnType.MMS
        }
    }
}
