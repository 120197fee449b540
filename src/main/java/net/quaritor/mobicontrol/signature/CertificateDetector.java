package net.quaritor.mobicontrol.signature;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import common.lib.core.util.HexUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import net.quaritor.settingsmanager.AppLog;

/**
 * get the certificate's signature of requested packages.
 *
 */
public class CertificateDetector {

	/** The sha-1 algorithm.*/
	public static final String ALGORITHM = "SHA-1";

	/**
	 * Gets the signature hash.
	 *
	 * @param installedAppName
	 *            the installed app name whoes package info is to be retrieved
	 * @param packageManager
	 *            the package manager
	 * @return the signature hash
	 */
	public String getSignatureHash(String installedAppName, PackageManager packageManager)
			throws SignatureNotFoundException {

		PackageInfo appInfo = getPackageInfo(installedAppName, packageManager);
		try {

			MessageDigest digest = MessageDigest.getInstance(ALGORITHM);
			if (appInfo.signatures.length > 0) {
				digest.update(appInfo.signatures[0].toByteArray());
			} else {
				digest.update("".getBytes());
			}
			return HexUtils.toHexString(digest.digest());
		} catch (NoSuchAlgorithmException e) {
			AppLog.error("[CertificateDetector][getSignatureHash]",
					"getSignatureHash : NoSuchAlgorithmException" , e);
			return String.valueOf(appInfo.signatures[0].hashCode());
		} catch (NullPointerException e) {
			throw new SignatureNotFoundException("No Package Info Found" , e);
		}
	}

	/**
	 * Gets the package info.
	 *
	 * @param installedAppName
	 *            the installed app name to find the matching android package.
	 * @param packageManager
	 *            the package manager
	 * @return the android package
	 */
	private PackageInfo getPackageInfo(String installedAppName, PackageManager packageManager)
			throws SignatureNotFoundException {
		try {
			return (packageManager.getPackageInfo(
					installedAppName,
					PackageManager.GET_SIGNATURES));
		} catch (PackageManager.NameNotFoundException e) {
			throw new SignatureNotFoundException("unable to find android package to get signature : " , e);

		}

	}
}
