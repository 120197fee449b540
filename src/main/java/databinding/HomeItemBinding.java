/*
 * Binds the home_item layout to final fields: an icon, a switch and a name text view found by ID,
 * plus the root itself under a second name. inflate creates the tree and hands it to bind, which
 * builds the binding only when all three looked-up views exist and otherwise throws with the
 * missing ID's name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.quaritor.settingsmanager.R;
import net.quaritor.settingsmanager.common.customview.CustomSwitch;
import net.quaritor.settingsmanager.common.customview.CustomTextView;

public final class HomeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CustomSwitch switchToggle;

  @NonNull
  public final CustomTextView tvName;

  private HomeItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout container, @NonNull CustomSwitch switchToggle,
      @NonNull CustomTextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.container = container;
    this.switchToggle = switchToggle;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the item root for bind; a given parent only supplies
    // LayoutParams, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Taken from rootView rather than looked up, so it can never be missing and id is not
      // updated for it. The cast throws ClassCastException here if the root is not a
      // RelativeLayout, before the switch and name lookups run.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.switchToggle;
      CustomSwitch switchToggle = ViewBindings.findChildViewById(rootView, id);
      if (switchToggle == null) {
        break missingId;
      }

      id = R.id.tvName;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new HomeItemBinding((RelativeLayout) rootView, ivIcon, container, switchToggle,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
