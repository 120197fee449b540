/*
 * Gives typed access to the views of the activity_languages layout. Either inflate overload builds
 * the tree from the layout resource and hands its root to bind, or a caller passes an already
 * inflated tree straight to bind. bind uses the root itself and looks up four children by resource
 * ID. It returns a binding only when all four children were found and throws otherwise, and
 * getRoot hands back the stored root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.quaritor.settingsmanager.R;
import net.quaritor.settingsmanager.common.customview.CustomTextView;

public final class ActivityLanguagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView: bind casts the root rather than searching for a
   * child with this name.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout chooseLanguageLayout;

  @NonNull
  public final CustomTextView chooseLanguageText;

  @NonNull
  public final CustomTextView defaultLanguageText;

  @NonNull
  public final CustomTextView deviceLanguageText;

  private ActivityLanguagesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout chooseLanguageLayout, @NonNull CustomTextView chooseLanguageText,
      @NonNull CustomTextView defaultLanguageText, @NonNull CustomTextView deviceLanguageText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.chooseLanguageLayout = chooseLanguageLayout;
    this.chooseLanguageText = chooseLanguageText;
    this.defaultLanguageText = defaultLanguageText;
    this.deviceLanguageText = deviceLanguageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root's layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout's own root rather than the parent.
    // The parent still supplies LayoutParams for the root, and attachment happens separately
    // below.
    View root = inflater.inflate(R.layout.activity_languages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguagesBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before a missing child can be reported.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // id is updated before each lookup so that, after a break, it holds the ID that was not
      // found.
      id = R.id.rlChooseLanguage;
      RelativeLayout chooseLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseLanguageLayout == null) {
        break missingId;
      }

      id = R.id.tvChooseLanguage;
      CustomTextView chooseLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (chooseLanguageText == null) {
        break missingId;
      }

      id = R.id.tvDefaultLanguage;
      CustomTextView defaultLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (defaultLanguageText == null) {
        break missingId;
      }

      id = R.id.tvDeviceLanguage;
      CustomTextView deviceLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (deviceLanguageText == null) {
        break missingId;
      }

      return new ActivityLanguagesBinding((LinearLayout) rootView, rootLayout, chooseLanguageLayout,
          chooseLanguageText, defaultLanguageText, deviceLanguageText);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the message ends in,
    // for example, id/tvChooseLanguage instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
