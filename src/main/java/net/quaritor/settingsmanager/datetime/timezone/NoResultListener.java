package net.quaritor.settingsmanager.datetime.timezone;

/**
 * Callback of the time zone lists' search filters.
 */
public interface NoResultListener {

    /**
     * The flag tells whether the filtered list is empty.
     */
    void onChanged(boolean isEmpty);
}
