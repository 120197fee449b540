/*
 * Maps MVNO type values to entries through a map that the companion fills from values().
 */
package settings.apn

// Mobile Virtual Network Operator type
// value is given -1 for Please Select
enum class MvnoType constructor(val mvnoTypename: String, val mvnoValue: Int) {

    MVNOTYPE("Please Select", -1),
    NONE("None", -1),
    SPN("SPN", 0),
    IMSI("IMSI", 1),
    GID("GID", 2);

    companion object {
        private val MVNO_TYPE_MAP: HashMap<Int, MvnoType> = HashMap()

        /**
         * MVNOTYPE and NONE both use -1, so NONE, written later, replaces MVNOTYPE in the map.
         */
        init {
            for (currentType in MvnoType.values()) {
                MVNO_TYPE_MAP[currentType.mvnoValue] = currentType
            }
        }

        /**
         * -1 and any unknown value both give NONE, so the result is never null.
         */
        fun fromValue(mvnoTypeValue: Int): MvnoType? {
            return MVNO_TYPE_MAP[mvnoTypeValue] ?: return MvnoType.NONE
        }
    }
}
