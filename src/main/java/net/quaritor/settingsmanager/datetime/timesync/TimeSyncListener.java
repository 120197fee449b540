package net.quaritor.settingsmanager.datetime.timesync;

/**
 * Listener for time synchronization events.
 */
public interface TimeSyncListener {

    /**
     * Called when a synchronization run starts. onStop is called when it ends.
     */
    void onStart();

    void onStop();
}
