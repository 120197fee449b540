/*
 * Connects or disconnects a paired Bluetooth device on one profile by asking the default adapter
 * for a profile proxy and acting once that proxy arrives. Each public entry first looks up
 * android.os.ServiceManager by reflection and requests a proxy only when its "bluetooth_a2dp"
 * lookup returns null. The proxy is delivered later to a one-shot listener. That listener calls
 * the connect or disconnect method by name and then closes the proxy. The companion finds the
 * input-device profile id at run time, and the input-device listener acts only when the delivered
 * profile equals that id.
 */
package net.quaritor.settingsmanager.bluetooth

import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothHealth
import android.bluetooth.BluetoothProfile
import android.content.Context
import net.quaritor.settingsmanager.common.utill.AppLog
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One injected instance is shared, and it holds no state of its own, so each call builds a fresh
 * listener bound to the device passed in.
 */
@Singleton
class BluetoothProfileConnector @Inject constructor() {

    /**
     * Toggles the device on the given profile: the listener picks connect or disconnect from the
     * current state, so repeated calls alternate. Nothing is returned, and any failure here, such
     * as a missing class or method, is printed and swallowed before a proxy is requested.
     */
    fun connectDevice(deviceToConnect: BluetoothDevice, context: Context?, profile: Int) {
        try {
            val classServiceManager = Class.forName("android.os.ServiceManager")
            val getService: Method = classServiceManager.getDeclaredMethod("getService", String::class.java)
            val oServiceManager = classServiceManager.newInstance()
            // A proxy is requested only when the lookup returns null; a non-null result ends the
            // call with no action.
            if (getService.invoke(oServiceManager, "bluetooth_a2dp") == null) {
                val connectOrDisconnectListener = connectOrDisconnectListener(deviceToConnect)
                // getProfileProxy returns at once, and the actual work happens later in the
                // listener's onServiceConnected.
                BluetoothAdapter.getDefaultAdapter().getProfileProxy(context, connectOrDisconnectListener, profile)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the same lookup as connectDevice, but the caller chooses the direction through connect.
     * The listener acts only when the delivered profile equals getInputDeviceConstant(), so any
     * other profile value just gets its proxy closed.
     */
    fun connectOrDisconnectInputDevice(deviceToConnect: BluetoothDevice, context: Context?, profile: Int, connect: Boolean) {
        try {
            val classServiceManager = Class.forName("android.os.ServiceManager")
            val getService: Method = classServiceManager.getDeclaredMethod("getService", String::class.java)
            val oServiceManager = classServiceManager.newInstance()
            if (getService.invoke(oServiceManager, "bluetooth_a2dp") == null) {
                val connectOrDisconnectListener = inputDeviceConnectListener(connect, deviceToConnect)
                BluetoothAdapter.getDefaultAdapter().getProfileProxy(context, connectOrDisconnectListener, profile)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a listener that reads the device's current state on the delivered proxy and invokes
     * the opposite action by reflection. Profiles other than HEADSET, A2DP and HEALTH fall through
     * without action.
     */
    private fun connectOrDisconnectListener(device: BluetoothDevice): BluetoothProfile.ServiceListener {
        return object : BluetoothProfile.ServiceListener {
            override fun onServiceConnected(profile: Int, proxy: BluetoothProfile) {
                var actionName = "connect"
                when (profile) {
                    BluetoothProfile.HEADSET -> {
                        val headsetProfile = proxy as BluetoothHeadset
                        // Any state other than disconnected, including connecting or
                        // disconnecting, counts as connected, so a device that is still connecting
                        // is sent disconnect.
                        if (headsetProfile.getConnectionState(device) != BluetoothHeadset.STATE_DISCONNECTED) {
                            actionName = "disconnect"
                        }
                        AppLog.logErrorDetail(TAG.plus("[connectOrDisconnect]"), "Trying $actionName for ${device.name} BluetoothProfile.HEADSET")
                        try {
                            val headsetConnect = BluetoothHeadset::class.java
                                .getDeclaredMethod(actionName, BluetoothDevice::class.java)
                            headsetConnect.invoke(headsetProfile, device)
                        } catch (e: NoSuchMethodException) {
                            e.printStackTrace()
                        } catch (e: InvocationTargetException) {
                            e.printStackTrace()
                        } catch (e: IllegalAccessException) {
                            e.printStackTrace()
                        }
                    }
                    BluetoothProfile.A2DP -> {
                        val a2dpProfile = proxy as BluetoothA2dp
                        // Unlike the HEADSET and HEALTH branches, only STATE_CONNECTED selects
                        // disconnect here, so a device that is still connecting is sent connect.
                        if (a2dpProfile.getConnectionState(device) == BluetoothA2dp.STATE_CONNECTED) {
                            actionName = "disconnect"
                        }
                        AppLog.logErrorDetail(TAG.plus("[connectOrDisconnect]"), "Trying $actionName for ${device.name} BluetoothProfile.A2DP")
                        try {
                            // getMethod finds only public methods, including inherited ones, while
                            // the other branches use getDeclaredMethod on the class itself.
                            // Failures of any kind are printed.
                            val a2dpConnect = BluetoothA2dp::class.java.getMethod(actionName, BluetoothDevice::class.java)
                            a2dpConnect.invoke(a2dpProfile, device)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    BluetoothProfile.HEALTH -> {
                        val healthProfile = proxy as BluetoothHealth
                        if (healthProfile.getConnectionState(device) != BluetoothHealth.STATE_DISCONNECTED) {
                            actionName = "disconnect"
                        }
                        AppLog.logErrorDetail(TAG.plus("[connectOrDisconnect]"), "Trying $actionName for ${device.name} BluetoothProfile.HEALTH ")
                        try {
                            val healthConnect = BluetoothHealth::class.java
                                .getDeclaredMethod(actionName, BluetoothDevice::class.java)
                            healthConnect.invoke(healthProfile, device)
                        } catch (e: NoSuchMethodException) {
                            e.printStackTrace()
                        } catch (e: InvocationTargetException) {
                            e.printStackTrace()
                        } catch (e: IllegalAccessException) {
                            e.printStackTrace()
                        }
                    }
                }
                // Closing the proxy after the single action makes each listener one-shot, so the
                // next call must request a new proxy.
                BluetoothAdapter.getDefaultAdapter().closeProfileProxy(profile, proxy)
            }

            override fun onServiceDisconnected(profile: Int) {
                // No operation needed on disconnect
            }
        }
    }

    /**
     * Builds a listener for the input-device profile, whose class and methods are reached by name
     * through reflection.
     */
    private fun inputDeviceConnectListener(connect: Boolean, device: BluetoothDevice): BluetoothProfile.ServiceListener {
        return object : BluetoothProfile.ServiceListener {
            override fun onServiceConnected(profile: Int, proxy: BluetoothProfile) {
                if (profile == getInputDeviceConstant()) {
                    try {
                        // BluetoothInputDevice is tried first and BluetoothHidHost second; if
                        // neither exists, the outer catch prints the ClassNotFoundException and
                        // nothing is invoked.
                        val typeInputDevice = try {
                            Class.forName("android.bluetooth.BluetoothInputDevice")
                        } catch (e1: ClassNotFoundException) {
                            Class.forName("android.bluetooth.BluetoothHidHost")
                        }
                        val inputDeviceProfile = typeInputDevice.cast(proxy)
                        val actionDevice = typeInputDevice.getDeclaredMethod(
                            if (connect) "connect" else "disconnect",
                            BluetoothDevice::class.java
                        )
                        AppLog.logErrorDetail(
                            TAG.plus("[connectOrDisconnectInputDevice]"),
                            "Trying disconnecting for ${device.name} BluetoothProfile.BluetoothInputDevice "
                        )
                        // The Boolean result is cast but not used, and the priority step runs
                        // whatever it returns.
                        actionDevice.invoke(inputDeviceProfile, device) as Boolean
                        val setPriority =
                            typeInputDevice.getDeclaredMethod(
                                "setPriority",
                                BluetoothDevice::class.java,
                                Int::class.javaPrimitiveType
                            )
                        // Priority is set to PRIORITY_AUTO_CONNECT whether connect was true or
                        // false.
                        setPriority.invoke(inputDeviceProfile, device, PRIORITY_AUTO_CONNECT)
                    } catch (e: ClassNotFoundException) {
                        e.printStackTrace()
                    } catch (e: NoSuchMethodException) {
                        e.printStackTrace()
                    } catch (e: InvocationTargetException) {
                        e.printStackTrace()
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    }
                }
                // Runs for every delivered profile, including one that did not match the
                // input-device id.
                BluetoothAdapter.getDefaultAdapter().closeProfileProxy(profile, proxy)
            }
            override fun onServiceDisconnected(profile: Int) {
                // No operation needed on disconnect
            }
        }
    }

    companion object {
        /**
         * Value passed to setPriority after every input-device action.
         */
        const val PRIORITY_AUTO_CONNECT = 1000

        /**
         * Log prefix, to which each log call appends a bracketed method name.
         */
        private val TAG = BluetoothProfileConnector::class.java.simpleName

        // Reads the hidden input device profile id from BluetoothProfile; -1 if none is found.
        fun getInputDeviceConstant(): Int {
            var inputDeviceConstant = -1
            // getFields lists only public fields, and the static-public-final check narrows them
            // to constants. The first field named INPUT_DEVICE or HID_HOST wins, and the loop
            // stops there.
            for (field in BluetoothProfile::class.java.fields) {
                val modifiers: Int = field.modifiers
                if ((
                        Modifier.isStatic(modifiers) &&
                            Modifier.isPublic(modifiers) &&
                            Modifier.isFinal(modifiers)
                        )
                ) {
                    try {
                        if (field.name == "INPUT_DEVICE" || field.name == "HID_HOST") {
                            // A null receiver works because the field is static.
                            inputDeviceConstant = field.getInt(null)
                            break
                        }
                    } catch (ignored: Exception) {
                        // A failed read is logged, and the scan goes on with the remaining fields.
                        AppLog.debugError(TAG.plus("[inputDeviceHiddenConstant]"), ignored.toString(), ignored)
                    }
                }
            }
            return inputDeviceConstant
        }
    }

}
