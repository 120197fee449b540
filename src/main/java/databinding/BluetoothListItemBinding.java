/*
 * Binds a Bluetooth device row: a type icon, a more icon and two text views inside a
 * RelativeLayout root. inflate builds R.layout.bluetooth_list_item and hands the root to bind,
 * which resolves the four children by id and throws naming the first missing one. The root is not
 * looked up by id; it is cast and reused as contentLayout, so contentLayout and getRoot() return
 * the same object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.quaritor.settingsmanager.R;
import net.quaritor.settingsmanager.common.customview.CustomTextView;

public final class BluetoothListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final ImageView ivDeviceTypeIcon;

    @NonNull
    public final ImageView ivMore;

    /**
     * The public name tvSSID matches the layout id; the constructor parameter that fills it is
     * spelled tvSsid.
     */
    @NonNull
    public final CustomTextView tvSSID;

    @NonNull
    public final CustomTextView tvStatus;

    private BluetoothListItemBinding(@NonNull RelativeLayout rootView,
                                     @NonNull RelativeLayout contentLayout,
                                     @NonNull ImageView ivDeviceTypeIcon, @NonNull ImageView ivMore,
                                     @NonNull CustomTextView tvSsid, @NonNull CustomTextView tvStatus) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.ivDeviceTypeIcon = ivDeviceTypeIcon;
        this.ivMore = ivMore;
        this.tvSSID = tvSsid;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BluetoothListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets attachToRoot false and returns the row root; a non-null parent is
     * required when attachToParent is true.
     */
    @NonNull
    public static BluetoothListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bluetooth_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BluetoothListItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        missingId: {
            // The cast is the first step, so a root that is not a RelativeLayout throws
            // ClassCastException before any child lookup. No id is set here, and the compiler
            // accepts the unassigned id because every break comes after an assignment.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            id = R.id.ivDeviceTypeIcon;
            ImageView ivDeviceTypeIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceTypeIcon == null) {
                break missingId;
            }

            id = R.id.ivMore;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.tvSSID;
            CustomTextView tvSsid = ViewBindings.findChildViewById(rootView, id);
            if (tvSsid == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            CustomTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            return new BluetoothListItemBinding(contentLayout, contentLayout, ivDeviceTypeIcon,
                    ivMore, tvSsid, tvStatus);
        }
        // Messages read like "Missing required view with ID: package:id/ivMore".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
