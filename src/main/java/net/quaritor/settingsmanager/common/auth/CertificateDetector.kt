/*
 * Looks up a package's signing data through PackageManager and reduces the first signer
 * certificate to a hex digest string. Both the lookup flag and the field that is read depend on
 * the API level, and both switch at Android P so they stay consistent: signing certificates from P
 * on, the older signatures array before that. A missing package becomes an AuthException.
 */
package net.quaritor.settingsmanager.common.auth

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.inject.Inject
import net.quaritor.settingsmanager.common.ext.toHexString
import net.quaritor.settingsmanager.common.utill.AppLog

/**
 * Computes the SHA-1 hash of an application's signing certificate.
 */
class CertificateDetector @Inject constructor() {

    private val algorithm = "SHA-1"

    @Throws(AuthException::class)
    private fun getPackageInfo(packageName: String, packageManager: PackageManager): PackageInfo {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageManager.getPackageInfo(
                    packageName, PackageManager.GET_SIGNING_CERTIFICATES)
            } else packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        } catch (e: PackageManager.NameNotFoundException) {
            throw AuthException("unable to find android package to get signature : ", e)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    @Throws(AuthException::class)
    fun getSignatureHash(packageName: String, packageManager: PackageManager): String {
        val packageInfo = getPackageInfo(packageName, packageManager)
        // The non-null assertions sit outside the try block, so a null signingInfo or signatures
        // array reaches the caller as a NullPointerException, not an AuthException.
        val signature: Array<Signature> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.signingInfo!!.apkContentsSigners
        } else {
            packageInfo.signatures!!
        }
        var messageDigest: MessageDigest
        return try {
            messageDigest = MessageDigest.getInstance(algorithm)
            // Only the first signer is hashed; any further signers are ignored.
            if (signature.isNotEmpty()) {
                messageDigest.update(signature[0].toByteArray())
            } else {
                messageDigest.update("".toByteArray())
            }
            messageDigest.digest().toHexString()
        } catch (exception: NoSuchAlgorithmException) {
            AppLog.debugError(TAG_LOG + "[getSignatureHash]","getSignatureHash : NoSuchAlgorithmException", exception)
            // This fallback returns the certificate's hashCode as a decimal string rather than a
            // digest, so it will not match the hex hashes that callers compare against.
            signature[0].hashCode().toString()
        } catch (ne: NullPointerException) {
            throw AuthException("No Package Info Found", ne)
        }
    }

    companion object {
        // Log tag for this class
        private const val  TAG_LOG="[CertificateDetector]"
    }
}
