/*
 * Orders dot-separated version strings numerically, part by part, and treats missing trailing
 * parts as 0. equals and hashCode are made to agree with that ordering.
 */
package net.quaritor.settingsmanager.common.utill

/**
 * Example instances
 * <pre>
 * major
 * major.minor
 * major.minor.incremental
 * </pre>
 */
class Version(versionString: String?) : Comparable<Version?> {

    val versionString: String

    init {
        if (versionString == null) {
            throw IllegalArgumentException("Version can not be null")
        }
        this.versionString = versionString
    }

    override fun compareTo(other: Version?): Int {
        // A null other sorts below any Version.
        if (other == null) {
            return 1
        }
        // The regex "\\." splits on a literal dot. Each part then goes through toInt, so every
        // part must be a decimal integer, or a NumberFormatException escapes.
        val versionParts1 =
            versionString.split("\\.".toRegex()).toTypedArray()
        val versionParts2 =
            other.versionString.split("\\.".toRegex()).toTypedArray()
        val maxLengthOfVersion = Math.max(versionParts1.size, versionParts2.size)
        for (i in 0 until maxLengthOfVersion) {
            var v1 = 0
            if (i < versionParts1.size) {
                v1 = versionParts1[i].toInt()
            }
            var v2 = 0
            if (i < versionParts2.size) {
                v2 = versionParts2[i].toInt()
            }
            if (v1 < v2) {
                return -1
            } else if (v1 > v2) {
                return 1
            }
        }
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Because equality goes through compareTo, "1.0" equals "1".
        return if (other == null) {
            false
        } else javaClass == other.javaClass && compareTo(other as Version) == 0
    }

    // Trailing zero parts are dropped, as equals treats "1" and "1.0.0" alike.
    override fun hashCode(): Int =
        versionString.split(".").map { it.toIntOrNull() ?: 0 }.dropLastWhile { it == 0 }.hashCode()
}
