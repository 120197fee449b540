/*
 * Binds a layout made of a single CustomTextView, which is exposed both as the root and as
 * tvTitle. The inflate overloads inflate the spinner item layout and pass its root to bind, which
 * rejects a null view and casts it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import net.quaritor.settingsmanager.R;
import net.quaritor.settingsmanager.common.customview.CustomTextView;

/**
 * The layout's root is the text view itself, so rootView and tvTitle always refer to the same
 * object.
 */
public final class CustomSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final CustomTextView rootView;

  @NonNull
  public final CustomTextView tvTitle;

  private CustomSpinnerItemBinding(@NonNull CustomTextView rootView,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CustomTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added with addView, so passing true for
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnerItemBinding bind(@NonNull View rootView) {
    // This check still runs for callers that ignore the NonNull annotation, and it fails with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CustomTextView tvTitle = (CustomTextView) rootView;

    return new CustomSpinnerItemBinding((CustomTextView) rootView, tvTitle);
  }
}
