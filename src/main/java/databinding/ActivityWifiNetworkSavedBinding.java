/*
 * Binds five views of the activity_wifi_network_saved layout to public final fields; the root must
 * be a RelativeLayout. inflate creates the tree and hands it to bind. bind resolves the ids in
 * order and throws a NullPointerException naming the first one absent, so a built instance never
 * holds a null view.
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

public final class ActivityWifiNetworkSavedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOffWifi;

  @NonNull
  public final LinearLayout llContainerDevices;

  @NonNull
  public final LinearLayout llNoItemAvailable;

  @NonNull
  public final RelativeLayout rlEmptyView;

  @NonNull
  public final RecyclerView rvWifiNetworkList;

  /**
   * Called only by bind once all five lookups succeed; it stores each argument unchanged.
   */
  private ActivityWifiNetworkSavedBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivOffWifi,
      @NonNull LinearLayout llContainerDevices, @NonNull LinearLayout llNoItemAvailable,
      @NonNull RelativeLayout rlEmptyView, @NonNull RecyclerView rvWifiNetworkList) {
    this.rootView = rootView;
    this.ivOffWifi = ivOffWifi;
    this.llContainerDevices = llContainerDevices;
    this.llNoItemAvailable = llNoItemAvailable;
    this.rlEmptyView = rlEmptyView;
    this.rvWifiNetworkList = rvWifiNetworkList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach the result.
   */
  @NonNull
  public static ActivityWifiNetworkSavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiNetworkSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout's root; the optional attach follows
    // by hand.
    View root = inflater.inflate(R.layout.activity_wifi_network_saved, parent, false);
    // A null parent with attachToParent true ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiNetworkSavedBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set. Example: if rlEmptyView, the fourth of five, is
    // absent, then ivOffWifi, llContainerDevices and llNoItemAvailable were found,
    // rvWifiNetworkList is never searched, and the message names rlEmptyView.
    missingId: {
      id = R.id.ivOffWifi;
      ImageView ivOffWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivOffWifi == null) {
        break missingId;
      }

      id = R.id.llContainerDevices;
      LinearLayout llContainerDevices = ViewBindings.findChildViewById(rootView, id);
      if (llContainerDevices == null) {
        break missingId;
      }

      // llNoItemAvailable is a different id from llNoItemAvailableLayout in ActivityWifiBinding,
      // unlike llContainerDevices and rlEmptyView, which both layouts share.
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

      id = R.id.rvWifiNetworkList;
      // Only a RecyclerView can be assigned here; another view class under this id throws
      // ClassCastException.
      RecyclerView rvWifiNetworkList = ViewBindings.findChildViewById(rootView, id);
      if (rvWifiNetworkList == null) {
        break missingId;
      }

      return new ActivityWifiNetworkSavedBinding((RelativeLayout) rootView, ivOffWifi, llContainerDevices,
          llNoItemAvailable, rlEmptyView, rvWifiNetworkList);
    }
    // The message carries the resource name of the id left in id, which is the first one not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
