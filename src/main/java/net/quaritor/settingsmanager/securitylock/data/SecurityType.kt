/*
 * Maps stored string codes to PASSWORD or PIN lock types.
 */
package net.quaritor.settingsmanager.securitylock.data

enum class SecurityType(val security: Int) {
    PASSWORD(0),
    PIN(1);

    companion object {
        /**
         * Any value except "0", including unknown values, yields PIN.
         */
        fun fromValue(value: String): SecurityType {
            return when (value) {
                "0" -> PASSWORD
                "1" -> PIN
                else -> PIN
            }
        }
    }
}
