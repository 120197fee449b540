/*
 * Gives typed access to the views of R.layout.activity_display, whose top view is a ScrollView.
 * inflate builds the tree from that layout and hands its top view to bind, while bind can also be
 * called directly on a tree inflated elsewhere. bind looks up seventeen descendants by ID in a
 * fixed order: four dividers, then the layout containers, the seek bar, the spinner, the two
 * switches and six labels. It builds the binding only when all seventeen are found, and otherwise
 * throws, naming the first one missing. The root and every child reference are set once in the
 * constructor and never replaced.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.quaritor.settingsmanager.R;
import net.quaritor.settingsmanager.common.customview.CustomSeekBar;
import net.quaritor.settingsmanager.common.customview.CustomSwitch;
import net.quaritor.settingsmanager.common.customview.CustomTextView;

public final class ActivityDisplayBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows ViewBinding's return type to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Declared as plain View, so any widget carrying this ID passes the lookup whatever its class.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final LinearLayout llBrightnessLayout;

  @NonNull
  public final LinearLayout llScreenRotationLayout;

  @NonNull
  public final RelativeLayout rlScreenTimeoutLayout;

  /**
   * Typed as the custom seek bar class; a view with this ID of another class makes bind fail with
   * a ClassCastException when the generic lookup result is assigned, not with the missing-view
   * message.
   */
  @NonNull
  public final CustomSeekBar sbBrightness;

  @NonNull
  public final Spinner spinnerScreenTimeout;

  @NonNull
  public final CustomSwitch switchBrightnessAuto;

  @NonNull
  public final CustomSwitch switchScreenRotation;

  @NonNull
  public final CustomTextView tvAdaptiveBrightness;

  @NonNull
  public final CustomTextView tvBrightnessLabel;

  @NonNull
  public final CustomTextView tvOptimizeBrightness;

  @NonNull
  public final CustomTextView tvScreenRotationHint;

  @NonNull
  public final CustomTextView tvScreenRotationLabel;

  @NonNull
  public final CustomTextView tvScreenTimeoutLabel;

  /**
   * Takes the root and all seventeen children in the order bind finds them; the parameter order
   * must match the call at the end of bind.
   */
  private ActivityDisplayBinding(@NonNull ScrollView rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull LinearLayout llBrightnessLayout, @NonNull LinearLayout llScreenRotationLayout,
      @NonNull RelativeLayout rlScreenTimeoutLayout, @NonNull CustomSeekBar sbBrightness,
      @NonNull Spinner spinnerScreenTimeout, @NonNull CustomSwitch switchBrightnessAuto,
      @NonNull CustomSwitch switchScreenRotation, @NonNull CustomTextView tvAdaptiveBrightness,
      @NonNull CustomTextView tvBrightnessLabel, @NonNull CustomTextView tvOptimizeBrightness,
      @NonNull CustomTextView tvScreenRotationHint, @NonNull CustomTextView tvScreenRotationLabel,
      @NonNull CustomTextView tvScreenTimeoutLabel) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.llBrightnessLayout = llBrightnessLayout;
    this.llScreenRotationLayout = llScreenRotationLayout;
    this.rlScreenTimeoutLayout = rlScreenTimeoutLayout;
    this.sbBrightness = sbBrightness;
    this.spinnerScreenTimeout = spinnerScreenTimeout;
    this.switchBrightnessAuto = switchBrightnessAuto;
    this.switchScreenRotation = switchScreenRotation;
    this.tvAdaptiveBrightness = tvAdaptiveBrightness;
    this.tvBrightnessLabel = tvBrightnessLabel;
    this.tvOptimizeBrightness = tvOptimizeBrightness;
    this.tvScreenRotationHint = tvScreenRotationHint;
    this.tvScreenRotationLabel = tvScreenRotationLabel;
    this.tvScreenTimeoutLabel = tvScreenTimeoutLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach, leaving the caller to add the returned
    // root wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, because with true the inflater would
    // return parent and not the ScrollView that bind expects to cast. Attaching is done by addView
    // below, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.activity_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisplayBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // A break from this block skips the constructor call and falls through to the throw, with id
    // set to the ID of the lookup that failed. With divider3 and sbBrightness both absent, the
    // error names divider3 because the dividers are checked first.
    missingId: {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.llBrightnessLayout;
      LinearLayout llBrightnessLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBrightnessLayout == null) {
        break missingId;
      }

      id = R.id.llScreenRotationLayout;
      LinearLayout llScreenRotationLayout = ViewBindings.findChildViewById(rootView, id);
      if (llScreenRotationLayout == null) {
        break missingId;
      }

      id = R.id.rlScreenTimeoutLayout;
      RelativeLayout rlScreenTimeoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlScreenTimeoutLayout == null) {
        break missingId;
      }

      id = R.id.sbBrightness;
      CustomSeekBar sbBrightness = ViewBindings.findChildViewById(rootView, id);
      if (sbBrightness == null) {
        break missingId;
      }

      // Spinner is the platform widget, not a custom class, so its layout element must be a
      // Spinner or a subclass for the typed assignment to succeed.
      id = R.id.spinnerScreenTimeout;
      Spinner spinnerScreenTimeout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerScreenTimeout == null) {
        break missingId;
      }

      id = R.id.switchBrightnessAuto;
      CustomSwitch switchBrightnessAuto = ViewBindings.findChildViewById(rootView, id);
      if (switchBrightnessAuto == null) {
        break missingId;
      }

      id = R.id.switchScreenRotation;
      CustomSwitch switchScreenRotation = ViewBindings.findChildViewById(rootView, id);
      if (switchScreenRotation == null) {
        break missingId;
      }

      id = R.id.tvAdaptiveBrightness;
      CustomTextView tvAdaptiveBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tvAdaptiveBrightness == null) {
        break missingId;
      }

      id = R.id.tvBrightnessLabel;
      CustomTextView tvBrightnessLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightnessLabel == null) {
        break missingId;
      }

      id = R.id.tvOptimizeBrightness;
      CustomTextView tvOptimizeBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tvOptimizeBrightness == null) {
        break missingId;
      }

      id = R.id.tvScreenRotationHint;
      CustomTextView tvScreenRotationHint = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenRotationHint == null) {
        break missingId;
      }

      id = R.id.tvScreenRotationLabel;
      CustomTextView tvScreenRotationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenRotationLabel == null) {
        break missingId;
      }

      id = R.id.tvScreenTimeoutLabel;
      CustomTextView tvScreenTimeoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenTimeoutLabel == null) {
        break missingId;
      }

      // The cast to ScrollView happens only once every child is found, so a missing child is
      // reported before a wrong root type.
      return new ActivityDisplayBinding((ScrollView) rootView, divider1, divider2, divider3, divider4,
          llBrightnessLayout, llScreenRotationLayout, rlScreenTimeoutLayout, sbBrightness,
          spinnerScreenTimeout, switchBrightnessAuto, switchScreenRotation, tvAdaptiveBrightness,
          tvBrightnessLabel, tvOptimizeBrightness, tvScreenRotationHint, tvScreenRotationLabel,
          tvScreenTimeoutLabel);
    }
    // Converts the failing numeric ID into its resource name for the exception text; only reached
    // through one of the breaks above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
