/*
 * Declares the preferences file name and mode and a string constant for the app, and initialises
 * ErrorLogger with the application context when the process starts.
 */
package net.quaritor.settingsmanager;

import android.app.Application;
import android.content.Context;

public class SettingsApplication extends Application {
    public static final String SHARED_PREFS_KEY = "config";
    public static final int SHARED_PREFS_MODE = Context.MODE_PRIVATE;
    public static final String SOTI = "soti";

    @Override
    public void onCreate() {
        super.onCreate();
        ErrorLogger.init(getApplicationContext());
    }
}
