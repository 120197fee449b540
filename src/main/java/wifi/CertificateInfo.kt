/*
 * Holds certificate name, serial and issuer; prints as the name only.
 */
package wifi

data class CertificateInfo(
    var certificateName: String,
    var serialNumber: String,
    var issuerDN: String,
) {
    override fun toString(): String {
        return certificateName
    }
}
