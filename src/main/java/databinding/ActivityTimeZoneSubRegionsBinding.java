/*
 * Gives typed access to the activity_time_zone_sub_regions layout, which exposes the same two IDs
 * as the regions screen, llNoRecord and rvTimeZones, under a RelativeLayout root. inflate creates
 * the tree and forwards its root to bind. bind throws when either ID is missing and otherwise
 * wraps both views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.quaritor.settingsmanager.R;

public final class ActivityTimeZoneSubRegionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llNoRecord;

  /**
   * rvTimeZones is exposed as a plain RecyclerView; the binding assigns it no adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvTimeZones;

  private ActivityTimeZoneSubRegionsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llNoRecord, @NonNull RecyclerView rvTimeZones) {
    this.rootView = rootView;
    this.llNoRecord = llNoRecord;
    this.rvTimeZones = rvTimeZones;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeZoneSubRegionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeZoneSubRegionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from the regions binding; the ID lookups below resolve
    // against this tree.
    View root = inflater.inflate(R.layout.activity_time_zone_sub_regions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeZoneSubRegionsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // Each lookup updates id first, so after a break id names the child that was not found.
      id = R.id.llNoRecord;
      LinearLayout llNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (llNoRecord == null) {
        break missingId;
      }

      id = R.id.rvTimeZones;
      RecyclerView rvTimeZones = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeZones == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after both lookups succeed.
      return new ActivityTimeZoneSubRegionsBinding((RelativeLayout) rootView, llNoRecord,
          rvTimeZones);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
