/*
 * Gives typed access to R.layout.layout_header_search: a search field and a back icon inside a
 * RelativeLayout. inflate builds the tree and passes its top view to bind, which is also usable on
 * an already inflated header. bind looks up the two children by ID and throws with the first
 * missing ID. It does not look up headerLayout; it takes the root itself for that field.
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
import net.quaritor.settingsmanager.common.customview.CustomEditText;

public final class LayoutHeaderSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEditText etSearch;

  @NonNull
  public final ImageView ivHeaderBack;

  /**
   * Holds the same object as rootView and getRoot, since bind sets it from the root instead of
   * searching for a child.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  private LayoutHeaderSearchBinding(@NonNull RelativeLayout rootView, @NonNull CustomEditText etSearch,
      @NonNull ImageView ivHeaderBack, @NonNull RelativeLayout headerLayout) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivHeaderBack = ivHeaderBack;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached during inflation so the header's own RelativeLayout is returned; addView
    // below does the attaching and then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_header_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderSearchBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // Only the two children are searched for; a break carries their ID to the throw below.
    missingId: {
      id = R.id.etSearch;
      CustomEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivHeaderBack;
      ImageView ivHeaderBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBack == null) {
        break missingId;
      }

      // The root is cast directly instead of being looked up, so this step cannot trigger the
      // missing-view path; a root that is not a RelativeLayout fails here with a
      // ClassCastException.
      RelativeLayout headerLayout = (RelativeLayout) rootView;

      return new LayoutHeaderSearchBinding((RelativeLayout) rootView, etSearch, ivHeaderBack,
          headerLayout);
    }
    // Only reached when etSearch or ivHeaderBack was not found; id names whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
