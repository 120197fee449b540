/*
 * Binds seven views of the activity_timezone_detail layout to public final fields, following the
 * same inflate-then-bind path as ActivityTimezoneBinding. bind looks the ids up one at a time and
 * stops at the first missing one with a NullPointerException that names it. Only a complete set
 * reaches the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.quaritor.settingsmanager.R;
import net.quaritor.settingsmanager.common.customview.CustomTextView;

/**
 * Typed views of R.layout.activity_timezone_detail. Unlike ActivityTimezoneBinding, the root is a
 * RelativeLayout, and bind casts to that type.
 */
public final class ActivityTimezoneDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView applyText;

  @NonNull
  public final RelativeLayout btnApply;

  @NonNull
  public final RelativeLayout rlRegion;

  @NonNull
  public final RelativeLayout rlTimeZone;

  @NonNull
  public final CustomTextView tvCurrentRegion;

  @NonNull
  public final CustomTextView tvCurrentTimeZone;

  @NonNull
  public final CustomTextView tvDayLightDescription;

  /**
   * Only bind calls this, after every lookup has succeeded; it stores the arguments as given.
   */
  private ActivityTimezoneDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView applyText, @NonNull RelativeLayout btnApply,
      @NonNull RelativeLayout rlRegion, @NonNull RelativeLayout rlTimeZone,
      @NonNull CustomTextView tvCurrentRegion, @NonNull CustomTextView tvCurrentTimeZone,
      @NonNull CustomTextView tvDayLightDescription) {
    this.rootView = rootView;
    this.applyText = applyText;
    this.btnApply = btnApply;
    this.rlRegion = rlRegion;
    this.rlTimeZone = rlTimeZone;
    this.tvCurrentRegion = tvCurrentRegion;
    this.tvCurrentTimeZone = tvCurrentTimeZone;
    this.tvDayLightDescription = tvDayLightDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false), so the returned root has no parent.
   */
  @NonNull
  public static ActivityTimezoneDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimezoneDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to the inflater, so the view
    // handed to bind is the layout's root even when a parent is given.
    View root = inflater.inflate(R.layout.activity_timezone_detail, parent, false);
    // A true value needs a non-null parent; addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimezoneDetailBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block lands after it with id still set to the failing lookup's id.
    // Example: if btnApply, the second lookup, is absent, only applytext has been searched and the
    // message names btnApply.
    missingId: {
      // The layout id is applytext, all lower case, while the field and constructor parameter are
      // applyText.
      id = R.id.applytext;
      CustomTextView applyText = ViewBindings.findChildViewById(rootView, id);
      if (applyText == null) {
        break missingId;
      }

      id = R.id.btnApply;
      RelativeLayout btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.rlRegion;
      RelativeLayout rlRegion = ViewBindings.findChildViewById(rootView, id);
      if (rlRegion == null) {
        break missingId;
      }

      id = R.id.rlTimeZone;
      RelativeLayout rlTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeZone == null) {
        break missingId;
      }

      id = R.id.tvCurrentRegion;
      CustomTextView tvCurrentRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRegion == null) {
        break missingId;
      }

      id = R.id.tvCurrentTimeZone;
      CustomTextView tvCurrentTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTimeZone == null) {
        break missingId;
      }

      id = R.id.tvDayLightDescription;
      CustomTextView tvDayLightDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDayLightDescription == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups pass, so a missing child is reported
      // before a wrong root type.
      return new ActivityTimezoneDetailBinding((RelativeLayout) rootView, applyText, btnApply, rlRegion,
          rlTimeZone, tvCurrentRegion, tvCurrentTimeZone, tvDayLightDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
