package net.quaritor.settingsmanager.bluetooth.service;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import java.lang.reflect.Method;

import javax.inject.Inject;

import app.settings.AppConfiguration;
import dagger.hilt.android.AndroidEntryPoint;
import net.quaritor.settingsmanager.common.utill.ActionConstants;
import net.quaritor.settingsmanager.common.utill.AppLog;

/**
 * restrictions manager service.
 *
 */
@AndroidEntryPoint
public class BluetoothRestrictionService extends Hilt_BluetoothRestrictionService {

	@Inject
	AppConfiguration appConfiguration;

	private final DeviceStateChangeReceiver deviceStateChangeReceiver = new DeviceStateChangeReceiver();
	
	/**
	 * Device state change receiver, to monitor device bonding state on the fly.
	 *
	 */
	private class DeviceStateChangeReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {

			// check the pairing/unpairing restriction before removing a new bond
			if (!appConfiguration.getStoredBoolean(
					ActionConstants.BluetoothActions.pairUnpairAction)) {
				if (intent
						.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE,
								BluetoothDevice.ERROR) == BluetoothDevice.BOND_BONDED) {

					BluetoothDevice bluetoothDevice;
					try {
						// cancel the bonding request
						bluetoothDevice = intent
								.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
						boolean result = removeBond(bluetoothDevice);

						AppLog.INSTANCE.debug("[DeviceStateChangeReceiver][onReceive]",
								bluetoothDevice.getName() + " bond removed = "
										+ result);

					} catch (Exception e) {
						AppLog.INSTANCE.logErrorDetail("[DeviceStateChangeReceiver][onReceive]",
								"Cant remove bonded devices " + e);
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
		return (Boolean) removeBondMethod.invoke(btDevice);
	}
	
	/* (non-Javadoc)
	 * @see android.app.Service#onCreate()
	 */
	@Override
	public void onCreate() {
		super.onCreate();

		// receive bluetooth state change intent.
		IntentFilter filter = new IntentFilter();
		filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
		registerReceiver(deviceStateChangeReceiver, filter);

	}

	@Override
	public void onDestroy() {
		unregisterReceiver(deviceStateChangeReceiver);
		super.onDestroy();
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
