/*
 * Shows the saved Wi-Fi networks in a RecyclerView and lets the user forget one through a
 * confirmation dialog. onCreate sets the layout and header, then calls init before updateListView,
 * which needs the looked-up views. The first updateListView replaces wifiItemList with annotated,
 * filtered and sorted networks and builds the adapter on that list. Later calls re-sort the same
 * list and pass it to the adapter again. Forgetting a network edits wifiItemList, updates the
 * system through WifiUtils, and refreshes the views.
 */
package net.quaritor.settingsmanager.wifi;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import net.quaritor.settingsmanager.AppLog;
import net.quaritor.settingsmanager.R;
import net.quaritor.settingsmanager.UiHelper;
import net.quaritor.settingsmanager.customwidget.BrandingConfiguration;
import net.quaritor.settingsmanager.customwidget.CustomTextView;

/**
 * Displays the saved Wi-Fi Networks.
 * Allows user to Forget it.
 *
 */
public class WifiSavedNetworkActivity extends AppCompatActivity implements WifiSavedNetworkAdapter.OnWifiItemClickListener {

    private WifiSavedNetworkAdapter wifiListAdapter;

    private List<WifiNetworkItem> wifiItemList;
    private RelativeLayout emptyView;
    private LinearLayout containerDevices;
    private RecyclerView savedWifiListView;
    private BrandingConfiguration brandingConfigurationSettings;

    /**
     * Creates the list lazily, so callers never receive null.
     */
    private List<WifiNetworkItem> getFullWifiList() {
        if (wifiItemList == null) {
            wifiItemList = new ArrayList<>();
        }
        return wifiItemList;
    }

    @Override
    public boolean onLongClick(final View view, final int position) {
        return true;
    }

    private void init() {
        savedWifiListView = findViewById(R.id.scanResultlistView);
        containerDevices = findViewById(R.id.containerDevices);
        emptyView = findViewById(R.id.emptyView);
    }

    private void manageActionBar() {
        final View headerView = UiHelper.getHeaderView(this);
        final CustomTextView header = headerView.findViewById(R.id.tvHeaderTitle);
        header.setTextFont(UiHelper.loadFont(this, "textfonts/SourceSansPro-SemiBold.ttf"));
        header.setText(R.string.saved_networks);
        final View ivHeaderBack = headerView.findViewById(R.id.ivHeaderBack);
        // The header back arrow behaves like the system back button.
        ivHeaderBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                WifiSavedNetworkActivity.this.onBackPressed();
            }
        });
    }

    /**
     * Uses an iterator so that every item with the same SSID can be removed while the list is
     * being walked. A network that is currently connected is disconnected first. System-side
     * removal happens only when the item still holds a configuration. Resetting the state to NEW
     * and clearing the configuration makes onClick ignore the item from then on.
     */
    private void removeWifi(final WifiNetworkItem wni) {
        final Iterator<WifiNetworkItem> it = getFullWifiList().iterator();
        while (it.hasNext()) {
            final WifiNetworkItem wifiItem = it.next();
            if (wni.getSsid().equals(wifiItem.getSsid())) {
                it.remove();
            }
        }
        if (wni.getSsid().equals(WifiUtils.getConnectedSsid(this))) {
            WifiUtils.disconnect(this);
        }
        if (wni.getConfiguration() != null) {
            final boolean removedRes = WifiUtils.removeNetwork(wni.getSsid(), this);
            AppLog.log("[WifiActivity][removeWifi]",
                    "{MobiControlSettingsManager} remove network worked: " + removedRes);
        }

        WifiUtils.saveConfiguration(this);
        wni.setState(WifiNetworkItem.State.NEW);
        wni.setConfiguration(null);
        updateListView();
    }

    /**
     * Sorts in place by lowercase SSID and returns the same list, so "alpha" sorts before "Beta".
     */
    private List<WifiNetworkItem> sortAscOrder(final List<WifiNetworkItem> wifiListItems) {
        Collections.sort(wifiListItems, new Comparator() {
            @Override
            public int compare(final Object o, final Object t1) {
                return ((WifiNetworkItem) o).getSsid().toLowerCase().compareTo(((WifiNetworkItem) t1).getSsid().toLowerCase());
            }
        });
        return wifiListItems;
    }

    private void showAlertDialog(final WifiNetworkItem wni, final View view) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_DARK);
        final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The parent supplies layout params for inflation, and false keeps the dialog view from
        // being attached to it.
        final View alertDialogLayout = inflater.inflate(R.layout.popup_layout_saved, (ViewGroup) view.getParent(), false);
        alertDialog.setView(alertDialogLayout);

        final CustomTextView ssid = alertDialogLayout.findViewById(R.id.deviceNametxtVw);
        ssid.setText(wni.getSsid());
        final TextView btnConfirm = alertDialogLayout.findViewById(R.id.ok);
        final TextView ssidText = alertDialogLayout.findViewById(R.id.ssidtv);

        final CustomTextView securityTextView = alertDialogLayout.findViewById(R.id.security);
        securityTextView.setText(wni.getSecurity().getName());
        ssidText.setText(getResources().getString(R.string.security));

        btnConfirm.setText(getResources().getString(R.string.forget));

        final TextView btnCancel = alertDialogLayout.findViewById(R.id.cancel);
        btnCancel.setVisibility(View.VISIBLE);
        final AlertDialog dialog = alertDialog.create();

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The break after the first match is required: removing from the list inside a
                // for-each and then continuing would throw ConcurrentModificationException. Any
                // remaining duplicates, along with the system-side removal, are handled by
                // removeWifi below.
                for (final WifiNetworkItem itemToRemove : getFullWifiList()) {
                    if (itemToRemove.getSsid()
                            .equals(wni.getSsid())) {
                        getFullWifiList().remove(itemToRemove);
                        wifiListAdapter.setSelectedItem(null);
                        updateListView();
                        break;
                    }
                }
                wni.setState(WifiNetworkItem.State.NEW);
                removeWifi(wni);
                dialog.dismiss();

            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void updateListView() {
        if (wifiListAdapter == null) {
            // The annotated and filtered result replaces wifiItemList, so the adapter and
            // getFullWifiList share one list.
            wifiItemList = sortAscOrder(WifiUtils.filterNetworks(WifiUtils.annotateNetworks(this, getFullWifiList())));
            wifiListAdapter = new WifiSavedNetworkAdapter(wifiItemList, this, brandingConfigurationSettings);
            wifiListAdapter.setItemClickListener(this);
            savedWifiListView.setAdapter(wifiListAdapter);
        } else {
            wifiListAdapter.setItems(sortAscOrder(getFullWifiList()));
        }
        // The device container and the empty view are toggled so that exactly one of them is
        // visible.
        if (getFullWifiList().size() > 0) {
            containerDevices.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            containerDevices.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(final int position, final View view) {
        final WifiNetworkItem wni = (WifiNetworkItem) wifiListAdapter.getItem(position);
        // Items in the NEW state, which includes those just forgotten, open no dialog.
        if (wni.getState() == WifiNetworkItem.State.NEW) {
            return;
        }
        showAlertDialog(wni, view);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_saved_network);
        manageActionBar();
        brandingConfigurationSettings = new BrandingConfiguration();
        init();
        updateListView();
    }
}
