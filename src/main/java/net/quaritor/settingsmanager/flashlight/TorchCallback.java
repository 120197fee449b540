/*
 * Single-method listener that receives the torch's new on/off state.
 */
package net.quaritor.settingsmanager.flashlight;

public interface TorchCallback {

    void onTorchChanged(boolean newStatus);

}
