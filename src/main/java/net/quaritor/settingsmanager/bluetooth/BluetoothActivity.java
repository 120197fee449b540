/*
 * Shows and controls the device's Bluetooth radio: an on/off switch, a discoverability switch with
 * a countdown, a scan button, and two lists of paired and found devices. Setup runs only once
 * permissions are held and the page checks pass. It inflates the views, applies the restriction
 * flags, registers receivers for adapter state, bond state and link events, attaches listeners,
 * and may start a scan. Found devices arrive through a receiver registered per scan and go to the
 * available list, while bonded devices are loaded from the adapter into the paired list and
 * dropped from the available one. registerReceiver and unregisterReceiver are overridden to track
 * live receivers, so onDestroy can release them all without knowing which were registered.
 */
package net.quaritor.settingsmanager.bluetooth;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import app.settings.AppConfiguration;
import dagger.hilt.android.AndroidEntryPoint;
import databinding.ActivityBluetoothBinding;
import net.quaritor.settingsmanager.R;
import net.quaritor.settingsmanager.bluetooth.module.BluetoothAdapterProvider;
import net.quaritor.settingsmanager.common.AppConstants;
import net.quaritor.settingsmanager.common.customview.CustomSwitch;
import net.quaritor.settingsmanager.common.customview.CustomTextView;
import net.quaritor.settingsmanager.common.error.ErrorActivity;
import net.quaritor.settingsmanager.common.utill.ActionConstants.BluetoothActions;
import net.quaritor.settingsmanager.common.utill.AppLog;
import net.quaritor.settingsmanager.common.utill.LayoutUtils;
import net.quaritor.settingsmanager.common.utill.TypefaceCache;
import settings.bluetooth.CustomBluetoothManager;
import settings.permission.RuntimePermissionHelper;

/**
 * Bluetooth settings screen. Each control is gated by a restriction key read through
 * AppConfiguration: "bluetoothActivity", "btOnOff", "btScan", "btMakeVisible" and
 * "btPairUnpair". The screen keeps a paired list and an available list, and a device is meant to
 * sit in only one of them.
 */
@AndroidEntryPoint
public class BluetoothActivity extends Hilt_BluetoothActivity implements TimerCallback, DeviceFoundListener, BluetoothDeviceAdapter.DeviceClickListener {

    /**
     * Source of every restriction flag read on this screen and of the enrolment check in
     * isPageAllowed.
     */
    @Inject
    AppConfiguration appConfiguration;
    /**
     * Supplies the BluetoothAdapter; isPageAllowed stops setup when it returns null, so code
     * reached from setUpUI calls adapter() without a null check.
     */
    @Inject
    BluetoothAdapterProvider blueToothProvider;
    /**
     * Starts discovery; its boolean result decides whether the scan spinner is stopped at once.
     */
    @Inject
    CustomBluetoothManager customBluetoothManager;
    /**
     * Drives the discoverability countdown and calls back onTick and onFinish once
     * setUpNormalLayout sets this activity as its listener.
     */
    @Inject
    ConnectionTimer visibilityTimer;
    /**
     * Handed to both list adapters when they are created.
     */
    @Inject
    BluetoothProfileConnector bluetoothConnectionDisconnectionHelper;

    /**
     * Only set on API 23 and above, where runtime permissions exist.
     */
    private RuntimePermissionHelper runtimePermissionHelper;
    private static final String TAG = "soti";
    private TextView deviceName;
    private TextView notVisibleText;
    private CustomSwitch makeDiscoverableSwitch;
    private CustomSwitch bluetoothEnableSwitch;
    private RecyclerView devicesPairedListView;
    private RecyclerView devicesAvailableListView;
    private View containerPairedDevices;
    private View containerAvailableDevices;
    /**
     * Created on the first scan and reused; whether it is running is how the scan row tells a
     * Start tap from a Stop tap.
     */
    private ObjectAnimator imageViewObjectAnimator;
    private ImageView rotationalProgressBar;
    /**
     * Backing list of the paired adapter; the adapter is built over this list and is handed it
     * again through updateDevices after changes.
     */
    private List<BluetoothDevice> bluetoothPairedDeviceArrayList;
    private List<BluetoothDevice> bluetoothAvailableDeviceArrayList;
    private TextView discoverableTimeTxtView;
    /**
     * Request code that ties the discoverability request in makeSelfVisible to its result in
     * onActivityResult.
     */
    private static final int ENABLE_BLUETOOTH_DISCOVER = 2;
    private TextView scanDevicesText;
    private RelativeLayout emptybluetoothView;
    private RelativeLayout enabledBluetoothView;
    private RelativeLayout myBluetoothDeviceView;
    private View containerBluetoothScan;
    private BluetoothDeviceAdapter bluetoothPairedDeviceAdapter;
    private BluetoothDeviceAdapter bluetoothAvailableDeviceAdapter;
    /**
     * Receivers currently registered through the overridden registerReceiver; created on the first
     * registration.
     */
    private List<BroadcastReceiver> broadcastReceiversList;
    /**
     * Created on the first scan and reused; registered by startDeviceScanning and released by a
     * Stop tap or onDestroy.
     */
    private BluetoothDeviceDiscoveryReceiver deviceDiscoveryReceiver;
    private BluetoothStateMonitor bluetoothStateMonitor;
    private DeviceStateChangeReceiver deviceStateChangeReceiver;
    private BluetoothDeviceConnectivityReceiver deviceConnectivityReceiver;
    private CustomTextView noBluetoothDevicesAvailable;
    private ImageView offBluetoothImage;
    private LinearLayout emptyStringLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both lists exist before any setup path runs, because the switch and scan listeners clear
        // them directly.
        bluetoothAvailableDeviceArrayList = new ArrayList<>();
        bluetoothPairedDeviceArrayList = new ArrayList<>();

        initHeader(getString(R.string.bluetooth));

        // On API 23 and later setup waits for runtime permissions: when any are missing,
        // checkPermissions asks for them and setUpUI runs later from onRequestPermissionsResult
        // only if all are granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            runtimePermissionHelper = RuntimePermissionHelper.Companion.obtain(this);
            runtimePermissionHelper.setActivity(this);
            if (runtimePermissionHelper.hasAllPermissions()) {
                setUpUI();
            } else {
                runtimePermissionHelper.checkPermissions();
            }
        } else {
            setUpUI();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each call goes through the override below, which skips a receiver that is null or not
        // registered, such as the discovery receiver when no scan ran or after a Stop tap already
        // released it.
        unregisterReceiver(deviceDiscoveryReceiver);
        unregisterReceiver(bluetoothStateMonitor);
        unregisterReceiver(deviceStateChangeReceiver);
        unregisterReceiver(deviceConnectivityReceiver);
    }

    /**
     * Overridden to store references to all registered broadcast receiver for auto un-registering at onDestroy.
     *
     * @param broadcastReceiver
     *            - the receiver
     * @param intentFilter
     *            - the intent filter
     * @return intent
     */
    @Override
    public Intent registerReceiver(BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        if (broadcastReceiversList == null) {
            broadcastReceiversList = new ArrayList<>();
        }

        // A receiver already registered stays registered once, so one unregister releases it.
        if (broadcastReceiversList.contains(broadcastReceiver)) {
            // Callers in this class ignore the returned intent, so returning null here changes
            // nothing for them.
            return null;
        }
        broadcastReceiversList.add(broadcastReceiver);

        return super.registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Overridden to remove references of broadcast receiver on successful un-registered.
     *
     * @param broadcastReceiver
     *            - the receiver
     */
    @Override
    public void unregisterReceiver(BroadcastReceiver broadcastReceiver) {
        // Only receivers recorded by registerReceiver reach the platform call, so a second
        // unregister or a null receiver does nothing instead of raising IllegalArgumentException.
        if (broadcastReceiversList != null && broadcastReceiversList.contains(broadcastReceiver)) {
            broadcastReceiversList.remove(broadcastReceiver);
            super.unregisterReceiver(broadcastReceiver);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Only the discoverability request is handled. For that request the platform returns the
        // granted duration in seconds as the result code, so any value other than RESULT_CANCELED
        // means the user agreed and the countdown starts.
        if (requestCode == ENABLE_BLUETOOTH_DISCOVER) {
            if (resultCode == RESULT_CANCELED) {
                makeDiscoverableSwitch.setChecked(false);
            } else {
                startShowingCountdown();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Runs instead of recreation for changes the activity handles itself, so the existing
        // views are resized for the new configuration rather than re-inflated.
        super.onConfigurationChanged(newConfig);
        LayoutUtils.Companion.adjustImageSize(this, offBluetoothImage);
        LayoutUtils.Companion.applyPanelLayout(this, emptyStringLayout);
    }

    private void setUpUI() {
        // Order matters: views must be bound before restriction states are applied, and the switch
        // listeners are attached after the first setChecked calls, so setting the initial state
        // does not run the enable or disable code.
        if (isPageAllowed()) {
            setUpNormalLayout();
            setRestrictionBasedViewStatus();
            attachBroadcastReceivers();
            attachListeners();
            // Auto-scans on entry only when scanning is allowed; startDeviceScanningIfEnabled also
            // requires the adapter to be on.
            if (appConfiguration.getStoredBoolean(BluetoothActions.scanAction)) {
                startDeviceScanningIfEnabled();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        Map<String, Integer> perms = new HashMap<>();
        for (int i = 0; i < permissions.length; i++) {
            perms.put(permissions[i], grantResults[i]);
        }

        // Starts false so an empty result array finishes the screen; it ends true only when every
        // entry is PERMISSION_GRANTED, e.g. [GRANTED, DENIED] breaks out at the denial with false.
        boolean accessGranted = false;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                accessGranted = false;
                break;
            }
            accessGranted = true;
        }

        if(accessGranted) {
            setUpUI();
        }
        else {
            finish();
        }
    }

    private void setUpNormalLayout() {
        // Binding replaces any content set earlier; every other method reads the view fields bound
        // here, so this must run first.
        ActivityBluetoothBinding binding = ActivityBluetoothBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        makeDiscoverableSwitch = binding.switchMakeDiscoverable;
        bluetoothEnableSwitch = binding.swBluetoothEnable;
        scanDevicesText = binding.tvScanButton;
        devicesPairedListView = binding.rvBluetoothPairedDevices;
        devicesAvailableListView = binding.rvBluetoothAvailableDevices;
        devicesPairedListView.setLayoutManager(new LinearLayoutManager(this));
        devicesAvailableListView.setLayoutManager(new LinearLayoutManager(this));
        noBluetoothDevicesAvailable = binding.tvNoBluetoothDevicesAvailable;
        containerPairedDevices = binding.llContainerPairedDevices;
        containerAvailableDevices = binding.llContainerAvailableDevices;
        rotationalProgressBar = binding.imgRotationalProgressbar;
        discoverableTimeTxtView = binding.tvDiscoverableTime;
        deviceName = binding.tvDeviceName;
        notVisibleText = binding.tvDeviceVisibilityStatus;
        emptybluetoothView = binding.rlEmptyBluetoothView;
        enabledBluetoothView = binding.rlEnabledBluetoothView;
        myBluetoothDeviceView = binding.rlMyBluetoothDeviceView;
        containerBluetoothScan = binding.rlContainerBluetoothScan;
        offBluetoothImage = binding.imgOffBluetoothImage;
        LayoutUtils.Companion.adjustImageSize(this, offBluetoothImage);
        emptyStringLayout = binding.llEmpty;
        LayoutUtils.Companion.applyPanelLayout(this, emptyStringLayout);
        // Makes this activity the timer's listener, so onTick and onFinish update this screen's
        // views.
        visibilityTimer.setListener(this);

        // ConnectionTimer is a shared instance, so a countdown started earlier keeps running
        // across activity recreation. This restores the switch and label to match it.
        if (visibilityTimer.getRunning()) {
            makeDiscoverableSwitch.setChecked(true);
            discoverableTimeTxtView.setVisibility(View.VISIBLE);
            notVisibleText.setVisibility(View.GONE);
        }

    }

    private void setRestrictionBasedViewStatus() {
        // isBluetoothOnEnabled is the restriction flag for the on/off control while
        // isBluetoothEnabled is the radio's real state; a restricted switch is dimmed to half
        // opacity but still shows the real state.
        boolean isBluetoothOnEnabled = appConfiguration.getStoredBoolean(BluetoothActions.onOffAction);
        BluetoothAdapter bluetoothAdapter = blueToothProvider.adapter();
        boolean isBluetoothEnabled = bluetoothAdapter.isEnabled();
        if (isBluetoothOnEnabled) {
            bluetoothEnableSwitch.setEnabled(true);
            bluetoothEnableSwitch.setAlpha(1.0f);
        } else {
            bluetoothEnableSwitch.setEnabled(false);
            bluetoothEnableSwitch.setAlpha(0.5f);
        }
        bluetoothEnableSwitch.setChecked(isBluetoothEnabled);
        updateBluetoothStatusLabel();

        // Scanning is offered only when the restriction allows it and the radio is on; with
        // scanning allowed but the radio off, the available list is hidden and the scan row drops
        // to 0.4 opacity.
        boolean isDeviceScanEnable = false;
        if (appConfiguration.getStoredBoolean(BluetoothActions.scanAction)) {
            if (isBluetoothEnabled) {
                isDeviceScanEnable = true;
            }
        }

        containerAvailableDevices.setVisibility(isDeviceScanEnable ? View.VISIBLE : View.GONE);
        setEnabledView(containerBluetoothScan, isDeviceScanEnable);

        boolean isMakeVisibleEnable = appConfiguration.getStoredBoolean(BluetoothActions.makeVisibleAction);

        // Visibility also needs the radio on, matching the switch listener, which only sends the
        // request while the adapter is enabled.
        if (isMakeVisibleEnable && isBluetoothEnabled) {
            makeDiscoverableSwitch.setAlpha(1.0f);
            makeDiscoverableSwitch.setEnabled(true);
        } else {
            makeDiscoverableSwitch.setAlpha(0.5f);
            makeDiscoverableSwitch.setEnabled(false);
        }

        // The device name is greyed when making visible is restricted, whatever the radio state.
        deviceName.setTextColor(isMakeVisibleEnable ? Color.parseColor("#292929") : Color.GRAY);
        deviceName.setText(bluetoothAdapter.getName());


        // The switch was just set from the adapter state, so this branch follows the radio: on
        // shows the device and scan sections and the paired list if pairing is allowed; off shows
        // only the empty view.
        if(bluetoothEnableSwitch.isChecked()) {
            if (appConfiguration.getStoredBoolean(BluetoothActions.pairUnpairAction)) {
                containerPairedDevices.setVisibility(View.VISIBLE);
            } else {
                containerPairedDevices.setVisibility(View.GONE);
            }

            emptybluetoothView.setVisibility(View.GONE);
            enabledBluetoothView.setVisibility(View.VISIBLE);
            containerBluetoothScan.setVisibility(View.VISIBLE);
            myBluetoothDeviceView.setVisibility(View.VISIBLE);

        }else{
           emptybluetoothView.setVisibility(View.VISIBLE);
           enabledBluetoothView.setVisibility(View.GONE);
           containerBluetoothScan.setVisibility(View.GONE);
           myBluetoothDeviceView.setVisibility(View.GONE);
           containerPairedDevices.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the paired adapter once, with type 1 that onClick uses to recognise its rows;
     * receivers call this before using the adapter because a link event can arrive before any scan
     * built it.
     */
    private void initialisePairedAdapter() {
        if (bluetoothPairedDeviceAdapter == null) {
            bluetoothPairedDeviceAdapter = new BluetoothDeviceAdapter(this, bluetoothPairedDeviceArrayList,
                    appConfiguration, bluetoothConnectionDisconnectionHelper, null,false,1);
            devicesPairedListView.setAdapter(bluetoothPairedDeviceAdapter);
            bluetoothPairedDeviceAdapter.setDeviceClickListener(this);
        }
    }

    /**
     * Disabled views are drawn at 0.4 opacity, a different value from the 0.5 used for the
     * switches.
     */
    private void setEnabledView(View view, boolean isEnabled) {
        if (isEnabled) {
            view.setAlpha(1f);
        } else {
            view.setAlpha(0.4f);
        }
        view.setEnabled(isEnabled);
    }

    /**
     * Three outcomes: the screen finishes when the page is restricted or there is no adapter. It
     * gives way to the error screen when no trusted, enrolled agent is found. Only the remaining
     * case returns true, which guarantees a non-null adapter to the callers of setUpUI.
     */
    private boolean isPageAllowed() {
        boolean isBluetoothAllowed = false;

        if (!appConfiguration.getStoredBoolean(BluetoothActions.activityAction)) {
            this.finish();
        } else if (!appConfiguration.isEnrolledWithTrustedAgent()) {
            ErrorActivity.Companion.launch(this);
        } else if (blueToothProvider.adapter() == null) {
            this.finish();
        } else {
            isBluetoothAllowed = true;
        }

        return isBluetoothAllowed;
    }

    /**
     * Label text and font are the same in every state; they are reapplied whenever the switch
     * changes.
     */
    private void updateBluetoothStatusLabel() {
        bluetoothEnableSwitch.setText(getString(R.string.bluetooth));
        bluetoothEnableSwitch.setTextFont(TypefaceCache.Companion.loadTypeface(this, AppConstants.FONT_SEMIBOLD_PATH));
    }

    /**
     * After the paired list changes, updateAvailableDevicesList drops the same device from the
     * available list.
     */
    private void addDeviceToPairedList(BluetoothDevice device) {
        if (bluetoothPairedDeviceArrayList == null) {
            bluetoothPairedDeviceArrayList = new ArrayList<>();
        }

        // contains and indexOf use BluetoothDevice.equals. A device already present is replaced by
        // the new object at its old index, so row order is kept: with [A, B, C] and a fresh B the
        // list stays [A, B, C], now holding the new B.
        if (!bluetoothPairedDeviceArrayList.contains(device)) {
            bluetoothPairedDeviceArrayList.add(device);
        } else {
            int index = bluetoothPairedDeviceArrayList.indexOf(device);
            bluetoothPairedDeviceArrayList.remove(device);
            bluetoothPairedDeviceArrayList.add(index, device);
        }

        notifyPairedBluetoothListAdapter();
        updateAvailableDevicesList(device);
    }

    private void notifyPairedBluetoothListAdapter() {
        // The first notification builds the adapter over the current list instead of calling
        // updateDevices.
        if (bluetoothPairedDeviceAdapter == null) {
            initialisePairedAdapter();
        } else {
            bluetoothPairedDeviceAdapter.updateDevices(bluetoothPairedDeviceArrayList);
        }
    }

    /**
     * The available adapter is notified even when nothing was removed, which also creates it on
     * first use.
     */
    private void updateAvailableDevicesList(BluetoothDevice device) {
        if (bluetoothAvailableDeviceArrayList.contains(device)) {
            bluetoothAvailableDeviceArrayList.remove(device);
        }
        notifyAvailableBluetoothListAdapter();
    }

    /**
     * Register the bluetooth related broadcast receivers for bluetooth components state changes
     */
    private void attachBroadcastReceivers() {
        // BluetoothAdapter state changes
        bluetoothStateMonitor = new BluetoothStateMonitor();
        // These three receivers live for the whole screen and are released in onDestroy; the
        // discovery receiver is handled per scan instead.
        registerReceiver(bluetoothStateMonitor, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        deviceStateChangeReceiver = new DeviceStateChangeReceiver();
        registerReceiver(deviceStateChangeReceiver, new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED));
        deviceConnectivityReceiver = new BluetoothDeviceConnectivityReceiver();
        registerReceiver(deviceConnectivityReceiver, getConnectionIntentFilters());
    }

    /**
     * ACL events report the low-level link to a remote device coming up, going down, or about to
     * go down.
     */
    private IntentFilter getConnectionIntentFilters() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED);
        return intentFilter;
    }

    private void attachListeners() {
        // Turning on starts the radio when needed and, if scanning is allowed, empties both lists
        // and starts a fresh scan; turning off stops the radio and unchecks discoverability.
        bluetoothEnableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateBluetoothStatusLabel();
                final BluetoothAdapter bluetoothAdapter = blueToothProvider.adapter();
                if (isChecked) {
                    if (!bluetoothAdapter.isEnabled()) {
                        // enable() returns before the radio is on; the state receiver refreshes
                        // the layout when the on state arrives.
                        bluetoothAdapter.enable();
                    }

                    if (appConfiguration.getStoredBoolean(BluetoothActions.scanAction)) {
                        bluetoothAvailableDeviceArrayList.clear();
                        bluetoothPairedDeviceArrayList.clear();

                        if(bluetoothAvailableDeviceAdapter != null) {
                            bluetoothAvailableDeviceAdapter.refresh();
                        }

                        if(bluetoothPairedDeviceAdapter != null) {
                            bluetoothPairedDeviceAdapter.refresh();
                        }

                        // Scans only if the adapter already reports enabled at this moment;
                        // otherwise nothing starts here.
                        startDeviceScanningIfEnabled();
                    }
                } else {
                    if (bluetoothAdapter.isEnabled()) {
                        bluetoothAdapter.disable();
                        makeDiscoverableSwitch.setChecked(false);
                    }
                }
            }
        });

        // The same row acts as Start and Stop: a running spinner means a scan is in progress, so a
        // tap stops the spinner and unregisters the discovery receiver, and later found events are
        // no longer received; otherwise both lists are cleared and a new scan starts.
        containerBluetoothScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageViewObjectAnimator != null && imageViewObjectAnimator.isRunning()) {
                    hideScanProgressBar();
                    unregisterReceiver(deviceDiscoveryReceiver);
                } else {

                    bluetoothPairedDeviceArrayList.clear();
                    bluetoothAvailableDeviceArrayList.clear();

                    if(bluetoothAvailableDeviceAdapter != null) {
                        bluetoothAvailableDeviceAdapter.refresh();
                    }

                    if(bluetoothPairedDeviceAdapter != null) {
                        bluetoothPairedDeviceAdapter.refresh();
                    }

                    showScanningProgressBar();
                    // Begins discovery and then reloads the bonded devices into the cleared paired
                    // list.
                    startAddingDevicesToList();
                }
            }
        });

        // An empty click listener makes the off-state view clickable, so it takes taps on itself.
        emptybluetoothView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Checking requests visibility only while the radio is on; unchecking stops and clears the
        // countdown.
        makeDiscoverableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                BluetoothAdapter adapter = blueToothProvider.adapter();
                if (isChecked) {
                    if (adapter.isEnabled()) {
                        makeSelfVisible();
                    }
                } else {
                    stopShowingCountdown();
                }
            }
        });
    }

    /**
     * Opens the platform discoverability request; the answer returns through onActivityResult
     * under ENABLE_BLUETOOTH_DISCOVER.
     */
    private void makeSelfVisible() {
        Intent discoverableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
        // Requests 120 seconds of discoverability. The on-screen countdown comes from
        // visibilityTimer, not from this value.
        discoverableIntent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 120);
        startActivityForResult(discoverableIntent, ENABLE_BLUETOOTH_DISCOVER);
    }

    /**
     * Used by the scan row; it starts discovery before loading bonded devices, the reverse order
     * of startDeviceScanningIfEnabled.
     */
    private void startAddingDevicesToList() {
        startDeviceScanning();
        addBondedDevices();
    }

    /**
     * Reads the current bonds from the adapter and merges them into the paired list; each device
     * added there is also removed from the available list.
     */
    private void addBondedDevices() {
        Set<BluetoothDevice> bondedDeviceSet = blueToothProvider.adapter().getBondedDevices();

        updatePairedDeviceList(new ArrayList<>(bondedDeviceSet));
    }

    /**
     * Shows the spinner first, so a refused discovery, which hides it at once in
     * startDeviceScanning, leaves the row reading Scan.
     */
    private void startDeviceScanningIfEnabled() {
        BluetoothAdapter adapter = blueToothProvider.adapter();
        if (adapter.isEnabled()) {
            showScanningProgressBar();
            addBondedDevices();
            startDeviceScanning();
        }
    }

    /**
     * An empty bond set only hides the paired section; existing entries in the paired list stay.
     */
    private void updatePairedDeviceList(List<BluetoothDevice> bluetoothDeviceList) {
        if (bluetoothDeviceList.isEmpty()) {
            containerPairedDevices.setVisibility(View.GONE);
        } else {
            containerPairedDevices.setVisibility(View.VISIBLE);

            for (BluetoothDevice device : bluetoothDeviceList) {
                addDeviceToPairedList(device);
            }
        }
    }


    /**
     * Fills the header from getHeaderView with the title and a back icon that behaves like the
     * system back action.
     */
    private void initHeader(String title) {
        View headingLayout = getHeaderView();
        CustomTextView heading = headingLayout.findViewById(R.id.tvTitle);
        heading.setTextFont(TypefaceCache.Companion.loadTypeface(this, AppConstants.FONT_SEMIBOLD_PATH));
        heading.setText(title);
        View backIcon = headingLayout.findViewById(R.id.ivBack);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Listens for the app's own found and finished actions from BluetoothActions; since
     * registerReceiver ignores a receiver already registered, a repeated scan keeps the earlier
     * registration.
     */
    private void startDeviceScanning() {
        if (deviceDiscoveryReceiver == null) {
            deviceDiscoveryReceiver = new BluetoothDeviceDiscoveryReceiver();
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothActions.deviceFoundAction);
        intentFilter.addAction(BluetoothActions.discoveryFinishedAction);

        registerReceiver(deviceDiscoveryReceiver, intentFilter);

        // A scan the agent refuses or cannot start never reports its end.
        if (!customBluetoothManager.startDiscovery()) {
            hideScanProgressBar();
        }
    }

    /**
     * The label reads Stop while the icon turns one full circle every 800 ms at constant speed,
     * repeating until hideScanProgressBar ends it.
     */
    private void showScanningProgressBar() {

        scanDevicesText.setText(R.string.stop);

        if (imageViewObjectAnimator == null) {
            imageViewObjectAnimator = ObjectAnimator.ofFloat(rotationalProgressBar, "rotation", 0f, 360f);
            imageViewObjectAnimator.setDuration(800);
            imageViewObjectAnimator.setInterpolator(new LinearInterpolator());
            imageViewObjectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        }

        imageViewObjectAnimator.start();
    }

    /**
     * end() jumps the rotation to its final 360 degrees, which looks the same as the start. It
     * needs the animator built by showScanningProgressBar; every caller in this class runs after
     * that.
     */
    private void hideScanProgressBar() {
        scanDevicesText.setText(R.string.Scan);
        imageViewObjectAnimator.end();
    }

    @Override
    public void isDeviceFound(boolean deviceFound) {
        noBluetoothDevicesAvailable.setVisibility(deviceFound ? View.GONE : View.VISIBLE);
        noBluetoothDevicesAvailable.setTextFont(TypefaceCache.Companion.loadTypeface(this, AppConstants.FONT_REGULAR_PATH));
    }

    @Override
    public void onFinish() {
        makeDiscoverableSwitch.setChecked(false);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        discoverableTimeTxtView.setText(getResources().getString(R.string.bluetooth_visibility_msg) + " " + Long.toString(millisUntilFinished / 1000)
                + " " + getResources().getString(R.string.seconds));
    }

    /**
     * Matches by hardware address string rather than equals, so another object for the same device
     * still counts as present.
     */
    private boolean isFoundInList(List<BluetoothDevice> list, BluetoothDevice newDevice) {
        for (BluetoothDevice device : list) {
            if (device.getAddress().equals(newDevice.getAddress())) {
                return true;
            }
        }
        return false;
    }



    /**
     * Start showing the count down on console (UI) for discovery timeout. before timeout system will become non-discoverable.
     */
    private void startShowingCountdown() {
        // Swaps the not-visible text for the countdown label and starts the shared timer; its
        // ticks then fill in the label.
        discoverableTimeTxtView.setVisibility(View.VISIBLE);
        notVisibleText.setVisibility(View.GONE);
        visibilityTimer.start();
    }

    /**
     * Also marks the timer not running, which is the flag setUpNormalLayout reads, so a recreated
     * screen does not restore the switch as on.
     */
    private void stopShowingCountdown() {
        discoverableTimeTxtView.setText("");
        discoverableTimeTxtView.setVisibility(View.GONE);
        notVisibleText.setVisibility(View.VISIBLE);
        visibilityTimer.cancel();
        visibilityTimer.setRunning(false);
    }

    @Override
    public void onClick(int position, int type, View v) {
        if(appConfiguration.getStoredBoolean(BluetoothActions.pairUnpairAction)) {
            if (type == 2) {
                BluetoothDevice bluetoothDevice = (BluetoothDevice) bluetoothAvailableDeviceAdapter.getItem(position);
                // A bonded device toggles its connection through the paired adapter; a device
                // neither bonded nor bonding is paired after its row is marked as pairing; a
                // device already bonding is left alone.
                if(bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED) {
                    Log.e(TAG, "OnItemClick initiating connect or disconnect");
                    bluetoothPairedDeviceAdapter.toggleConnection(bluetoothDevice, v);
                } else {
                    if(bluetoothDevice.getBondState() != BluetoothDevice.BOND_BONDING) {
                        // Failures while marking the row or starting pairing are logged and the
                        // tap is dropped.
                        try {
                            TextView status = v.findViewById(R.id.tvStatus);
                            status.setVisibility(View.VISIBLE);
                            status.setText(getResources().getString(R.string.pairing));
                            status.invalidate();
                            bluetoothAvailableDeviceAdapter.pairDevice(bluetoothDevice);
                        } catch (Exception e) {
                            AppLog.INSTANCE.logErrorDetail("[BluetoothActivity][attachListeners]", "Cant create bonded devices " + e);
                        }
                    }
                }
            } else if (type == 1) {
                // Same handling for paired rows, with the device looked up in the paired adapter.
                BluetoothDevice bluetoothDevice = (BluetoothDevice) bluetoothPairedDeviceAdapter.getItem(position);
                if(bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED) {
                    Log.e(TAG, "OnItemClick initiating connect or disconnect");
                    bluetoothPairedDeviceAdapter.toggleConnection(bluetoothDevice, v);
                } else {
                    if(bluetoothDevice.getBondState() != BluetoothDevice.BOND_BONDING) {
                        try {
                            TextView status = v.findViewById(R.id.tvStatus);
                            status.setVisibility(View.VISIBLE);
                            status.setText(getResources().getString(R.string.pairing));
                            status.invalidate();
                            bluetoothAvailableDeviceAdapter.pairDevice(bluetoothDevice);
                        } catch (Exception e) {
                            AppLog.INSTANCE.logErrorDetail("[BluetoothActivity][attachListeners]", "Cant create bonded devices " + e);
                        }
                    }
                }
            }
        }
    }

    private void notifyAvailableBluetoothListAdapter() {
        // Builds the available adapter once with type 2, which onClick relies on; later calls hand
        // it the changed list through updateDevices.
        if (bluetoothAvailableDeviceAdapter == null) {
            bluetoothAvailableDeviceAdapter = new BluetoothDeviceAdapter(BluetoothActivity.this, bluetoothAvailableDeviceArrayList,
                    appConfiguration, bluetoothConnectionDisconnectionHelper, this, true, 2);
            devicesAvailableListView.setAdapter(bluetoothAvailableDeviceAdapter);
            bluetoothAvailableDeviceAdapter.setDeviceClickListener(this);
        } else {
            bluetoothAvailableDeviceAdapter.updateDevices(bluetoothAvailableDeviceArrayList);
        }
    }

    /**
     * Handles broadcasts from the filter set in startDeviceScanning: a found device goes to
     * addDeviceToList and a finished scan stops the spinner; scan mode changes are only logged.
     */
    private class BluetoothDeviceDiscoveryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothActions.deviceFoundAction.equals(intent.getAction())) {
                BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                addDeviceToList(bluetoothDevice);
            } else if (BluetoothActions.discoveryFinishedAction.equals(intent.getAction())) {
                hideScanProgressBar();
            }
            else if(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED.equals(intent.getAction())){
                int scanMode = intent.getIntExtra(BluetoothAdapter.EXTRA_SCAN_MODE,BluetoothAdapter.ERROR);
                switch(scanMode){
                    case BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE:
                        Log.e(TAG, "Event BluetoothAdapter.ACTION_SCAN_MODE_CHANGED " +
                                " SCAN_MODE_CONNECTABLE_DISCOVERABLE "+ scanMode);
                        break;
                    case BluetoothAdapter.SCAN_MODE_CONNECTABLE:
                        Log.e(TAG, "Event BluetoothAdapter.ACTION_SCAN_MODE_CHANGED " +
                                " SCAN_MODE_CONNECTABLE "+ scanMode);
                        break;
                    case BluetoothAdapter.SCAN_MODE_NONE:
                        Log.e(TAG, "Event BluetoothAdapter.ACTION_SCAN_MODE_CHANGED " +
                                " SCAN_MODE_NONE "+ scanMode);
                        break;
                }
                Log.e(TAG,"Event BluetoothAdapter.ACTION_SCAN_MODE_CHANGED " + " mode " + scanMode);
            }
        }
    }

    /**
     * Devices already in the paired list, by address, are skipped, so a bonded device found during
     * a scan stays only in the paired list.
     */
    private void addDeviceToList(BluetoothDevice bluetoothDevice) {
        if( bluetoothAvailableDeviceArrayList == null )
            bluetoothAvailableDeviceArrayList = new ArrayList<>();
        // While the paired list is empty, bonded devices are loaded first so the address check
        // below has entries to compare against.
        if( bluetoothPairedDeviceArrayList.isEmpty() ) {
            addBondedDevices();
        }
        if( isFoundInList(bluetoothPairedDeviceArrayList, bluetoothDevice) ) {
            Log.e(TAG,"addDeviceToList Already exist in paired list");
        }else{
            Log.e(TAG,"addDeviceToList Not exist in paired list"+bluetoothDevice.getName());

            // Same replace-in-place step as the paired list, so a device found twice keeps its row
            // position.
            if (!bluetoothAvailableDeviceArrayList.contains(bluetoothDevice)) {
                bluetoothAvailableDeviceArrayList.add(bluetoothDevice);
            }
            else{
                int index = bluetoothAvailableDeviceArrayList.indexOf(bluetoothDevice);
                bluetoothAvailableDeviceArrayList.remove(bluetoothDevice);
                bluetoothAvailableDeviceArrayList.add(index, bluetoothDevice);
            }

            notifyAvailableBluetoothListAdapter();
        }
    }

    /**
     * Every adapter state, including the turning states, refreshes the layout through
     * setRestrictionBasedViewStatus.
     */
    private class BluetoothStateMonitor extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing state extra gives -1, which matches no case and is ignored.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
            switch (state) {
                case BluetoothAdapter.STATE_OFF:
                    setRestrictionBasedViewStatus();
                    // Off also ends discoverability, so the countdown is stopped and the timer
                    // marked not running.
                    stopShowingCountdown();
                    break;
                case BluetoothAdapter.STATE_ON:
                    setRestrictionBasedViewStatus();
                    break;
                case BluetoothAdapter.STATE_TURNING_ON:
                    setRestrictionBasedViewStatus();
                    break;
                case BluetoothAdapter.STATE_TURNING_OFF:
                    setRestrictionBasedViewStatus();
                    break;
            }
        }
    }

    private class DeviceStateChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Bond changes are followed only when pairing is allowed.
            if(appConfiguration.getStoredBoolean(BluetoothActions.pairUnpairAction)) {
                String action = intent.getAction();
                if (!BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                    return;
                }
                int newBondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);
                int previousBondState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.ERROR);
                BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // BONDING to BONDED is a finished pairing. If the paired adapter exists and the
                // device is not yet in the paired list, a connection is started; either way the
                // bonded set is reloaded, which moves the device into the paired list and out of
                // the available list.
                if (newBondState == BluetoothDevice.BOND_BONDED && previousBondState == BluetoothDevice.BOND_BONDING) {
                    Log.e(TAG, "DeviceStateChangeReceiver Device Paired "+bluetoothDevice.getName());
                    if (bluetoothPairedDeviceAdapter != null
                            && !bluetoothPairedDeviceArrayList.contains(bluetoothDevice)) {
                        Log.e(TAG, "Initiating Connection requested");
                        bluetoothPairedDeviceAdapter.connectDevice(BluetoothAdapter.getDefaultAdapter(), context, bluetoothDevice, true, true);
                    } else {
                        Log.e(TAG, "Connection requested already");
                    }
                        addBondedDevices();
                } else if (newBondState == BluetoothDevice.BOND_NONE && previousBondState == BluetoothDevice.BOND_BONDED) {
                    Log.e(TAG, "DeviceStateChangeReceiver Device Unpaired "+bluetoothDevice.getName());
                    removeDeviceFromPairedList(bluetoothDevice);
                }
            }
        }

        /**
         * Moves the device back to the available list, creating either adapter that does not
         * exist yet.
         */
        private void removeDeviceFromPairedList(BluetoothDevice bluetoothDevice) {
            bluetoothPairedDeviceArrayList.remove(bluetoothDevice);
            bluetoothAvailableDeviceArrayList.add(bluetoothDevice);

            // The paired section is hidden once its last device is removed.
            if(bluetoothPairedDeviceArrayList.isEmpty()) {
                containerPairedDevices.setVisibility(View.GONE);
            } else {
                containerPairedDevices.setVisibility(View.VISIBLE);
            }

            notifyPairedBluetoothListAdapter();
            notifyAvailableBluetoothListAdapter();
        }
    }

/////////////////////////////////////////// Connectivity Receiver /////////////////////////////////////

    private class BluetoothDeviceConnectivityReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A broadcast without an action is dropped before the device extra is read.
            if (action == null) {
                return;
            }

            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            int deviceBondState = device.getBondState();

            switch(action) {
                case BluetoothDevice.ACTION_ACL_CONNECTED:
                    Log.e(TAG,"Connectivity Receiver Action - Connected "+device.getName()+" - "+deviceBondState);
                    // Each branch makes sure the paired adapter exists first, because link events
                    // can come before any scan built it.
                    initialisePairedAdapter();
                    // Only bonded devices get their connection followed through the paired
                    // adapter; a link to an unbonded device is only logged.
                    if(deviceBondState == BluetoothDevice.BOND_BONDED) {
                        Log.e(TAG, "Listening for states....");
                        bluetoothPairedDeviceAdapter.connectDevice(blueToothProvider.adapter(), BluetoothActivity.this, device,false, false);
                    }
                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    initialisePairedAdapter();
                    // The disconnect is marked in the paired adapter, and the available adapter,
                    // if built, is given its list again so its rows redraw.
                    bluetoothPairedDeviceAdapter.updateConnectionState(device, false);
                    if(bluetoothAvailableDeviceAdapter != null) {
                        bluetoothAvailableDeviceAdapter.updateDevices(bluetoothAvailableDeviceArrayList);
                    }
                    Log.e(TAG,"Connectivity Receiver Action - Disconnected "+device.getName()+" - "+deviceBondState);
                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED:
                    initialisePairedAdapter();
                    Log.e(TAG,"Connectivity Receiver Action - Disconnect Requested "+device.getName()+" - "+deviceBondState);
                    break;
            }
        }
    }

////////////////////////////////////////////////////////////////////////////////////////////////////////
}
