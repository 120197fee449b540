/*
 * Mirrors Wi-Fi enabled and disabled broadcasts onto a switch. The checked state always follows
 * the new state, but the switch is re-enabled only when the "wifiOnOff" key passes
 * PreferenceAccessChecker against the private "config" preferences. Intermediate states such as
 * enabling or disabling, and a missing extra (which defaults to UNKNOWN), leave the switch
 * untouched. The receiver never disables the switch itself.
 */
package net.quaritor.settingsmanager.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.widget.Switch;

import net.quaritor.mobicontrol.signature.ApplicationSignatureDetector;
import net.quaritor.mobicontrol.signature.CertificateDetector;
import net.quaritor.settingsmanager.PreferenceAccessChecker;

/**
 * Listens to Wi-Fi state changes and updates the visuals of the Toggle Button associated with it.
 *
 */
public final class WifiStateChangeReceiver extends BroadcastReceiver {

    private final Switch aSwitch;

    public WifiStateChangeReceiver(final Switch aSwitch) {
        this.aSwitch = aSwitch;
    }

    /**
     * Builds a new checker for every call and reads the current preferences each time.
     */
    private boolean isWifiSwitchAllowed(final Context context) {
        final PreferenceAccessChecker preferenceAccessChecker =
                new PreferenceAccessChecker(new ApplicationSignatureDetector(new CertificateDetector()));
        final SharedPreferences sharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        return preferenceAccessChecker.isAllowed(sharedPreferences, "wifiOnOff");
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {

        final int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
        if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
            if (isWifiSwitchAllowed(context)) {
                aSwitch.setEnabled(true);
            }
            // The checked state is set even when access is denied, so the switch still reflects
            // the real Wi-Fi state.
            aSwitch.setChecked(true);
        } else if (wifiState == WifiManager.WIFI_STATE_DISABLED) {
            if (isWifiSwitchAllowed(context)) {
                aSwitch.setEnabled(true);
            }
            aSwitch.setChecked(false);
        }
    }
}
