package net.quaritor.settingsmanager.bluetooth;

/**
 * Single-method callback that passes a boolean found state to its implementer.
 */
public interface DeviceFoundListener {
    void isDeviceFound(boolean state);
}
