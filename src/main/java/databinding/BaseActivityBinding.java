/*
 * Wraps the inflated root of a layout whose top element is a ConstraintLayout, with no child views
 * exposed. Both inflate overloads inflate the layout and hand the root to bind, which checks it
 * and casts it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.quaritor.settingsmanager.R;

public final class BaseActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private BaseActivityBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching it, then added by hand, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_base_activty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a ConstraintLayout.
    return new BaseActivityBinding((ConstraintLayout) rootView);
  }
}
