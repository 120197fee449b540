package net.quaritor.mobicontrol.signature;

import android.content.Context;
import android.content.pm.PackageManager;

import net.quaritor.settingsmanager.AppLog;

/**
 * detect the release apk signature and compare app signatures with the system signature.
 *
 */
public class ApplicationSignatureDetector {

	private final CertificateDetector detector;

	public ApplicationSignatureDetector(CertificateDetector detector) {
		this.detector = detector;
	}


	/**
	 * Checks whether the installed app has the same signature as the system.
	 *
	 * @param installedAppName
	 *            the installed app name
	 * @param context
	 *            the context
	 * @return true if the signatures match
	 * @throws SignatureNotFoundException
	 */
	private boolean isMatchedSignatureInternal(String installedAppName, Context context) throws SignatureNotFoundException {
		return detector.getSignatureHash("android", context.getPackageManager())
				.equals(detector.getSignatureHash(installedAppName, context.getPackageManager()));
	}

	/**
	 * Check if the Signature is Release.
	 *
	 * @param installedAppName the installedAppName
	 * @param packageManager the packageManager
	 * @return true or false
	 */
	public boolean isSotiReleaseSignature(String installedAppName, PackageManager packageManager) {
		String signature;
		try {
			signature = detector.getSignatureHash(installedAppName, packageManager);
		} catch (SignatureNotFoundException e) {
			AppLog.error("[ApplicationSignatureDetector][isSotiReleaseSignature]",
					"isSotiReleaseSignature : SignatureNotFoundException" , e);
			signature = null;
		}
		return Constants.SOTI_RELEASE_HASH_SIGNATURE.equals(signature) || Constants.REM_RELEASE_HASH_SIGNATURE.equals(signature);
	}

	/**
	 * Check if the passed App Name has same System Signature.
	 *
	 * @param packageName
	 *            the packageName
	 * @param context
	 *            the context
	 * @return true if matches
	 */
	public boolean matchesSystemSignature(String packageName, Context context) {
		try {
			return isMatchedSignatureInternal(packageName, context);
		} catch (SignatureNotFoundException e) {
			AppLog.error("[ApplicationSignatureDetector][matchesSystemSignature]",
					"matchesSystemSignature : isMatchedSignatureInternal", e);
			return false;
		}
	}

}
