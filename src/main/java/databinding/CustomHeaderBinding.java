/*
 * Binds the custom_header layout: a LinearLayout root holding back and add-network images, a
 * back-area LinearLayout, a RelativeLayout header and a title text view. Each inflate overload
 * ends in bind. bind looks up the five views in a fixed order and stops at the first one absent,
 * throwing with that view's resource name. Otherwise it sets every field to a non-null view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.quaritor.settingsmanager.R;
import net.quaritor.settingsmanager.common.customview.CustomTextView;

public final class CustomHeaderBinding implements ViewBinding {
    /**
     * This field is private and returned by getRoot. It is typed LinearLayout because bind casts
     * the root view to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAddNetwork;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llHeaderBackMain;

    @NonNull
    public final RelativeLayout rvHeaderLayout;

    @NonNull
    public final CustomTextView tvTitle;

    /**
     * Only bind calls this constructor, and only after all five lookups have succeeded.
     */
    private CustomHeaderBinding(
            @NonNull LinearLayout rootView, @NonNull ImageView ivAddNetwork,
            @NonNull ImageView ivBack, @NonNull LinearLayout llHeaderBackMain,
            @NonNull RelativeLayout rvHeaderLayout, @NonNull CustomTextView tvTitle
    ) {
        this.rootView = rootView;
        this.ivAddNetwork = ivAddNetwork;
        this.ivBack = ivBack;
        this.llHeaderBackMain = llHeaderBackMain;
        this.rvHeaderLayout = rvHeaderLayout;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomHeaderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToParent is applied by the addView call below, not by the inflater, so the view is
        // already in parent when bind runs; if bind then throws, the view stays attached. Passing
        // attachToParent as true requires a non-null parent.
        final var root = inflater.inflate(R.layout.custom_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static CustomHeaderBinding bind(@NonNull View rootView) {
        int id = R.id.ivAddNetwork;
        // Lookups run in this order: ivAddNetwork, then these four IDs. Each else branch copies
        // the ID that failed into id. For example, if only rvHeaderLayout is absent, the lookups
        // stop at ids[2], tvTitle is never looked up, and the exception names rvHeaderLayout.
        final var ids = new int[]{R.id.ivBack, R.id.llHeaderBackMain, R.id.rvHeaderLayout, R.id.tvTitle};

        // findChildViewById searches beneath rootView. Each cast throws a ClassCastException if
        // the view found under an ID has a different type.
        ImageView ivAddNetwork = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivAddNetwork != null) {
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, ids[0]);
            if (ivBack != null) {
                LinearLayout llHeaderBackMain = (LinearLayout) ViewBindings.findChildViewById(rootView, ids[1]);
                if (llHeaderBackMain != null) {
                    RelativeLayout rvHeaderLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, ids[2]);
                    if (rvHeaderLayout != null) {
                        CustomTextView tvTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, ids[3]);
                        if (tvTitle != null) {
                            return new CustomHeaderBinding((LinearLayout) rootView, ivAddNetwork, ivBack, llHeaderBackMain, rvHeaderLayout, tvTitle);
                        } else {
                            id = ids[3];
                        }
                    } else {
                        id = ids[2];
                    }
                } else {
                    id = ids[1];
                }
            } else {
                id = ids[0];
            }
        }

        // getResourceName returns the failing ID in package:type/entry form, which is appended to
        // the message of the thrown NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
