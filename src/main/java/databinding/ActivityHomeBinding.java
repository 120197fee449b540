/*
 * Gives typed access to R.layout.activity_home, whose RelativeLayout root holds a RecyclerView and
 * a version label. inflate creates the tree and calls bind, which finds the list first and then
 * the label by ID. If either is absent, bind throws with that view's ID. If both are found, it
 * builds an instance holding the root and both children.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.quaritor.settingsmanager.R;
import net.quaritor.settingsmanager.common.customview.CustomTextView;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvHome;

  @NonNull
  public final CustomTextView tvVersionName;

  private ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvHome,
      @NonNull CustomTextView tvVersionName) {
    this.rootView = rootView;
    this.rvHome = rvHome;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the RelativeLayout itself is returned for bind; attaching
    // afterwards through addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // rvHome is checked before tvVersionName, so when both are absent the error names rvHome.
    missingId: {
      id = R.id.rvHome;
      RecyclerView rvHome = ViewBindings.findChildViewById(rootView, id);
      if (rvHome == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      CustomTextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after both lookups succeed, so a missing child is
      // reported ahead of a mismatched root type.
      return new ActivityHomeBinding((RelativeLayout) rootView, rvHome, tvVersionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
