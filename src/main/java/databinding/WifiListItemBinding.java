/*
 * Gives typed access to the wifi_list_item layout: a RelativeLayout root with two ImageViews, a
 * LinearLayout, a nested RelativeLayout and two CustomTextViews. inflate builds the tree and
 * forwards the root to bind. bind looks up the six children by ID and returns a binding only when
 * all are present.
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

public final class WifiListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names are reworded from their IDs: signalLevelImage is ivSignalLevel, statusIconImage is
   * iviconStatus, textFieldsLayout is llTextfields, signalLayout is rlsingnalLayout, ssidText is
   * tvSSID and statusText is tvStatus.
   */
  @NonNull
  public final ImageView signalLevelImage;

  @NonNull
  public final ImageView statusIconImage;

  @NonNull
  public final LinearLayout textFieldsLayout;

  @NonNull
  public final RelativeLayout signalLayout;

  @NonNull
  public final CustomTextView ssidText;

  @NonNull
  public final CustomTextView statusText;

  private WifiListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView signalLevelImage, @NonNull ImageView statusIconImage,
      @NonNull LinearLayout textFieldsLayout, @NonNull RelativeLayout signalLayout,
      @NonNull CustomTextView ssidText, @NonNull CustomTextView statusText) {
    this.rootView = rootView;
    this.signalLevelImage = signalLevelImage;
    this.statusIconImage = statusIconImage;
    this.textFieldsLayout = textFieldsLayout;
    this.signalLayout = signalLayout;
    this.ssidText = ssidText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the row LayoutParams from that parent without
   * adding it; true also adds it via addView.
   */
  @NonNull
  public static WifiListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wifi_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiListItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.ivSignalLevel;
      ImageView signalLevelImage = ViewBindings.findChildViewById(rootView, id);
      if (signalLevelImage == null) {
        break missingId;
      }

      // If iviconStatus exists in R but not in this tree, the lookup returns null and the
      // exception names it.
      id = R.id.iviconStatus;
      ImageView statusIconImage = ViewBindings.findChildViewById(rootView, id);
      if (statusIconImage == null) {
        break missingId;
      }

      id = R.id.llTextfields;
      LinearLayout textFieldsLayout = ViewBindings.findChildViewById(rootView, id);
      if (textFieldsLayout == null) {
        break missingId;
      }

      // The ID is referenced through R.id, so renaming rlsingnalLayout in the layout alone stops
      // this line from compiling.
      id = R.id.rlsingnalLayout;
      RelativeLayout signalLayout = ViewBindings.findChildViewById(rootView, id);
      if (signalLayout == null) {
        break missingId;
      }

      id = R.id.tvSSID;
      CustomTextView ssidText = ViewBindings.findChildViewById(rootView, id);
      if (ssidText == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      CustomTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The RelativeLayout cast on the root is done last, after all six children were found.
      return new WifiListItemBinding((RelativeLayout) rootView, signalLevelImage, statusIconImage,
          textFieldsLayout, signalLayout, ssidText, statusText);
    }
    // The message carries the resolved resource name, for example ending in id/tvSSID when that
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
