/*
 * Exposes the views of the activity_data_access_point_name layout, an ImageView, two
 * LinearLayouts, a RelativeLayout and a RecyclerView, as typed final fields. inflate creates the
 * tree from that layout and hands the root to bind. bind resolves the five IDs in order and builds
 * the binding through the private constructor only if all are found, so no field is ever null;
 * otherwise it throws with the missing ID's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.quaritor.settingsmanager.R;

public final class ActivityDataAccessPointNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivApnListNotAvailable;

  @NonNull
  public final LinearLayout llContainerDevices;

  @NonNull
  public final LinearLayout llNoItemAvailable;

  @NonNull
  public final RelativeLayout rlEmptyView;

  /**
   * Handed over unconfigured; no adapter or layout manager is set on this RecyclerView in this
   * class.
   */
  @NonNull
  public final RecyclerView rvApnList;

  /**
   * Private, so only bind calls it, with arguments already checked for null. The two LinearLayout
   * parameters are adjacent and share a type, so their order in bind's call must match this one or
   * the fields would be swapped without a compile error.
   */
  private ActivityDataAccessPointNameBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivApnListNotAvailable,
      @NonNull LinearLayout llContainerDevices, @NonNull LinearLayout llNoItemAvailable,
      @NonNull RelativeLayout rlEmptyView, @NonNull RecyclerView rvApnList) {
    this.rootView = rootView;
    this.ivApnListNotAvailable = ivApnListNotAvailable;
    this.llContainerDevices = llContainerDevices;
    this.llNoItemAvailable = llNoItemAvailable;
    this.rlEmptyView = rlEmptyView;
    this.rvApnList = rvApnList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataAccessPointNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataAccessPointNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root; parent, when non-null, is used only to
    // build LayoutParams for it.
    View root = inflater.inflate(R.layout.activity_data_access_point_name, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataAccessPointNameBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so the code after the block can name the first view
      // that was absent.
      id = R.id.ivApnListNotAvailable;
      ImageView ivApnListNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (ivApnListNotAvailable == null) {
        break missingId;
      }

      id = R.id.llContainerDevices;
      LinearLayout llContainerDevices = ViewBindings.findChildViewById(rootView, id);
      if (llContainerDevices == null) {
        break missingId;
      }

      id = R.id.llNoItemAvailable;
      LinearLayout llNoItemAvailable = ViewBindings.findChildViewById(rootView, id);
      if (llNoItemAvailable == null) {
        break missingId;
      }

      id = R.id.rlEmptyView;
      RelativeLayout rlEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyView == null) {
        break missingId;
      }

      id = R.id.rvApnList;
      RecyclerView rvApnList = ViewBindings.findChildViewById(rootView, id);
      if (rvApnList == null) {
        break missingId;
      }

      // The cast comes after all five lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only once every child has been found.
      return new ActivityDataAccessPointNameBinding((RelativeLayout) rootView,
          ivApnListNotAvailable, llContainerDevices, llNoItemAvailable, rlEmptyView, rvApnList);
    }
    // The resource name gives the message the ID's package:type/entry form rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
