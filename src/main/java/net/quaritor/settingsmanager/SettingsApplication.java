package net.quaritor.settingsmanager;

import android.app.Application;

public class SettingsApplication extends Application {
    public static final String SHARED_PREFS_KEY = "config";
    /**
     * 0 is the value of Context.MODE_PRIVATE.
     */
    public static final int SHARED_PREFS_MODE = 0;
    public static final String SOTI = "soti";

    @Override
    public void onCreate() {
        super.onCreate();
        // Initialised here so logging is ready before any activity starts.
        ErrorLogger.init(getApplicationContext());
    }
}
