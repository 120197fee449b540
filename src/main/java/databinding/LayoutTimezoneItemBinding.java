/*
 * Binds the layout_timezone_item layout, a RelativeLayout root with a single CustomTextView,
 * tvTimeZoneRegion. inflate builds the view and passes the root to bind, which returns a binding
 * only when that text view is present.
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

public final class LayoutTimezoneItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView tvTimeZoneRegion;

  private LayoutTimezoneItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView tvTimeZoneRegion) {
    this.rootView = rootView;
    this.tvTimeZoneRegion = tvTimeZoneRegion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimezoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent false, the parent only supplies LayoutParams for the root.
   * With true, the root is also added to the parent.
   */
  @NonNull
  public static LayoutTimezoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_timezone_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimezoneItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // This is the sole lookup, so the exception, if thrown, names tvTimeZoneRegion.
      id = R.id.tvTimeZoneRegion;
      CustomTextView tvTimeZoneRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeZoneRegion == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the child was
      // found.
      return new LayoutTimezoneItemBinding((RelativeLayout) rootView, tvTimeZoneRegion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
