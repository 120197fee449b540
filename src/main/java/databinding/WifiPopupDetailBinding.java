/*
 * Binds the five text views of the wifi_popup_detail layout, whose root is a LinearLayout, to
 * public final fields. inflate builds the tree and calls bind. bind stops at the first id it
 * cannot find and throws a NullPointerException naming it, so every field of a returned binding is
 * set.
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

public final class WifiPopupDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView tvCancel;

  @NonNull
  public final CustomTextView tvNetworkName;

  @NonNull
  public final CustomTextView tvOk;

  @NonNull
  public final CustomTextView tvSecurity;

  @NonNull
  public final CustomTextView tvSsid;

  /**
   * Private; bind passes the root and then the five views in lookup order.
   */
  private WifiPopupDetailBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView tvCancel,
      @NonNull CustomTextView tvNetworkName, @NonNull CustomTextView tvOk,
      @NonNull CustomTextView tvSecurity, @NonNull CustomTextView tvSsid) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvNetworkName = tvNetworkName;
    this.tvOk = tvOk;
    this.tvSecurity = tvSecurity;
    this.tvSsid = tvSsid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false), so nothing is attached.
   */
  @NonNull
  public static WifiPopupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiPopupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the line below, so the view given to bind is the popup layout's root.
    View root = inflater.inflate(R.layout.wifi_popup_detail, parent, false);
    // parent must not be null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiPopupDetailBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds the failing lookup's id. Example: if tvOk, the third lookup, is absent,
    // then tvCancel and tvNetworkName were found, tvSecurity and tvSsid are skipped, and the
    // message names tvOk.
    missingId: {
      id = R.id.tvCancel;
      CustomTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvNetworkName;
      CustomTextView tvNetworkName = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkName == null) {
        break missingId;
      }

      id = R.id.tvOk;
      CustomTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvSecurity;
      CustomTextView tvSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurity == null) {
        break missingId;
      }

      // R.id.tvSsid is a different id from R.id.tvSSID, which WifiSavedListItemBinding reads, so
      // the two layouts cannot swap ids.
      id = R.id.tvSsid;
      CustomTextView tvSsid = ViewBindings.findChildViewById(rootView, id);
      if (tvSsid == null) {
        break missingId;
      }

      // Because the root is cast last, a root that is not a LinearLayout is caught only after all
      // five children were found.
      return new WifiPopupDetailBinding((LinearLayout) rootView, tvCancel, tvNetworkName, tvOk,
          tvSecurity, tvSsid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
