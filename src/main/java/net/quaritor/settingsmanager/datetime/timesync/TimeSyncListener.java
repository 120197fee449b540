package net.quaritor.settingsmanager.datetime.timesync;

/**
 * Listener for time synchronization events.
 */
public interface TimeSyncListener {

    /**
     * Called when a sync attempt fails, or when the monitor is stopped before a sync succeeded.
     */
    void onSyncFailed();

    void onSyncSucceeded();
}
