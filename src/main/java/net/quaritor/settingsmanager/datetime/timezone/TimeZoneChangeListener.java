package net.quaritor.settingsmanager.datetime.timezone;

/**
 * Callback for time zone setting changes.
 */
public interface TimeZoneChangeListener {

    /**
     * The flag carries the automatic time zone state after the change.
     */
    void onChanged(boolean isAutomaticTimeZone);
}
