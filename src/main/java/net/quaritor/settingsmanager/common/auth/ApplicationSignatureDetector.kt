/*
 * Checks whether an installed package is signed with a known certificate, using the hash strings
 * that CertificateDetector produces. One path compares the package's hash with the hash of the
 * "android" framework package. The other compares it with three fixed hash constants. Both public
 * methods log any lookup failure and return false, so callers only ever get a yes or no.
 */
package net.quaritor.settingsmanager.common.auth

import android.content.Context
import android.content.pm.PackageManager
import javax.inject.Inject
import net.quaritor.settingsmanager.common.utill.AppLog

class ApplicationSignatureDetector @Inject constructor(private val certificateDetector: CertificateDetector) {

    @Suppress("TooGenericExceptionCaught")
    @Throws(AuthException::class)
    private fun isMatchedSignatureInternal(packageName: String, context: Context): Boolean {
        // Either lookup throws AuthException when a package is missing; that exception passes
        // straight through to matchesSystemSignature.
        val frameworkSignature = certificateDetector.getSignatureHash("android", context.packageManager)
        val packageSignature = certificateDetector.getSignatureHash(packageName, context.packageManager)
        return frameworkSignature == packageSignature
    }

    fun isTrustedReleaseSignature(packageName: String, packageManager: PackageManager?): Boolean {
        // Stays null when packageManager is null or the lookup fails, and null equals none of the
        // constants, so those cases return false.
        var packageSignature: String? = null
        packageManager?.let {
            try {
                packageSignature = certificateDetector.getSignatureHash(packageName, it)
            } catch (ex: AuthException) {
                AppLog.debugError(TAG_LOG + "[isTrustedReleaseSignature]",
                    "isTrustedReleaseSignature : SignatureNotFoundException", ex)
            } catch (e: NullPointerException) {
                AppLog.debugError(TAG_LOG + "[isTrustedReleaseSignature]",
                    "isTrustedReleaseSignature : NullPointerException", e)
            }
        }

        // True only on an exact, case-sensitive string match, so the hex format from
        // CertificateDetector has to match how the constants are written.
        return ((packageSignature == RELEASE_SIGNATURE_1505 || packageSignature == RELEASE_SIGNATURE_1406
                || packageSignature==RELEASE_SIGNATURE))
    }

    @Suppress("TooGenericExceptionCaught")
    fun matchesSystemSignature(packageName: String, context: Context): Boolean{
        // A null signing info from getSignatureHash arrives as a NullPointerException rather than
        // an AuthException, so both are caught here and either one means no match.
        return try {
            isMatchedSignatureInternal(packageName, context)
        } catch (ex: AuthException) {
            AppLog.debugError(TAG_LOG + "[matchesSystemSignature]",
                "matchesSystemSignature : isMatchedSignatureInternal" ,ex)
            false
        } catch (ne: NullPointerException){
            AppLog.debugError(TAG_LOG + "[matchesSystemSignature]","NullPointerException",ne)
            false
        }
    }

    companion object{
        // Log tag for this class
        private const val  TAG_LOG = "[ApplicationSignatureDetector]"
        private const val  RELEASE_SIGNATURE_1505 = "38ACD18C795012FC5B86F487E2402B0E1FB29472"
        private const val  RELEASE_SIGNATURE_1406 = "9A2ABDCDE0CD0C93031B24E595709BE696FBF74F"
        private const val  RELEASE_SIGNATURE = "456EBC0008D7AACAB40B8F3099808DAC2700B0A4"
    }
}
