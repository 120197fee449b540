package settings.apn

import java.io.Serializable

class MccApnData : Serializable {

    var mcc: String = ""
    var name: String = ""

    /**
     * Equality and hashCode use only mcc. Two instances with the same mcc but different names are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val that = other as MccApnData
        return this.mcc == that.mcc
    }

    override fun hashCode(): Int {
        return this.mcc.hashCode()
    }
}
