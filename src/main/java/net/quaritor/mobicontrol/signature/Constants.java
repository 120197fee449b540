package net.quaritor.mobicontrol.signature;

import java.util.Arrays;
import java.util.List;

public final class Constants {

	/**
	 * Constants for Config.
	 *
	 */

	public static final class Config {
		/** The Constant LOG_TAG. */
		public static final String LOG_TAG = "settings manager";

	}

	/**
	 * Broadcast constants.
	 */
	public static final class BroadcastConstants {

		/** The Constant CLOSE_APP. */
		public static String CLOSE_APP = "com.settings_manager.close_app";


		private BroadcastConstants() {
			// Private Constructor will prevent the instantiation of this class
			// directly
		}
	}


	/**
	 * The Class BluetoothPermissionScripts.
	 */
	public static final class BluetoothPermissionScripts {


		/** The Constant ENABLE_BLUETOOTH_PERMISSION_ACTIVITY. */
		public static final String ENABLE_BLUETOOTH_PERMISSION_ACTIVITY =
				"manualblacklist addallowed com.android.settings/com.android.settings.bluetooth.RequestPermissionActivity";

		/** The Constant ENABLE_BLUETOOTH_PERMISSION_DIALOG. */
		public static final String ENABLE_BLUETOOTH_PERMISSION_DIALOG = "manualblacklist addallowed com.android.settings/com.android.settings.bluetooth.BluetoothPairingDialog";

		/**
		 * Instantiates a new bluetooth permission scripts.
		 */
		private BluetoothPermissionScripts() {
		}
	}


	/** The Constant SOTI_RELEASE_HASH_SIGNATURE. */
	public static final String SOTI_RELEASE_HASH_SIGNATURE = "38ACD18C795012FC5B86F487E2402B0E1FB29472";

	/** The Constant REM_RELEASE_HASH_SIGNATURE. */
    static final String REM_RELEASE_HASH_SIGNATURE = "9A2ABDCDE0CD0C93031B24E595709BE696FBF74F";

	/** The command id for the commands which needs a notification in the status bar. */
	public static final int COMMAND_NOTIFICATION_ID = 1003;

	public static final String RUGGEAR = "RugGear";
	public static final String RUGGEAR_RG740A = "RG740A";
	public static final String RUGGEAR_RG740B = "RG740B";
	public static final String FREESCALE = "Freescale";

	public static final String SAMSUNG_TAB_ACTIVE_SM_T365 = "SM-T365";
	public static final String SAMSUNG_TAB_ACTIVE2_SM_T395 = "SM-T395";

	public static final String ISAFE = "isafe";
	public static final String ZEBRA_TECHNOLOGIES = "Zebra Technologies";
	public static final String ISAFE_IS520 = "IS520.1";
	public static final String ISAFE_IS520_1 = "IS520_1";
	public static final String ISAFE_IS910 = "IS910.1";
	public static final List<String> ISAFE_DEVICE_MODELS = Arrays.asList("IS520", "IS520.1", "IS520_1", "IS910.1", "IS910_1", "IS530", "IS655", "IS930");

	public static final String PANASONIC = "PANASONIC";
	public static final String LGE = "LGE";

	/**
	 * Instantiates a new constants.
	 */
	private Constants() {
	}

}
