/*
 * Wraps the add-language dialog layout so callers get typed references to its views instead of
 * looking each one up themselves. The inflate overloads build the view tree from
 * R.layout.add_language_dialog and hand its root to bind. bind looks up each required child by id
 * and either returns a fully populated binding or throws, naming the first child it could not
 * find. Every view field is final and set once in the private constructor, so an instance can only
 * come from bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.quaritor.settingsmanager.R;
import net.quaritor.settingsmanager.common.customview.CustomTextView;

public final class AddLanguageDialogBinding implements ViewBinding {
    /**
     * Held privately and exposed through getRoot; bind casts the root to RelativeLayout, so the
     * layout's root must be of that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerLanguageList;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final CustomTextView tvCancel;

    @NonNull
    public final CustomTextView tvSetLanguage;

    @NonNull
    public final CustomTextView tvTitle;

    /**
     * Private, so the only route to an instance is bind, which has already checked that none of
     * these views is null.
     */
    private AddLanguageDialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomLayout, @NonNull ProgressBar progressBar,
                                     @NonNull RecyclerView recyclerLanguageList, @NonNull SearchView searchView, @NonNull LinearLayout topLayout,
                                     @NonNull CustomTextView tvCancel, @NonNull CustomTextView tvSetLanguage, @NonNull CustomTextView tvTitle) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.progressBar = progressBar;
        this.recyclerLanguageList = recyclerLanguageList;
        this.searchView = searchView;
        this.topLayout = topLayout;
        this.tvCancel = tvCancel;
        this.tvSetLanguage = tvSetLanguage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the XML root's layout params are not resolved against any container
     * and nothing is attached.
     */
    @NonNull
    public static AddLanguageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false, so the inflater returns the layout's own root
     * rather than the parent, and then attaches by hand. parent must be non-null whenever
     * attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static AddLanguageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.add_language_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddLanguageDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Any failed lookup jumps straight to the exception code below, with id still holding the
        // id that failed. For example, if tvCancel is absent, the first five lookups succeed, id
        // is R.id.tvCancel, and tvSetLanguage and tvTitle are never searched.
        missingId: {
            id = R.id.bottomLayout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerLanguageList;
            RecyclerView recyclerLanguageList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerLanguageList == null) {
                break missingId;
            }

            id = R.id.searchView;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.topLayout;
            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            CustomTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvSetLanguage;
            CustomTextView tvSetLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvSetLanguage == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null; the cast throws
            // ClassCastException if the root is not a RelativeLayout.
            return new AddLanguageDialogBinding((RelativeLayout) rootView, bottomLayout, progressBar,
                    recyclerLanguageList, searchView, topLayout, tvCancel, tvSetLanguage, tvTitle);
        }
        // getResourceName turns the numeric id back into its package:type/entry name, so the
        // message reads like "Missing required view with ID: package:id/tvCancel".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
