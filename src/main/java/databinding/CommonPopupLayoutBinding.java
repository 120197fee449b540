/*
 * Binds a shared popup layout holding four text views (network name, modify, forget and a third
 * text item) on a LinearLayout root. inflate builds R.layout.common_popup_layout and passes its
 * root to bind. bind resolves the four ids in a fixed order and throws with the name of the first
 * missing one, so a returned binding has no null field.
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

public final class CommonPopupLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomTextView tvForget;

    @NonNull
    public final CustomTextView tvModify;

    @NonNull
    public final CustomTextView tvNetworkName;

    /**
     * Filled from id tvTextItem3. Like the other fields it is only located here; its text and
     * click handling are left to the caller.
     */
    @NonNull
    public final CustomTextView tvTextItem3;

    private CommonPopupLayoutBinding(@NonNull LinearLayout rootView,
                                     @NonNull CustomTextView tvForget,
                                     @NonNull CustomTextView tvModify, @NonNull CustomTextView tvNetworkName,
                                     @NonNull CustomTextView tvTextItem3) {
        this.rootView = rootView;
        this.tvForget = tvForget;
        this.tvModify = tvModify;
        this.tvNetworkName = tvNetworkName;
        this.tvTextItem3 = tvTextItem3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and attaches by hand; when attachToParent is true, parent
     * must be non-null.
     */
    @NonNull
    public static CommonPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.common_popup_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonPopupLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // id is reassigned before each lookup so the break carries the failing id out. For
        // example, if tvNetworkName is missing, tvForget and tvModify were found and tvTextItem3
        // is skipped.
        missingId: {
            id = R.id.tvForget;
            CustomTextView tvForget = ViewBindings.findChildViewById(rootView, id);
            if (tvForget == null) {
                break missingId;
            }

            id = R.id.tvModify;
            CustomTextView tvModify = ViewBindings.findChildViewById(rootView, id);
            if (tvModify == null) {
                break missingId;
            }

            id = R.id.tvNetworkName;
            CustomTextView tvNetworkName = ViewBindings.findChildViewById(rootView, id);
            if (tvNetworkName == null) {
                break missingId;
            }

            id = R.id.tvTextItem3;
            CustomTextView tvTextItem3 = ViewBindings.findChildViewById(rootView, id);
            if (tvTextItem3 == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new CommonPopupLayoutBinding((LinearLayout) rootView, tvForget, tvModify,
                    tvNetworkName, tvTextItem3);
        }
        // Yields messages such as "Missing required view with ID: package:id/tvNetworkName".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
