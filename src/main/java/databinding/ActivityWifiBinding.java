/*
 * Binds nineteen views of the activity_wifi layout, including a RecyclerView, a CustomSwitch and
 * several image, layout and text views, to public final fields. inflate builds the tree, adds it
 * to the parent if asked and passes it to bind. bind resolves the ids one by one in the order
 * below and stops at the first absent one with a NullPointerException naming it. Because the
 * constructor is private and reached only through bind, an instance exists only when all nineteen
 * views were found.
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
import net.quaritor.settingsmanager.common.customview.CustomSwitch;
import net.quaritor.settingsmanager.common.customview.CustomTextView;

public final class ActivityWifiBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout here; bind throws ClassCastException if it is given any other
   * root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomSwitch csWifiSwitch;

  @NonNull
  public final ImageView ivIconStatus;

  @NonNull
  public final ImageView ivOffWifiImage;

  @NonNull
  public final ImageView ivRotationalProgressbar;

  @NonNull
  public final LinearLayout llContainerDevices;

  @NonNull
  public final LinearLayout llNoItemAvailableLayout;

  @NonNull
  public final LinearLayout llTextFields;

  @NonNull
  public final RelativeLayout rlEmptyView;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlSavedNetwork;

  @NonNull
  public final RelativeLayout rlWifiScan;

  @NonNull
  public final RelativeLayout rlWifiSwitch;

  @NonNull
  public final RecyclerView rvWifiNetworks;

  @NonNull
  public final CustomTextView tvNetworks;

  @NonNull
  public final CustomTextView tvSavedNetCount;

  @NonNull
  public final CustomTextView tvSavedNetworks;

  @NonNull
  public final CustomTextView tvScan;

  @NonNull
  public final CustomTextView tvWifiTitle;

  @NonNull
  public final View vDividerWifiOnOff;

  /**
   * Takes twenty parameters: the root first, then the views in the same order that bind finds
   * them. Code outside this class cannot call it.
   */
  private ActivityWifiBinding(@NonNull RelativeLayout rootView, @NonNull CustomSwitch csWifiSwitch,
      @NonNull ImageView ivIconStatus, @NonNull ImageView ivOffWifiImage,
      @NonNull ImageView ivRotationalProgressbar, @NonNull LinearLayout llContainerDevices,
      @NonNull LinearLayout llNoItemAvailableLayout, @NonNull LinearLayout llTextFields,
      @NonNull RelativeLayout rlEmptyView, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlSavedNetwork, @NonNull RelativeLayout rlWifiScan,
      @NonNull RelativeLayout rlWifiSwitch, @NonNull RecyclerView rvWifiNetworks,
      @NonNull CustomTextView tvNetworks, @NonNull CustomTextView tvSavedNetCount,
      @NonNull CustomTextView tvSavedNetworks, @NonNull CustomTextView tvScan,
      @NonNull CustomTextView tvWifiTitle, @NonNull View vDividerWifiOnOff) {
    this.rootView = rootView;
    this.csWifiSwitch = csWifiSwitch;
    this.ivIconStatus = ivIconStatus;
    this.ivOffWifiImage = ivOffWifiImage;
    this.ivRotationalProgressbar = ivRotationalProgressbar;
    this.llContainerDevices = llContainerDevices;
    this.llNoItemAvailableLayout = llNoItemAvailableLayout;
    this.llTextFields = llTextFields;
    this.rlEmptyView = rlEmptyView;
    this.rlHeader = rlHeader;
    this.rlSavedNetwork = rlSavedNetwork;
    this.rlWifiScan = rlWifiScan;
    this.rlWifiSwitch = rlWifiSwitch;
    this.rvWifiNetworks = rvWifiNetworks;
    this.tvNetworks = tvNetworks;
    this.tvSavedNetCount = tvSavedNetCount;
    this.tvSavedNetworks = tvSavedNetworks;
    this.tvScan = tvScan;
    this.tvWifiTitle = tvWifiTitle;
    this.vDividerWifiOnOff = vDividerWifiOnOff;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false); the caller must attach getRoot to a window or
   * parent itself.
   */
  @NonNull
  public static ActivityWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters to the root, while false stops the inflater from
    // attaching it. Attaching is done below, so the returned root is the layout's root, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_wifi, parent, false);
    // parent is @Nullable, but when attachToParent is true a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiBinding bind(@NonNull View rootView) {
    // After a break, id still names the lookup that failed; the code after the block reads it.
    int id;
    // This is a labelled block, and each null result breaks to the error path. Example: if
    // rvWifiNetworks, the thirteenth of 19 lookups, is missing, the twelve views before it were
    // found, the six after it are never searched, and the message names rvWifiNetworks.
    missingId: {
      id = R.id.csWifiSwitch;
      CustomSwitch csWifiSwitch = ViewBindings.findChildViewById(rootView, id);
      if (csWifiSwitch == null) {
        break missingId;
      }

      id = R.id.ivIconStatus;
      ImageView ivIconStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivIconStatus == null) {
        break missingId;
      }

      id = R.id.ivOffWifiImage;
      ImageView ivOffWifiImage = ViewBindings.findChildViewById(rootView, id);
      if (ivOffWifiImage == null) {
        break missingId;
      }

      // The id ivRotational_progressbar has an underscore; the field and parameter drop it as
      // ivRotationalProgressbar.
      id = R.id.ivRotational_progressbar;
      ImageView ivRotationalProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (ivRotationalProgressbar == null) {
        break missingId;
      }

      // R.id.llContainerDevices and R.id.rlEmptyView are also read by
      // ActivityWifiNetworkSavedBinding. Each bind searches only below its own root, so the shared
      // ids do not clash.
      id = R.id.llContainerDevices;
      LinearLayout llContainerDevices = ViewBindings.findChildViewById(rootView, id);
      if (llContainerDevices == null) {
        break missingId;
      }

      id = R.id.llNoItemAvailableLayout;
      LinearLayout llNoItemAvailableLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNoItemAvailableLayout == null) {
        break missingId;
      }

      id = R.id.llTextFields;
      LinearLayout llTextFields = ViewBindings.findChildViewById(rootView, id);
      if (llTextFields == null) {
        break missingId;
      }

      id = R.id.rlEmptyView;
      RelativeLayout rlEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyView == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rlSavedNetwork;
      RelativeLayout rlSavedNetwork = ViewBindings.findChildViewById(rootView, id);
      if (rlSavedNetwork == null) {
        break missingId;
      }

      id = R.id.rlWifiScan;
      RelativeLayout rlWifiScan = ViewBindings.findChildViewById(rootView, id);
      if (rlWifiScan == null) {
        break missingId;
      }

      id = R.id.rlWifiSwitch;
      RelativeLayout rlWifiSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlWifiSwitch == null) {
        break missingId;
      }

      id = R.id.rvWifiNetworks;
      // A view under this id that is not a RecyclerView makes the assignment throw
      // ClassCastException rather than take the missing-view path.
      RecyclerView rvWifiNetworks = ViewBindings.findChildViewById(rootView, id);
      if (rvWifiNetworks == null) {
        break missingId;
      }

      id = R.id.tvNetworks;
      CustomTextView tvNetworks = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworks == null) {
        break missingId;
      }

      id = R.id.tvSavedNetCount;
      CustomTextView tvSavedNetCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSavedNetCount == null) {
        break missingId;
      }

      id = R.id.tvSavedNetworks;
      CustomTextView tvSavedNetworks = ViewBindings.findChildViewById(rootView, id);
      if (tvSavedNetworks == null) {
        break missingId;
      }

      id = R.id.tvScan;
      CustomTextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tvWifiTitle;
      CustomTextView tvWifiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiTitle == null) {
        break missingId;
      }

      id = R.id.vDividerWifiOnOff;
      // Typed as plain View, so any view class under this id is accepted.
      View vDividerWifiOnOff = ViewBindings.findChildViewById(rootView, id);
      if (vDividerWifiOnOff == null) {
        break missingId;
      }

      // All nineteen views are non-null here. The cast of the root is the last check and runs only
      // at this point.
      return new ActivityWifiBinding((RelativeLayout) rootView, csWifiSwitch, ivIconStatus,
          ivOffWifiImage, ivRotationalProgressbar, llContainerDevices, llNoItemAvailableLayout,
          llTextFields, rlEmptyView, rlHeader, rlSavedNetwork, rlWifiScan, rlWifiSwitch,
          rvWifiNetworks, tvNetworks, tvSavedNetCount, tvSavedNetworks, tvScan, tvWifiTitle,
          vDividerWifiOnOff);
    }
    // Reached only through a break. getResourceName gives the full resource name of the id that
    // was not found, and throws its own Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though no null was dereferenced, so callers see a
    // missing layout child as this exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
