/*
 * Binds one APN list row: a radio button, two name text views and their containers, under a
 * LinearLayout root. inflate builds R.layout.apn_list_item and bind resolves each child by id,
 * throwing with the name of the first missing id. The root is stored twice, as the private root
 * and as the public rowLayout field, so getRoot() and rowLayout refer to the same LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.quaritor.settingsmanager.R;
import net.quaritor.settingsmanager.common.customview.CustomTextView;

public final class ApnListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout foreground;

    @NonNull
    public final LinearLayout llTextField;

    @NonNull
    public final AppCompatRadioButton rbApn;

    /**
     * This is the root cast in bind, not a separate child looked up by id.
     */
    @NonNull
    public final LinearLayout rowLayout;

    @NonNull
    public final CustomTextView tvApnName;

    @NonNull
    public final CustomTextView tvDisplayApnName;

    /**
     * bind passes the same root object for both rootView and rowLayout.
     */
    private ApnListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout foreground,
                               @NonNull LinearLayout llTextField, @NonNull AppCompatRadioButton rbApn,
                               @NonNull LinearLayout rowLayout,
                               @NonNull CustomTextView tvApnName, @NonNull CustomTextView tvDisplayApnName) {
        this.rootView = rootView;
        this.foreground = foreground;
        this.llTextField = llTextField;
        this.rbApn = rbApn;
        this.rowLayout = rowLayout;
        this.tvApnName = tvApnName;
        this.tvDisplayApnName = tvDisplayApnName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ApnListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so the returned view is the row itself. A parent passed with
     * attachToParent false still lets the inflater generate layout params for the root from that
     * parent. parent must be non-null if attachToParent is true.
     */
    @NonNull
    public static ApnListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        View root = inflater.inflate(R.layout.apn_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ApnListItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Failed lookups break out with id set; for example, a missing rbApn leaves id as
        // R.id.rbApn after foreground and llTextField were found.
        missingId: {
            id = R.id.foreground;
            LinearLayout foreground = ViewBindings.findChildViewById(rootView, id);
            if (foreground == null) {
                break missingId;
            }

            id = R.id.llTextField;
            LinearLayout llTextField = ViewBindings.findChildViewById(rootView, id);
            if (llTextField == null) {
                break missingId;
            }

            id = R.id.rbApn;
            AppCompatRadioButton rbApn = ViewBindings.findChildViewById(rootView, id);
            if (rbApn == null) {
                break missingId;
            }

            // The root layout itself is also exposed as a field.
            LinearLayout rowLayout = (LinearLayout) rootView;

            id = R.id.tvApnName;
            CustomTextView tvApnName = ViewBindings.findChildViewById(rootView, id);
            if (tvApnName == null) {
                break missingId;
            }

            id = R.id.tvDisplayApnName;
            CustomTextView tvDisplayApnName = ViewBindings.findChildViewById(rootView, id);
            if (tvDisplayApnName == null) {
                break missingId;
            }

            // rowLayout is passed twice, once as the root and once for the rowLayout field. The
            // cast above already threw ClassCastException for a non-LinearLayout root, before
            // tvApnName and tvDisplayApnName were searched.
            return new ApnListItemBinding(rowLayout, foreground, llTextField, rbApn,
                    rowLayout, tvApnName, tvDisplayApnName);
        }
        // Gives messages such as "Missing required view with ID: package:id/rbApn".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
