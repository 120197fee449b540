package settings.apn

import java.io.Serializable

class ApnCredentials : Serializable {

    var username: String? = null
    var password: String? = null

    /**
     * Equality and hashCode use only username. Two instances with the same username but different
     * passwords are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val that = other as ApnCredentials
        return if (this.username != null) this.username!!.equals(that.username) else that.username == null
    }

    override fun hashCode(): Int {
        return this.username?.hashCode() ?: 0
    }
}
