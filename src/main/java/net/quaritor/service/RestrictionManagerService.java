package net.quaritor.service;

import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.IBinder;

import java.lang.reflect.Method;

import net.quaritor.mobicontrol.signature.ApplicationSignatureDetector;
import net.quaritor.mobicontrol.signature.CertificateDetector;
import net.quaritor.settingsmanager.AppLog;
import net.quaritor.settingsmanager.PreferenceAccessChecker;

/**
 * restrictions manager service.
 *
 */
public class RestrictionManagerService extends Service {

	private SharedPreferences sharedPreferences;
	private PreferenceAccessChecker restrictionManager;

	/**
	 * generate intial data in the form of variables.
	 */
	private void generateInitialData() {

		this.sharedPreferences = getSharedPreferences(
				"config", Context.MODE_PRIVATE);
		
		restrictionManager = new PreferenceAccessChecker(
				new ApplicationSignatureDetector(
						new CertificateDetector()));

	}
	
	/**
	 * Device state change receiver, to monitor device bonding state on the fly.
	 *
	 */
	private class DeviceStateChangeReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {

			// check the pairing/unpairing restriction before removing a new bond
			if (!restrictionManager.isRestricted(sharedPreferences,
					"btPairUnpair")) {
				if (intent
						.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE,
								BluetoothDevice.ERROR) == BluetoothDevice.BOND_BONDED) {

					BluetoothDevice bluetoothDevice;
					try {
						// cancel the bonding request
						bluetoothDevice = (BluetoothDevice) intent
								.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
						boolean result = removeBond(bluetoothDevice);

						AppLog.info("[DeviceStateChangeReceiver][onReceive]",
								bluetoothDevice.getName() + " bond removed = "
										+ result);

					} catch (Exception e) {
						AppLog.error("[DeviceStateChangeReceiver][onReceive]",
								"Cant remove bonded devices", e);
					}

				}
			}

		}

	}

	/*
	 * Removes the bonding associated with bluetooth device.
	 *
	 * @param btDevice the bluetooth device object for removing the bond.
	 * @return true if bond is removed.
	 * @throws Exception if any exception occured during bond removal process.
	 */
	private boolean removeBond(BluetoothDevice btDevice) throws Exception {
		Class<?> btDeviceClass = Class
				.forName("android.bluetooth.BluetoothDevice");
		Method removeBondMethod = btDeviceClass.getMethod("removeBond");
		Boolean returnValue = (Boolean) removeBondMethod.invoke(btDevice);
		return returnValue.booleanValue();
	}
	
	/* (non-Javadoc)
	 * @see android.app.Service#onCreate()
	 */
	@Override
	public void onCreate() {
		super.onCreate();

		generateInitialData();
		
		// receive bluetooth state change intent.
		IntentFilter filter = new IntentFilter();
		filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
		registerReceiver(new DeviceStateChangeReceiver(), filter);

	}

	/* (non-Javadoc)
	 * @see android.content.ContextWrapper#registerReceiver(android.content.BroadcastReceiver, android.content.IntentFilter)
	 */
	@Override
	public Intent registerReceiver(BroadcastReceiver receiver,
			IntentFilter filter) {
		return super.registerReceiver(receiver, filter);
	}

	/* (non-Javadoc)
	 * @see android.app.Service#onBind(android.content.Intent)
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
