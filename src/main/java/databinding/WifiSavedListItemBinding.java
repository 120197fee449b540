/*
 * Binds four views of the wifi_saved_list_item layout, whose root is a RelativeLayout, to public
 * final fields. inflate builds one item tree and passes it to bind. bind resolves the ids in order
 * and throws a NullPointerException naming the first absent id; otherwise every field is set.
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

public final class WifiSavedListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIconStatus;

  @NonNull
  public final LinearLayout llTextfields;

  @NonNull
  public final CustomTextView tvSsid;

  @NonNull
  public final CustomTextView tvStatus;

  /**
   * Reached only from bind, with all four views found.
   */
  private WifiSavedListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIconStatus,
      @NonNull LinearLayout llTextfields, @NonNull CustomTextView tvSsid,
      @NonNull CustomTextView tvStatus) {
    this.rootView = rootView;
    this.ivIconStatus = ivIconStatus;
    this.llTextfields = llTextfields;
    this.tvSsid = tvSsid;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiSavedListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the root the parent's layout parameters
   * without adding it to the parent.
   */
  @NonNull
  public static WifiSavedListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wifi_saved_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiSavedListItemBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks here with id unchanged. Example: if llTextfields, the second lookup, is
    // missing, then tvSSID and tvStatus are not searched and the message names llTextfields.
    missingId: {
      // The layout id iviconStatus differs in case from the field name and from R.id.ivIconStatus
      // in ActivityWifiBinding. These are separate ids.
      id = R.id.iviconStatus;
      ImageView ivIconStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivIconStatus == null) {
        break missingId;
      }

      id = R.id.llTextfields;
      LinearLayout llTextfields = ViewBindings.findChildViewById(rootView, id);
      if (llTextfields == null) {
        break missingId;
      }

      // The field tvSsid is filled from the id tvSSID; the case differs.
      id = R.id.tvSSID;
      CustomTextView tvSsid = ViewBindings.findChildViewById(rootView, id);
      if (tvSsid == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      CustomTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root is the last check, made only after all four lookups
      // pass.
      return new WifiSavedListItemBinding((RelativeLayout) rootView, ivIconStatus, llTextfields, tvSsid,
          tvStatus);
    }
    // Built from the resource name of the id that failed; getResourceName throws its own exception
    // if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
