/*
 * Gives typed access to the views of R.layout.activity_device_security, so callers can read them
 * without looking each one up themselves. A binding comes from inflate, which builds the view tree
 * and passes its top view to bind, or from bind alone on a tree that already exists. bind finds
 * each of the nine child views by ID and passes them, with the root, to the private constructor.
 * If any view is absent it throws instead of returning a partial binding. All fields are final, so
 * one instance stays tied to one view tree.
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
import net.quaritor.settingsmanager.common.customview.CustomEditText;
import net.quaritor.settingsmanager.common.customview.CustomTextView;

public final class ActivityDeviceSecurityBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts the root to LinearLayout only after
   * every lookup succeeds, so a layout with a different top element fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * custom edittext to write password
   */
  @NonNull
  public final CustomEditText etPassword;

  @NonNull
  public final ImageView ivEnablePassword;

  @NonNull
  public final RelativeLayout rlContinue;

  @NonNull
  public final CustomTextView tvContinue;

  @NonNull
  public final CustomTextView tvDescription;

  @NonNull
  public final CustomTextView tvMinDescription;

  /**
   * password textview
   */
  @NonNull
  public final CustomTextView tvPassword;

  @NonNull
  public final CustomTextView tvPasswordDoesNotMatch;

  /**
   * under line view
   */
  @NonNull
  public final View viewUnderLine;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityDeviceSecurityBinding(@NonNull LinearLayout rootView, @NonNull CustomEditText etPassword,
      @NonNull ImageView ivEnablePassword, @NonNull RelativeLayout rlContinue,
      @NonNull CustomTextView tvContinue, @NonNull CustomTextView tvDescription,
      @NonNull CustomTextView tvMinDescription, @NonNull CustomTextView tvPassword,
      @NonNull CustomTextView tvPasswordDoesNotMatch, @NonNull View viewUnderLine) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.ivEnablePassword = ivEnablePassword;
    this.rlContinue = rlContinue;
    this.tvContinue = tvContinue;
    this.tvDescription = tvDescription;
    this.tvMinDescription = tvMinDescription;
    this.tvPassword = tvPassword;
    this.tvPasswordDoesNotMatch = tvPasswordDoesNotMatch;
    this.viewUnderLine = viewUnderLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build the root's layout parameters
    // from that parent, yet still return the layout's own top view rather than the parent.
    // Attaching is then done by addView, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_device_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSecurityBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // so the code after the block can name that view. Checks run in field order, so if both
    // etPassword and tvPassword are absent, the message names etPassword.
    missingId: {
      id = R.id.etPassword;
      CustomEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ivEnablePassword;
      ImageView ivEnablePassword = ViewBindings.findChildViewById(rootView, id);
      if (ivEnablePassword == null) {
        break missingId;
      }

      id = R.id.rlContinue;
      RelativeLayout rlContinue = ViewBindings.findChildViewById(rootView, id);
      if (rlContinue == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      CustomTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      CustomTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvMinDescription;
      CustomTextView tvMinDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMinDescription == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      CustomTextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      // The ID is tvPassword_does_not_match while the field is tvPasswordDoesNotMatch, so renaming
      // the ID in the layout means this lookup must change too.
      id = R.id.tvPassword_does_not_match;
      CustomTextView tvPasswordDoesNotMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordDoesNotMatch == null) {
        break missingId;
      }

      id = R.id.viewUnderLine;
      View viewUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderLine == null) {
        break missingId;
      }

      return new ActivityDeviceSecurityBinding((LinearLayout) rootView, etPassword, ivEnablePassword,
          rlContinue, tvContinue, tvDescription, tvMinDescription, tvPassword,
          tvPasswordDoesNotMatch, viewUnderLine);
    }
    // Reached only after a lookup returned null. getResourceName turns the numeric ID into its
    // full package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
