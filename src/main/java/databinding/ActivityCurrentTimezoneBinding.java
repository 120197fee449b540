/*
 * Binds the three text views of the activity_current_timezone layout to final fields. inflate
 * builds the tree from that layout and passes its root to bind. bind finds each view by ID and
 * constructs the binding only when all three exist, otherwise throwing with the missing ID's name.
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

public final class ActivityCurrentTimezoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView tvCurrentRegion;

  @NonNull
  public final CustomTextView tvCurrentTimeZone;

  @NonNull
  public final CustomTextView tvDayLightDescription;

  private ActivityCurrentTimezoneBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView tvCurrentRegion, @NonNull CustomTextView tvCurrentTimeZone,
      @NonNull CustomTextView tvDayLightDescription) {
    this.rootView = rootView;
    this.tvCurrentRegion = tvCurrentRegion;
    this.tvCurrentTimeZone = tvCurrentTimeZone;
    this.tvDayLightDescription = tvDayLightDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurrentTimezoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurrentTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the root itself, which bind needs; the
    // parent, when given, only supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_current_timezone, parent, false);
    // When the flag is true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurrentTimezoneBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      // Lookups run in field order and id is updated before each, so with more than one ID missing
      // the earliest in this order is the one reported.
      id = R.id.tvCurrentRegion;
      CustomTextView tvCurrentRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRegion == null) {
        break missingId;
      }

      id = R.id.tvCurrentTimeZone;
      CustomTextView tvCurrentTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTimeZone == null) {
        break missingId;
      }

      id = R.id.tvDayLightDescription;
      CustomTextView tvDayLightDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDayLightDescription == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups pass, so a root of another class
      // throws ClassCastException here.
      return new ActivityCurrentTimezoneBinding((LinearLayout) rootView, tvCurrentRegion,
          tvCurrentTimeZone, tvDayLightDescription);
    }
    // Converts the failing ID into its resource name so the exception names the view, for example
    // ending in id/tvDayLightDescription when that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
