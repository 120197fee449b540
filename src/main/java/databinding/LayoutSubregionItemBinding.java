/*
 * Gives typed access to R.layout.layout_subregion_item: two labels inside a RelativeLayout, one
 * for a subregion name and one for a short time zone text. inflate builds a fresh tree and passes
 * its top view to bind. bind can also be called on a tree that already exists. bind finds both
 * labels by ID and throws on the first one absent, otherwise returning an instance holding the
 * root and both labels.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.quaritor.settingsmanager.R;
import net.quaritor.settingsmanager.common.customview.CustomTextView;

public final class LayoutSubregionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView tvSubRegionName;

  @NonNull
  public final CustomTextView tvTimeZoneShort;

  private LayoutSubregionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView tvSubRegionName, @NonNull CustomTextView tvTimeZoneShort) {
    this.rootView = rootView;
    this.tvSubRegionName = tvSubRegionName;
    this.tvTimeZoneShort = tvTimeZoneShort;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubregionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubregionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the returned RelativeLayout layout
    // parameters built from that parent, while leaving where it is added to the caller; addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_subregion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubregionItemBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // tvSubRegionName is checked first, so if both labels are absent the message names it.
    missingId: {
      id = R.id.tvSubRegionName;
      CustomTextView tvSubRegionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubRegionName == null) {
        break missingId;
      }

      id = R.id.tvTimeZoneShort;
      CustomTextView tvTimeZoneShort = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeZoneShort == null) {
        break missingId;
      }

      // The root cast follows both lookups, so missing labels are reported before a wrong root
      // type.
      return new LayoutSubregionItemBinding((RelativeLayout) rootView, tvSubRegionName, tvTimeZoneShort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
