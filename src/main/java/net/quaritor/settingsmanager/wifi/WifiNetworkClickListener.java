/*
 * Holds every value a click needs and, on click, forwards all twelve of them plus the clicked view
 * to the static WifiNetworkDialogs.onSaveClick, which does all the handling. The listener only
 * captures values: every field is final and set once in the constructor, and onClick reads them
 * without changing anything.
 */
package net.quaritor.settingsmanager.wifi;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import java.util.List;

import app.wifi.ui.WifiListAdapter;

import databinding.AddNetworkDialogBinding;

import wifi.WifiNetwork;

/**
 * The fields are public and final: callers can read what was captured but cannot reassign it.
 */
public final class WifiNetworkClickListener implements View.OnClickListener {
    public final AddNetworkDialogBinding addNetworkDialogBinding;

    public final WifiNetworkDialogs wifiHelperUtils;

    public final CustomWifiManager customWiFiManager;

    public final Context context;

    public final WifiActivity.NetworkOperation networkOperationOption;

    public final WifiListAdapter wifiListAdapter;

    public final WifiNetwork wifiNetwork;

    /**
     * The array reference is stored as given, not copied, so changes the caller makes to its
     * elements are seen when the click happens.
     */
    public final String[] targetNetworkSecurity;

    /**
     * Raw List type with no element check here. Both lists are kept by reference, so onSaveClick
     * sees their contents at click time, not at construction.
     */
    public final List caCertificateDataList;

    public final List userCertificateDataList;

    public final WifiActivity.NetworkCallback callback;

    /**
     * Passed through unchanged; this class does not show or dismiss the dialog itself.
     */
    public final AlertDialog dialog;

    public WifiNetworkClickListener(
            final AddNetworkDialogBinding addNetworkDialogBinding,
            final WifiNetworkDialogs wifiHelperUtils,
            final CustomWifiManager customWiFiManager,
            final Context context,
            final WifiActivity.NetworkOperation networkOperationOption,
            final WifiListAdapter wifiListAdapter,
            final WifiNetwork wifiNetwork,
            final String[] targetNetworkSecurity,
            final List caCertificateDataList,
            final List userCertificateDataList,
            final WifiActivity.NetworkCallback callback,
            final AlertDialog dialog) {
        this.addNetworkDialogBinding = addNetworkDialogBinding;
        this.wifiHelperUtils = wifiHelperUtils;
        this.customWiFiManager = customWiFiManager;
        this.context = context;
        this.networkOperationOption = networkOperationOption;
        this.wifiListAdapter = wifiListAdapter;
        this.wifiNetwork = wifiNetwork;
        this.targetNetworkSecurity = targetNetworkSecurity;
        this.caCertificateDataList = caCertificateDataList;
        this.userCertificateDataList = userCertificateDataList;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        // Arguments must stay in onSaveClick's parameter order. The two lists share a type, so
        // swapping them would still compile but would mix up the certificate data. The clicked
        // view is passed last.
        WifiNetworkDialogs.onSaveClick(
                this.addNetworkDialogBinding,
                this.wifiHelperUtils,
                this.customWiFiManager,
                this.context,
                this.networkOperationOption,
                this.wifiListAdapter,
                this.wifiNetwork,
                this.targetNetworkSecurity,
                this.caCertificateDataList,
                this.userCertificateDataList,
                this.callback,
                this.dialog,
                it);
    }
}
