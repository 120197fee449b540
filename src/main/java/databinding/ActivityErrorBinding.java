/*
 * Gives typed access to the views of R.layout.activity_error: a logo, a message label, a version
 * label, a close button and two containers. inflate produces the tree from that layout and passes
 * its top view to bind, which checks the six named descendants in turn. When all six are present,
 * it casts the root to LinearLayout and builds an instance holding each reference. A missing
 * descendant stops the lookups and raises an exception naming its ID, so no instance is ever built
 * with a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.quaritor.settingsmanager.R;
import net.quaritor.settingsmanager.common.customview.CustomButton;
import net.quaritor.settingsmanager.common.customview.CustomTextView;

public final class ActivityErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the ID authentication, which is checked first in bind, so its absence is reported
   * before any other missing view.
   */
  @NonNull
  public final LinearLayout authentication;

  @NonNull
  public final CustomButton btnCloseApp;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout layoutAuthMessageMain;

  @NonNull
  public final CustomTextView tvMessage;

  /**
   * ActivityHomeBinding has a field with the same name. Each binding searches only under its own
   * root, so the two never mix.
   */
  @NonNull
  public final CustomTextView tvVersionName;

  private ActivityErrorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout authentication,
      @NonNull CustomButton btnCloseApp, @NonNull ImageView ivLogo,
      @NonNull LinearLayout layoutAuthMessageMain, @NonNull CustomTextView tvMessage,
      @NonNull CustomTextView tvVersionName) {
    this.rootView = rootView;
    this.authentication = authentication;
    this.btnCloseApp = btnCloseApp;
    this.ivLogo = ivLogo;
    this.layoutAuthMessageMain = layoutAuthMessageMain;
    this.tvMessage = tvMessage;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the returned view is this layout's
    // LinearLayout; a true attachToParent adds it afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // was not found. For example, if only tvMessage is absent, the first four checks pass and the
    // message names tvMessage.
    missingId: {
      id = R.id.authentication;
      LinearLayout authentication = ViewBindings.findChildViewById(rootView, id);
      if (authentication == null) {
        break missingId;
      }

      id = R.id.btnCloseApp;
      CustomButton btnCloseApp = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseApp == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layoutAuthMessageMain;
      LinearLayout layoutAuthMessageMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuthMessageMain == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      CustomTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      CustomTextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root cast is done here, not
      // before the lookups.
      return new ActivityErrorBinding((LinearLayout) rootView, authentication, btnCloseApp, ivLogo,
          layoutAuthMessageMain, tvMessage, tvVersionName);
    }
    // The numeric ID from the failed lookup is turned into its resource name to build the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
