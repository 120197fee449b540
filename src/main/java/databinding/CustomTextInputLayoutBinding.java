/*
 * Exposes the EditText, two text views and the bottom View of the custom_text_input_layout layout
 * as final fields. inflate builds that layout and passes its root to bind. bind looks the four
 * views up by ID and constructs the binding only when all are present; a missing one ends in a
 * NullPointerException naming its resource ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.quaritor.settingsmanager.R;
import net.quaritor.settingsmanager.common.customview.CustomTextView;

public final class CustomTextInputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMain;

  @NonNull
  public final CustomTextView tvError;

  @NonNull
  public final CustomTextView tvFloating;

  /**
   * Declared as plain View, so only View methods are reachable on it without a cast.
   */
  @NonNull
  public final View vBottomLine;

  /**
   * Only bind calls this; tvError and tvFloating share a type, so their order in bind's call must
   * match this signature.
   */
  private CustomTextInputLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText etMain,
      @NonNull CustomTextView tvError, @NonNull CustomTextView tvFloating,
      @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.etMain = etMain;
    this.tvError = tvError;
    this.tvFloating = tvFloating;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTextInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTextInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the inflated root; a non-null parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.custom_text_input_layout, parent, false);
    // With the flag true and parent null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTextInputLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      // id tracks the lookup in progress so the message after the block names the first absent
      // view.
      id = R.id.etMain;
      EditText etMain = ViewBindings.findChildViewById(rootView, id);
      if (etMain == null) {
        break missingId;
      }

      id = R.id.tvError;
      CustomTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvFloating;
      CustomTextView tvFloating = ViewBindings.findChildViewById(rootView, id);
      if (tvFloating == null) {
        break missingId;
      }

      id = R.id.vBottomLine;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a root of another type throws ClassCastException after
      // all four lookups succeed.
      return new CustomTextInputLayoutBinding((LinearLayout) rootView, etMain, tvError, tvFloating,
          vBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
