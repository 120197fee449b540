/*
 * Binds the APN popup layout, a LinearLayout holding a name text view and a delete text view.
 * inflate builds R.layout.apn_popup and passes its root to bind. bind returns a binding only when
 * both views are found, and otherwise throws naming the missing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.quaritor.settingsmanager.R;
import net.quaritor.settingsmanager.common.customview.CustomTextView;

public final class ApnPopupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomTextView tvApnDelete;

    @NonNull
    public final CustomTextView tvApnName;

    private ApnPopupBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView tvApnDelete,
                            @NonNull CustomTextView tvApnName) {
        this.rootView = rootView;
        this.tvApnDelete = tvApnDelete;
        this.tvApnName = tvApnName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ApnPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attachment is done by hand after inflating with attachToRoot false; parent must be non-null
     * when attachToParent is true.
     */
    @NonNull
    public static ApnPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        View root = inflater.inflate(R.layout.apn_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ApnPopupBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // If tvApnDelete is missing, the block is left with id = R.id.tvApnDelete and tvApnName is
        // never searched. If only tvApnName is missing, id holds that id instead.
        missingId: {
            id = R.id.tvApnDelete;
            CustomTextView tvApnDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvApnDelete == null) {
                break missingId;
            }

            id = R.id.tvApnName;
            CustomTextView tvApnName = ViewBindings.findChildViewById(rootView, id);
            if (tvApnName == null) {
                break missingId;
            }

            return new ApnPopupBinding((LinearLayout) rootView, tvApnDelete, tvApnName);
        }
        // The message names the view, for example "Missing required view with ID:
        // package:id/tvApnName".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
