/*
 * Gives typed access to the wifi_popup layout: a LinearLayout root holding four CustomTextViews.
 * inflate builds the tree and passes its root to bind. bind looks up tvForget, tvModify,
 * tvNetworkName and tvTextItem3 in that order and throws on the first one missing; otherwise it
 * returns a binding with all four.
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

public final class WifiPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field drops the tv prefix of its ID and adds Text, e.g. forgetText is R.id.tvForget and
   * textItem3Text is R.id.tvTextItem3.
   */
  @NonNull
  public final CustomTextView forgetText;

  @NonNull
  public final CustomTextView modifyText;

  @NonNull
  public final CustomTextView networkNameText;

  @NonNull
  public final CustomTextView textItem3Text;

  /**
   * The parameters share one type, so the constructor relies on argument position to put each text
   * view in its field.
   */
  private WifiPopupBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView forgetText,
      @NonNull CustomTextView modifyText, @NonNull CustomTextView networkNameText,
      @NonNull CustomTextView textItem3Text) {
    this.rootView = rootView;
    this.forgetText = forgetText;
    this.modifyText = modifyText;
    this.networkNameText = networkNameText;
    this.textItem3Text = textItem3Text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the LinearLayout root. With attachToParent true,
    // the root is then added as the parent's last child.
    View root = inflater.inflate(R.layout.wifi_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiPopupBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.tvForget;
      CustomTextView forgetText = ViewBindings.findChildViewById(rootView, id);
      if (forgetText == null) {
        break missingId;
      }

      id = R.id.tvModify;
      CustomTextView modifyText = ViewBindings.findChildViewById(rootView, id);
      if (modifyText == null) {
        break missingId;
      }

      id = R.id.tvNetworkName;
      CustomTextView networkNameText = ViewBindings.findChildViewById(rootView, id);
      if (networkNameText == null) {
        break missingId;
      }

      id = R.id.tvTextItem3;
      CustomTextView textItem3Text = ViewBindings.findChildViewById(rootView, id);
      if (textItem3Text == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the four lookups succeed.
      return new WifiPopupBinding((LinearLayout) rootView, forgetText, modifyText, networkNameText,
          textItem3Text);
    }
    // If both tvModify and tvTextItem3 are missing, id was left at tvModify, so only that name
    // reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
