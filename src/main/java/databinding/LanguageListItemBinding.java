/*
 * Binds the language_list_item layout's ImageView, RelativeLayout and text view to final fields.
 * inflate creates the tree and passes its root to bind. bind finds all three by ID and builds the
 * binding only when each is present, otherwise throwing a NullPointerException with the missing
 * ID's resource name.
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
import net.quaritor.settingsmanager.common.customview.CustomTextView;

public final class LanguageListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheckIcon;

  /**
   * Typed RelativeLayout, so the assignment in bind throws ClassCastException if the view with
   * this ID is of another class.
   */
  @NonNull
  public final RelativeLayout llTextfields;

  @NonNull
  public final CustomTextView tvLanguage;

  private LanguageListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCheckIcon, @NonNull RelativeLayout llTextfields,
      @NonNull CustomTextView tvLanguage) {
    this.rootView = rootView;
    this.ivCheckIcon = ivCheckIcon;
    this.llTextfields = llTextfields;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the returned view for bind; parent, if given, only provides
    // LayoutParams.
    View root = inflater.inflate(R.layout.language_list_item, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageListItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      id = R.id.ivCheckIcon;
      ImageView ivCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckIcon == null) {
        break missingId;
      }

      id = R.id.llTextfields;
      RelativeLayout llTextfields = ViewBindings.findChildViewById(rootView, id);
      if (llTextfields == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      CustomTextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root cast then throws ClassCastException
      // if the root is not a RelativeLayout.
      return new LanguageListItemBinding((RelativeLayout) rootView, ivCheckIcon, llTextfields,
          tvLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
