/*
 * Binds the alert dialog layout's four text views (title, message, OK and cancel) to typed fields
 * on a LinearLayout root. inflate creates the tree from R.layout.alert_dialog and delegates to
 * bind. bind resolves the ids in order and throws naming the first one that is absent, so a
 * returned binding never has a null field.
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

public final class AlertDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomTextView tvCancel;

    @NonNull
    public final CustomTextView tvMessage;

    @NonNull
    public final CustomTextView tvOk;

    @NonNull
    public final CustomTextView tvTitle;

    /**
     * Private; bind is the sole caller, and only after every lookup has succeeded.
     */
    private AlertDialogBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView tvCancel,
                               @NonNull CustomTextView tvMessage, @NonNull CustomTextView tvOk,
                               @NonNull CustomTextView tvTitle) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvMessage = tvMessage;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, so it returns the layout root. When attachToParent is true, the
     * root is added to parent by hand, so parent must not be null.
     */
    @NonNull
    public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        View root = inflater.inflate(R.layout.alert_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlertDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // A missing view breaks out here with id set to it. If tvOk is absent, tvCancel and
        // tvMessage were already found and tvTitle is not searched.
        missingId: {
            id = R.id.tvCancel;
            CustomTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            CustomTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvOk;
            CustomTextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting the root fails with ClassCastException unless the layout's root is a
            // LinearLayout.
            return new AlertDialogBinding((LinearLayout) rootView, tvCancel, tvMessage, tvOk,
                    tvTitle);
        }
        // Resolves the failing id to its name, giving a message such as "Missing required view
        // with ID: package:id/tvOk".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
