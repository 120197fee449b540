/*
 * Binds the twelve views of the activity_timezone layout to typed, non-null public fields. Callers
 * either pass an existing view tree to bind or call inflate, which builds the tree from the
 * layout, adds it to a parent if asked and then calls bind. bind searches each child id in a fixed
 * order and, at the first one absent, throws a NullPointerException naming it. Only when all
 * twelve are found does it reach the private constructor, so no field of a built instance is null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.quaritor.settingsmanager.R;
import net.quaritor.settingsmanager.common.customview.CustomSwitch;
import net.quaritor.settingsmanager.common.customview.CustomTextView;

public final class ActivityTimezoneBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivManualSync;

  @NonNull
  public final ProgressBar pbManualSync;

  @NonNull
  public final RelativeLayout rlCurrentTimezone;

  @NonNull
  public final RelativeLayout rlManualSync;

  @NonNull
  public final RelativeLayout rlSelectTimezone;

  @NonNull
  public final CustomSwitch switchAutomaticTimeZone;

  @NonNull
  public final CustomTextView tvCurrentTimezone;

  @NonNull
  public final CustomTextView tvCurrentTimezoneLbl;

  @NonNull
  public final CustomTextView tvManualSync;

  @NonNull
  public final CustomTextView tvSelectTimeZoneLbl;

  @NonNull
  public final CustomTextView tvTimeZoneShort;

  @NonNull
  public final View viewDividerTimeSync;

  /**
   * Only bind calls this, after every lookup returned non-null; it stores its arguments unchanged.
   */
  private ActivityTimezoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivManualSync,
      @NonNull ProgressBar pbManualSync, @NonNull RelativeLayout rlCurrentTimezone,
      @NonNull RelativeLayout rlManualSync, @NonNull RelativeLayout rlSelectTimezone,
      @NonNull CustomSwitch switchAutomaticTimeZone, @NonNull CustomTextView tvCurrentTimezone,
      @NonNull CustomTextView tvCurrentTimezoneLbl, @NonNull CustomTextView tvManualSync,
      @NonNull CustomTextView tvSelectTimeZoneLbl, @NonNull CustomTextView tvTimeZoneShort,
      @NonNull View viewDividerTimeSync) {
    this.rootView = rootView;
    this.ivManualSync = ivManualSync;
    this.pbManualSync = pbManualSync;
    this.rlCurrentTimezone = rlCurrentTimezone;
    this.rlManualSync = rlManualSync;
    this.rlSelectTimezone = rlSelectTimezone;
    this.switchAutomaticTimeZone = switchAutomaticTimeZone;
    this.tvCurrentTimezone = tvCurrentTimezone;
    this.tvCurrentTimezoneLbl = tvCurrentTimezoneLbl;
    this.tvManualSync = tvManualSync;
    this.tvSelectTimeZoneLbl = tvSelectTimeZoneLbl;
    this.tvTimeZoneShort = tvTimeZoneShort;
    this.viewDividerTimeSync = viewDividerTimeSync;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is not attached and the inflater creates no layout parameters for it,
   * so the caller places getRoot itself.
   */
  @NonNull
  public static ActivityTimezoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout's own root rather
    // than the parent; the parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_timezone, parent, false);
    // When this is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimezoneBinding bind(@NonNull View rootView) {
    // After a break this still holds the id that was not found, which the error path below reads.
    int id;
    // Each null result breaks out of this labelled block and skips the remaining lookups. Example:
    // if rlManualSync, the fourth of twelve lookups, is absent, the eight later ids are never
    // searched and the message names rlManualSync.
    missingId: {
      id = R.id.ivManualSync;
      // findChildViewById searches below rootView, not rootView itself. A view of another class
      // under this id makes the assignment throw ClassCastException instead of taking the break.
      ImageView ivManualSync = ViewBindings.findChildViewById(rootView, id);
      if (ivManualSync == null) {
        break missingId;
      }

      id = R.id.pbManualSync;
      ProgressBar pbManualSync = ViewBindings.findChildViewById(rootView, id);
      if (pbManualSync == null) {
        break missingId;
      }

      id = R.id.rlCurrentTimezone;
      RelativeLayout rlCurrentTimezone = ViewBindings.findChildViewById(rootView, id);
      if (rlCurrentTimezone == null) {
        break missingId;
      }

      id = R.id.rlManualSync;
      RelativeLayout rlManualSync = ViewBindings.findChildViewById(rootView, id);
      if (rlManualSync == null) {
        break missingId;
      }

      id = R.id.rlSelectTimezone;
      RelativeLayout rlSelectTimezone = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectTimezone == null) {
        break missingId;
      }

      id = R.id.switchAutomaticTimeZone;
      CustomSwitch switchAutomaticTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (switchAutomaticTimeZone == null) {
        break missingId;
      }

      id = R.id.tvCurrentTimezone;
      CustomTextView tvCurrentTimezone = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTimezone == null) {
        break missingId;
      }

      id = R.id.tvCurrentTimezoneLbl;
      CustomTextView tvCurrentTimezoneLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTimezoneLbl == null) {
        break missingId;
      }

      id = R.id.tvManualSync;
      CustomTextView tvManualSync = ViewBindings.findChildViewById(rootView, id);
      if (tvManualSync == null) {
        break missingId;
      }

      id = R.id.tvSelectTimeZoneLbl;
      CustomTextView tvSelectTimeZoneLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTimeZoneLbl == null) {
        break missingId;
      }

      id = R.id.tvTimeZoneShort;
      CustomTextView tvTimeZoneShort = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeZoneShort == null) {
        break missingId;
      }

      id = R.id.viewDividerTimeSync;
      View viewDividerTimeSync = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTimeSync == null) {
        break missingId;
      }

      // The root cast runs last, so a missing child is reported before a root that is not a
      // LinearLayout.
      return new ActivityTimezoneBinding((LinearLayout) rootView, ivManualSync, pbManualSync,
          rlCurrentTimezone, rlManualSync, rlSelectTimezone, switchAutomaticTimeZone,
          tvCurrentTimezone, tvCurrentTimezoneLbl, tvManualSync, tvSelectTimeZoneLbl,
          tvTimeZoneShort, viewDividerTimeSync);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
