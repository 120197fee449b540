package net.quaritor.settingsmanager.wifi;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import java.util.List;

import app.wifi.ui.WifiListAdapter;

import databinding.AddNetworkDialogBinding;

import wifi.WifiNetwork;

/**
 * Captures everything the save action needs, so a click can forward it, with the clicked view, to
 * WifiNetworkDialogs.onSaveClick.
 */
public final class WifiNetworkClickListener implements View.OnClickListener {
    public final AddNetworkDialogBinding owner;

    public final WifiNetworkDialogs wifiHelperUtils;

    public final CustomWifiManager customWiFiManager;

    public final Context context;

    public final WifiActivity.NetworkOperation listener;

    public final WifiListAdapter wifiNetwork;

    public final WifiNetwork wifiConfig;

    /**
     * The array and lists are stored by reference, so changes made after construction are seen
     * when the click arrives.
     */
    public final String[] labels;

    /**
     * These are raw List types, so element types are not checked here.
     */
    public final List networks;

    public final List selectedNetworks;

    public final WifiActivity.NetworkCallback callback;

    public final AlertDialog dialog;

    public WifiNetworkClickListener(
            final AddNetworkDialogBinding owner,
            final WifiNetworkDialogs wifiHelperUtils,
            final CustomWifiManager customWiFiManager,
            final Context context,
            final WifiActivity.NetworkOperation listener,
            final WifiListAdapter wifiNetwork,
            final WifiNetwork wifiConfig,
            final String[] labels,
            final List networks,
            final List selectedNetworks,
            final WifiActivity.NetworkCallback callback,
            final AlertDialog dialog) {
        this.owner = owner;
        this.wifiHelperUtils = wifiHelperUtils;
        this.customWiFiManager = customWiFiManager;
        this.context = context;
        this.listener = listener;
        this.wifiNetwork = wifiNetwork;
        this.wifiConfig = wifiConfig;
        this.labels = labels;
        this.networks = networks;
        this.selectedNetworks = selectedNetworks;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        // Arguments follow the constructor order with the clicked view last; reorder them only
        // together with onSaveClick's parameters.
        WifiNetworkDialogs.onSaveClick(
                this.owner,
                this.wifiHelperUtils,
                this.customWiFiManager,
                this.context,
                this.listener,
                this.wifiNetwork,
                this.wifiConfig,
                this.labels,
                this.networks,
                this.selectedNetworks,
                this.callback,
                this.dialog,
                it);
    }
}
