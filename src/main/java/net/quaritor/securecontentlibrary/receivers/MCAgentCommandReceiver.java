package net.quaritor.securecontentlibrary.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringBufferInputStream;

import net.quaritor.mobicontrol.signature.ApplicationSignatureDetector;
import net.quaritor.mobicontrol.signature.CertificateDetector;
import net.quaritor.service.RestrictionManagerService;
import net.quaritor.settingsmanager.AppLog;
import net.quaritor.settingsmanager.PreferenceAccessChecker;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 
 * IntentReceiver that will receive the config import command and its data via intent.
 *
 */

public class MCAgentCommandReceiver extends BroadcastReceiver {

	/** The key for extracting command from intent. */
	public static final String KEY_COMMAND = "command";

	/** The key command for importing config file. */
	public static final String COMMAND_IMPORT_CONFIG = "import_config";

	/** The key for extracting data from intent. */
	public static final String KEY_DATA = "data";

		/* (non-Javadoc)
		 * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
		 */
	@Override
	public void onReceive(Context context, Intent intent) {
		if (null != intent) {
			String command = intent.getStringExtra(KEY_COMMAND);
			AppLog.info("[MCAgentCommandReceiver][onReceive]", "command received :"
								+ command);

			/* process config file only */
			if (!TextUtils.isEmpty(command)
						&& COMMAND_IMPORT_CONFIG.equals(command)) {

				String data = intent.getStringExtra(KEY_DATA);

				try {
					PreferenceAccessChecker restrictionManager = new PreferenceAccessChecker(
										new ApplicationSignatureDetector(
															new CertificateDetector()));
					InputStream configInputStream = restrictionManager
										.openConfigStream(context, data);

								/*
								 * in case of no settings found nothing is to be applied
								 */
					if (configInputStream == null) {
						configInputStream = new StringBufferInputStream("");
					}

								/* apply the settings to shared preference */
					restrictionManager
										.applyConfig(
															configInputStream,
															context.getSharedPreferences(
																				"config",
																				Context.MODE_PRIVATE));

								/*
								 * start the restriction service in case of restrictions are available
								 */
					if (context
										.getSharedPreferences(
															"config",
															Context.MODE_PRIVATE).getAll()
															.size() > 0) {
						context.startService(new Intent(context,
											RestrictionManagerService.class));
					} else {
								/* stop the restriction service */
						context.stopService(new Intent(context,
											RestrictionManagerService.class));
					}
				} catch (final FileNotFoundException fileNotFoundException) {
					AppLog.error("[MCAgentCommandReceiver][onReceive]",
										"FileNotFoundException", fileNotFoundException);
				} catch (final XmlPullParserException xmlPullParserException) {
					AppLog.error("[MCAgentCommandReceiver][onReceive]",
										"XmlPullParserException", xmlPullParserException);
				} catch (final IOException ioException) {
					AppLog.error("[MCAgentCommandReceiver][onReceive]",
										"IOException", ioException);
				} catch (final Exception exception) {
					AppLog.error("[MCAgentCommandReceiver][onReceive]",
										"Exception", exception);
				}
			}
		}
	}
}
