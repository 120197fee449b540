/*
 * Gives typed access to R.layout.layout_poc, which exposes no child views, only its RelativeLayout
 * root. inflate builds that layout and passes its top view to bind, which wraps it after a null
 * check.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.quaritor.settingsmanager.R;

public final class PocBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private PocBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the RelativeLayout root is returned; a true attachToParent
    // then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_poc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PocBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check in bind; a null argument throws a
    // NullPointerException whose message is rootView, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout fails here with a ClassCastException.
    return new PocBinding((RelativeLayout) rootView);
  }
}
