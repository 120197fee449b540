/*
 * Builds one list entry per cleaned SSID each time a scan-results broadcast arrives, merging three
 * sources into a HashMap in a fixed order: the current connection, then saved configurations, then
 * scan results. A later source updates an entry created earlier instead of replacing it. A
 * connected network therefore keeps its connected label and collects saved network ids and scan
 * security. Lookups use the cleaned SSID while stores use getKey(), so a merge finds an existing
 * entry only when the two agree. At the end the adapter contents are replaced, the progress views
 * are hidden, and the adapter is refreshed.
 */
package net.quaritor.settingsmanager.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.quaritor.settingsmanager.AppLog;
import net.quaritor.settingsmanager.R;
import net.quaritor.settingsmanager.SsidUtils;

/**
 * Broadcast Receiver when scan results become available.
 * A filter combines all available wi-fi networks
 * exposes connected if available
 * exposes saved networks
 *
 */
public final class ScanResultsReceiver extends BroadcastReceiver {

    private final SsidListAdapter displayedSsidAdapter;
    private final WifiManager wifiManager;
    private final ProgressBar progressBar;
    private final TextView scanningText;

    public ScanResultsReceiver(final SsidListAdapter displayedSsidAdapter, final WifiManager wifiManager, final ProgressBar progressBar, final TextView scanningText) {
        this.displayedSsidAdapter = displayedSsidAdapter;
        this.wifiManager = wifiManager;
        this.progressBar = progressBar;
        this.scanningText = scanningText;
    }

    /**
     * Checks the modes from the end of the array: Open, then EAP, then PSK, then WEP, and returns
     * the first one contained in capabilities. For example, "[WPA2-PSK-CCMP][ESS]" contains
     * neither Open nor EAP, so it yields "PSK". A string holding both EAP and PSK yields "EAP". No
     * match falls back to "Open".
     */
    private static String getScanResultSecurity(final ScanResult scanResult) {
        final String cap = scanResult.capabilities;
        final String[] securityModes = {"WEP", "PSK", "EAP", "Open"};
        for (int i = securityModes.length - 1; i >= 0; i--) {
            if (cap.contains(securityModes[i])) {
                return securityModes[i];
            }
        }
        return "Open";
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        AppLog.log("[ScanResultsReceiver][onReceive]", " Scan Results Received");
        // A null configured-network list is replaced by an empty one, so the saved-network loop
        // simply runs zero times.
        final List<WifiConfiguration> wificonfig = wifiManager.getConfiguredNetworks();
        List<WifiConfiguration> wifiConfiguration = new ArrayList<>();
        if(wificonfig!=null)
            wifiConfiguration = wificonfig;
        final Map<String, WifiSsidEntry> scanResultsBySsid = new HashMap<>();

        final WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // Only a fully associated connection counts. Its entry takes the RSSI from the connection
        // info, and an empty cleaned SSID adds nothing.
        if (wifiInfo.getSupplicantState() == SupplicantState.COMPLETED) {
            final int wifilevel = wifiInfo.getRssi();

            final String wifiSsid = SsidUtils.cleanSsid(wifiInfo.getSSID());
            if (!wifiSsid.isEmpty()) {
                final WifiSsidEntry wifiSsidEntry = new WifiSsidEntry(context.getResources()
                        .getString(R.string.connected),
                        wifilevel, 3,
                        wifiSsid);
                scanResultsBySsid.put(wifiSsidEntry.getKey(), wifiSsidEntry);
            }
        }

//        Adding saved networks
        for (final WifiConfiguration wifiConfig : wifiConfiguration) {
            final String wificonfigSsid = SsidUtils.cleanSsid(wifiConfig.SSID);
            // Only configurations with a non-empty SSID and a valid networkId (zero or above) are
            // added.
            // Several configurations with the same SSID collect their ids on one entry.
            if (!wificonfigSsid.isEmpty() && wifiConfig.networkId >= 0) {
                // An SSID already present, either connected or added by an earlier configuration,
                // only gains this network id; its label and level stay as they were.
                if (scanResultsBySsid.containsKey(wificonfigSsid)) {
                    final WifiSsidEntry wifiSsidEntry = scanResultsBySsid.get(wificonfigSsid);
                    wifiSsidEntry.addNetworkId(wifiConfig.networkId);
                    scanResultsBySsid.put(wifiSsidEntry.getKey(), wifiSsidEntry);
                } else {
                    // A saved-only entry starts at level -99999 until a matching scan result
                    // overwrites it through setSignalLevel.
                    final WifiSsidEntry wifiSsidEntry = new WifiSsidEntry(context.getResources()
                            .getString(R.string.saved),
                            -99999, 1,
                            wificonfigSsid);
                    wifiSsidEntry.addNetworkId(wifiConfig.networkId);
                    scanResultsBySsid.put(wifiSsidEntry.getKey(), wifiSsidEntry);
                }
            }
        }

//        Adding Scan Results
        final List<ScanResult> scannedResults = wifiManager.getScanResults();
        // Several scan results with the same SSID update one entry in turn, so the last one in the
        // list sets the security and level.
        for (final ScanResult scanResult : scannedResults) {
            final String scanResultSSID = SsidUtils.cleanSsid(scanResult.SSID);
            if (!scanResultSSID.isEmpty()) {
                final String scanResultCapability = getScanResultSecurity(scanResult);
                if (scanResultsBySsid.containsKey(scanResultSSID)) {
                    final WifiSsidEntry wifiSsidEntry = scanResultsBySsid.get(scanResultSSID);
                    wifiSsidEntry.setSecurity(scanResultCapability);
                    wifiSsidEntry.setSignalLevel(scanResult.level);
                    scanResultsBySsid.put(wifiSsidEntry.getKey(), wifiSsidEntry);
                } else {

                    final WifiSsidEntry wifiSsidEntry = new WifiSsidEntry(scanResultCapability, scanResult.level,
                            0, scanResultSSID);
                    scanResultsBySsid.put(wifiSsidEntry.getKey(), wifiSsidEntry);
                }
            }
        }

        // HashMap values come in no fixed order.
        displayedSsidAdapter.clear();
        displayedSsidAdapter.addAll(scanResultsBySsid.values());
        progressBar.setVisibility(View.INVISIBLE);
        scanningText.setVisibility(View.INVISIBLE);
        displayedSsidAdapter.refresh();

    }
}
