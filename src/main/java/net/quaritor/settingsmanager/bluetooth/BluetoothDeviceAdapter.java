/*
 * Backs a RecyclerView with Bluetooth devices, showing each device's name (or address) and a
 * status label. The label comes from connectionStates, which maps each device address to a string
 * resource id. That map changes only through connectDevice, updateConnectionState and the
 * adapter's own bookkeeping, and every change rebinds all rows. Connect and disconnect requests go
 * through BluetoothProfileConnector, using the input-device profile for peripherals and A2DP plus
 * headset for any other device. The DeviceFoundListener hears whether the list is non-empty at
 * construction and after each refresh or list replacement.
 */
package net.quaritor.settingsmanager.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.settings.AppConfiguration;
import databinding.BluetoothListItemBinding;
import net.quaritor.settingsmanager.R;
import net.quaritor.settingsmanager.common.utill.ActionConstants.BluetoothActions;
import net.quaritor.settingsmanager.common.utill.AppLog;

/**
 * Rows of the paired list (type 1) or the available list (type 2). A row click goes to the
 * DeviceClickListener with the list type; the icon at the end of a paired row unpairs the device
 * when "btPairUnpair" allows it. The connection state of each device is told by the screen.
 */
public class BluetoothDeviceAdapter extends RecyclerView.Adapter<BluetoothDeviceAdapter.DeviceViewHolder> {

    /**
     * position is the holder's adapter position at click time, and type is the value given to the
     * constructor.
     */
    public interface DeviceClickListener {
        void onClick(int position, int type, View v);
    }

    private final Context context;
    /**
     * Must be non-null, because getItemCount and notifyDeviceFound call size and isEmpty on it.
     * updateDevices swaps in the new list as it is passed.
     */
    private List<BluetoothDevice> devices;
    private final AppConfiguration appConfiguration;
    private final BluetoothProfileConnector profileConnector;
    private final DeviceFoundListener deviceFoundListener;
    /**
     * When true, the end icon is hidden, so a device can only be unpaired from an adapter built
     * with false.
     */
    private final boolean available;
    private final int type;
    private DeviceClickListener deviceClickListener;
    // Status text of the devices connecting or connected, by address.
    private final Map<String, Integer> connectionStates = new HashMap<>();

    /**
     * The constructor already reports the found state, so the listener is called once before any
     * refresh.
     */
    public BluetoothDeviceAdapter(Context context, List<BluetoothDevice> devices, AppConfiguration appConfiguration,
                                  BluetoothProfileConnector profileConnector, DeviceFoundListener deviceFoundListener,
                                  boolean available, int type) {
        this.context = context;
        this.devices = devices;
        this.appConfiguration = appConfiguration;
        this.profileConnector = profileConnector;
        this.deviceFoundListener = deviceFoundListener;
        this.available = available;
        this.type = type;
        notifyDeviceFound();
    }

    public void setDeviceClickListener(DeviceClickListener deviceClickListener) {
        this.deviceClickListener = deviceClickListener;
    }

    /**
     * connectionStates is keyed by address and is not cleared here, so a device that reappears in
     * the new list keeps its status label.
     */
    public void updateDevices(List<BluetoothDevice> devices) {
        this.devices = devices;
        refresh();
    }

    /**
     * notifyDataSetChanged rebinds every row, so any status text set straight on a view is
     * overwritten by the stored state.
     */
    public void refresh() {
        notifyDataSetChanged();
        notifyDeviceFound();
    }

    /**
     * A position outside the list throws IndexOutOfBoundsException from List.get.
     */
    public Object getItem(int position) {
        return devices.get(position);
    }

    public void pairDevice(BluetoothDevice device) {
        // The boolean from createBond is dropped, so an immediate failure is not reported here.
        device.createBond();
    }

    /**
     * Disconnects a connected device, otherwise connects it; the row shows the request until the
     * link state changes.
     */
    public void toggleConnection(BluetoothDevice device, View view) {
        // Integer.valueOf boxes the id so that equals compares values. A missing entry gives null,
        // which is not equal, so connect is true. A device marked as connecting also gets connect
        // = true and is asked to connect again.
        boolean connect = !Integer.valueOf(R.string.bluetooth_connected).equals(connectionStates.get(device.getAddress()));
        ((TextView) view.findViewById(R.id.tvStatus)).setText(connect ? R.string.bluetooth_connecting : R.string.bluetooth_disconnecting);
        // The label set above lives only on the view. The next rebind replaces it with the stored
        // state unless connectDevice or updateConnectionState has stored one.
        requestProfiles(context, device, connect);
    }

    /**
     * With initiate, discovery stops and the device's profiles are asked to connect. The device is
     * then shown as connecting or, once its link is up, as connected.
     */
    public void connectDevice(BluetoothAdapter bluetoothAdapter, Context context, BluetoothDevice device,
                              boolean initiate, boolean connecting) {
        if (initiate) {
            bluetoothAdapter.cancelDiscovery();
            requestProfiles(context, device, true);
        }
        // The state is recorded even when initiate is false, so the screen can mark a link it did
        // not start.
        connectionStates.put(device.getAddress(), connecting ? R.string.bluetooth_connecting : R.string.bluetooth_connected);
        notifyDataSetChanged();
    }

    public void updateConnectionState(BluetoothDevice device, boolean connected) {
        if (connected) {
            connectionStates.put(device.getAddress(), R.string.bluetooth_connected);
        } else {
            // Removing the entry clears the row's label, and the next toggleConnection on this
            // device will ask to connect.
            connectionStates.remove(device.getAddress());
        }
        notifyDataSetChanged();
    }

    // Input devices go through the input-device profile; any other device through A2DP and
    // headset, each of which toggles the device.
    private void requestProfiles(Context context, BluetoothDevice device, boolean connect) {
        BluetoothClass bluetoothClass = device.getBluetoothClass();
        // A null class is not treated as a peripheral and falls to the A2DP and headset branch.
        if (bluetoothClass != null && bluetoothClass.getMajorDeviceClass() == BluetoothClass.Device.Major.PERIPHERAL) {
            profileConnector.connectOrDisconnectInputDevice(device, context,
                    BluetoothProfileConnector.Companion.getInputDeviceConstant(), connect);
        } else {
            // The connect flag is not passed on this branch.
            profileConnector.connectDevice(device, context, BluetoothProfile.A2DP);
            profileConnector.connectDevice(device, context, BluetoothProfile.HEADSET);
        }
    }

    private void unpairDevice(BluetoothDevice device) {
        // When the setting is off, tapping the icon does nothing and gives no feedback.
        if (appConfiguration.getStoredBoolean(BluetoothActions.pairUnpairAction)) {
            try {
                // removeBond is looked up by name at runtime. A failed lookup or call is logged
                // and swallowed, and the list is not refreshed.
                BluetoothDevice.class.getMethod("removeBond").invoke(device);
            } catch (Exception e) {
                AppLog.INSTANCE.logErrorDetail("[BluetoothDeviceAdapter][unpairDevice]", "Cant remove bond " + e);
            }
        }
    }

    private void notifyDeviceFound() {
        if (deviceFoundListener != null) {
            deviceFoundListener.isDeviceFound(!devices.isEmpty());
        }
    }

    @NonNull
    @Override
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only for layout params.
        return new DeviceViewHolder(BluetoothListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceViewHolder holder, int position) {
        BluetoothDevice device = devices.get(position);
        String name = device.getName();
        holder.binding.tvSSID.setText(name != null ? name : device.getAddress());
        Integer state = connectionStates.get(device.getAddress());
        holder.binding.tvStatus.setText(state != null ? context.getString(state) : "");
        holder.binding.ivMore.setVisibility(available ? View.GONE : View.VISIBLE);
        // Both listeners are set again on every bind, so they capture the device now shown in this
        // holder, not one from an earlier bind.
        holder.binding.ivMore.setOnClickListener(v -> unpairDevice(device));
        holder.binding.getRoot().setOnClickListener(v -> {
            if (deviceClickListener != null) {
                // The position is read at click time and can be RecyclerView.NO_POSITION (-1) if
                // the row was removed before the click.
                deviceClickListener.onClick(holder.getAdapterPosition(), type, v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    static class DeviceViewHolder extends RecyclerView.ViewHolder {
        final BluetoothListItemBinding binding;

        DeviceViewHolder(BluetoothListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
