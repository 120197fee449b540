/*
 * Gives typed access to R.layout.layout_header_title_search: a search field, a back icon, a search
 * icon and a title label inside a RelativeLayout. inflate builds the tree and passes its top view
 * to bind, which finds the four children by ID in turn. bind throws on the first one absent.
 * headerLayout is not searched for but set to the root itself, so it and getRoot return one
 * object. The constructor stores all six references once, and they never change after that.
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
import net.quaritor.settingsmanager.common.customview.CustomTextView;

/**
 * Binds R.layout.layout_header_title_search. It holds the same fields as LayoutHeaderSearchBinding
 * plus ivSearch and tvHeaderTitle.
 */
public final class LayoutHeaderTitleSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled by the first lookup in bind, so if it is absent the error names it whatever else is
   * missing.
   */
  @NonNull
  public final CustomEditText etSearch;

  @NonNull
  public final ImageView ivHeaderBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final CustomTextView tvHeaderTitle;

  private LayoutHeaderTitleSearchBinding(@NonNull RelativeLayout rootView, @NonNull CustomEditText etSearch,
      @NonNull ImageView ivHeaderBack, @NonNull ImageView ivSearch,
      @NonNull RelativeLayout headerLayout, @NonNull CustomTextView tvHeaderTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivHeaderBack = ivHeaderBack;
    this.ivSearch = ivSearch;
    this.headerLayout = headerLayout;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderTitleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderTitleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the header's RelativeLayout; when attachToParent
    // is true, addView adds it and parent must be non-null.
    View root = inflater.inflate(R.layout.layout_header_title_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderTitleSearchBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // The order of lookups is etSearch, ivHeaderBack, ivSearch, then tvHeaderTitle, and that order
    // decides which ID is reported when several are absent. For example, with ivSearch and
    // tvHeaderTitle both missing, the message names ivSearch.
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

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // Sits between two lookups but does not change id and cannot break out of the block; it
      // reuses the root rather than searching, so a non-RelativeLayout root throws a
      // ClassCastException here before tvHeaderTitle is checked.
      RelativeLayout headerLayout = (RelativeLayout) rootView;

      id = R.id.tvHeaderTitle;
      CustomTextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      return new LayoutHeaderTitleSearchBinding((RelativeLayout) rootView, etSearch, ivHeaderBack,
          ivSearch, headerLayout, tvHeaderTitle);
    }
    // Reached only through a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
