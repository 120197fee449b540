/*
 * Maps an integer code to an access policy, falling back to UNKNOWN when no constant carries that
 * code.
 */
package wifi

enum class AccessPolicy(val code: Int) {
    ALLOWED(0), NONE(1), RESTRICTED(2), UNKNOWN(-1);

    companion object {
        fun fromCode(i: Int): AccessPolicy {
            for (policy: AccessPolicy in AccessPolicy.values()) {
                if (policy.code == i) {
                    return policy
                }
            }
            return UNKNOWN
        }
    }
}
