/*
 * Wraps the custom_alert_dialog layout. It either inflates the layout or takes an existing root
 * view, then finds the title, description, OK and cancel text views by ID and keeps them in final
 * fields. Both inflate overloads end in bind, which either returns a binding with all four views
 * present or throws, so a caller never sees a null view field.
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

public final class CustomAlertDialogBinding implements ViewBinding {
    /**
     * This is the root of the layout. bind casts the given view to LinearLayout, so a root of any
     * other type fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomTextView tvCancel;

    @NonNull
    public final CustomTextView tvDescription;

    @NonNull
    public final CustomTextView tvOk;

    @NonNull
    public final CustomTextView tvTitle;

    /**
     * Only bind calls this constructor, and only after every lookup has succeeded.
     */
    private CustomAlertDialogBinding(
            @NonNull LinearLayout rootView, @NonNull CustomTextView tvCancel,
            @NonNull CustomTextView tvDescription, @NonNull CustomTextView tvOk,
            @NonNull CustomTextView tvTitle
    ) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvDescription = tvDescription;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params from, so the root's
        // layout params from XML are not applied and the view is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomAlertDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // This always inflates with attach set to false and attaches by hand below, so parent only
        // supplies layout params here. Passing attachToParent as true requires a non-null parent,
        // because addView is called on it.
        final var root = inflater.inflate(R.layout.custom_alert_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static CustomAlertDialogBinding bind(@NonNull View rootView) {
        // id holds the ID that the exception will name. It starts as the first view looked up and
        // is overwritten only by the ID whose lookup came back null.
        int id = R.id.tvCancel;
        final var ids = new int[]{R.id.tvDescription, R.id.tvOK, R.id.tvTitle};

        CustomTextView tvCancel = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvCancel != null) {
            CustomTextView tvDescription = (CustomTextView) ViewBindings.findChildViewById(rootView, ids[0]);
            if (tvDescription != null) {
                CustomTextView tvOk = (CustomTextView) ViewBindings.findChildViewById(rootView, ids[1]);
                if (tvOk != null) {
                    CustomTextView tvTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, ids[2]);
                    if (tvTitle != null) {
                        return new CustomAlertDialogBinding((LinearLayout) rootView, tvCancel, tvDescription, tvOk, tvTitle);
                    } else {
                        // For example, if cancel, description and OK are found but the title is
                        // absent, id becomes R.id.tvTitle and the exception message names that
                        // resource.
                        id = ids[2];
                    }
                } else {
                    id = ids[1];
                }
            } else {
                id = ids[0];
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
