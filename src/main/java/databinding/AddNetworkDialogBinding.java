/*
 * Binds the add-network dialog layout, which has a ScrollView root, to typed fields, including a
 * nested binding for the Wi-Fi EAP configuration panel. inflate builds the tree from
 * R.layout.add_network_dialog and passes its root to bind. bind looks up eighteen ids in a fixed
 * order and stops at the first missing one with an exception naming it. Several public fields have
 * names that differ from their layout ids, so the constructor's parameter order, not the names,
 * decides which view lands in which field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.quaritor.settingsmanager.R;
import net.quaritor.settingsmanager.common.customview.CustomTextInputLayout;
import net.quaritor.settingsmanager.common.customview.CustomTextView;

public final class AddNetworkDialogBinding implements ViewBinding {
    /**
     * Kept private; getRoot returns it typed as ScrollView, and bind enforces that type with a
     * cast.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Filled from the view with id ctiPassword; there is no id named passwordLayout.
     */
    @NonNull
    public final CustomTextInputLayout passwordLayout;

    @NonNull
    public final CustomTextInputLayout ctiSsid;

    /**
     * Typed as plain View, so callers get only base View methods, such as visibility changes,
     * without a cast.
     */
    @NonNull
    public final View dividerPassword;

    @NonNull
    public final ImageView addIcon;

    /**
     * Not a view but a child binding built by WifiEapConfigurationBinding.bind over the panel's
     * root view, so the panel's own views are reached through it.
     */
    @NonNull
    public final WifiEapConfigurationBinding eapConfigPanel;

    /**
     * Filled from id llPasswordLayout. The three RelativeLayout containers below come from
     * rlSecurityViewLayout, rlSsidInputLayout and rlSsidModifyLayout, in that order, and
     * securitySpinner comes from spinnerSec.
     */
    @NonNull
    public final LinearLayout passwordContainer;

    @NonNull
    public final RelativeLayout securityContainer;

    @NonNull
    public final RelativeLayout ssidInputContainer;

    @NonNull
    public final RelativeLayout ssidModifyContainer;

    @NonNull
    public final Spinner securitySpinner;

    /**
     * titleText comes from id tvAddNetwork and cancelText from tvCancel, while tvTitle below is a
     * separate view with its own id tvTitle.
     */
    @NonNull
    public final CustomTextView titleText;

    @NonNull
    public final CustomTextView cancelText;

    @NonNull
    public final CustomTextView tvOk;

    /**
     * securityText and ssidModifyText come from ids tvSecurity and tvSsidModify respectively.
     */
    @NonNull
    public final CustomTextView securityText;

    @NonNull
    public final CustomTextView ssidModifyText;

    @NonNull
    public final CustomTextView tvTitle;

    @NonNull
    public final View vDividerSpinner;

    @NonNull
    public final View vDividerSsid;

    /**
     * Parameter names follow the layout ids while the fields they fill are renamed; for example,
     * ctiPassword goes to passwordLayout and ivAddIcon to addIcon. Swapping two same-typed
     * arguments at the call in bind would still compile but put views in the wrong fields.
     */
    private AddNetworkDialogBinding(@NonNull ScrollView rootView,
                                    @NonNull CustomTextInputLayout ctiPassword,
                                    @NonNull CustomTextInputLayout ctiSsid, @NonNull View dividerPassword,
                                    @NonNull ImageView ivAddIcon, @NonNull WifiEapConfigurationBinding lWifiEapConfigPanel,
                                    @NonNull LinearLayout llPasswordLayout, @NonNull RelativeLayout rlSecurityViewLayout,
                                    @NonNull RelativeLayout rlSsidInputLayout,
                                    @NonNull RelativeLayout rlSsidModifyLayout, @NonNull Spinner spinnerSec,
                                    @NonNull CustomTextView tvAddNetwork, @NonNull CustomTextView tvCancel,
                                    @NonNull CustomTextView tvOk, @NonNull CustomTextView tvSecurity,
                                    @NonNull CustomTextView tvSsidModify, @NonNull CustomTextView tvTitle,
                                    @NonNull View vDividerSpinner, @NonNull View vDividerSsid) {
        this.rootView = rootView;
        this.passwordLayout = ctiPassword;
        this.ctiSsid = ctiSsid;
        this.dividerPassword = dividerPassword;
        this.addIcon = ivAddIcon;
        this.eapConfigPanel = lWifiEapConfigPanel;
        this.passwordContainer = llPasswordLayout;
        this.securityContainer = rlSecurityViewLayout;
        this.ssidInputContainer = rlSsidInputLayout;
        this.ssidModifyContainer = rlSsidModifyLayout;
        this.securitySpinner = spinnerSec;
        this.titleText = tvAddNetwork;
        this.cancelText = tvCancel;
        this.tvOk = tvOk;
        this.securityText = tvSecurity;
        this.ssidModifyText = tvSsidModify;
        this.tvTitle = tvTitle;
        this.vDividerSpinner = vDividerSpinner;
        this.vDividerSsid = vDividerSsid;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static AddNetworkDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false for the inflater, so it returns the dialog's own ScrollView.
     * The manual addView needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static AddNetworkDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        View root = inflater.inflate(R.layout.add_network_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddNetworkDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Each failed lookup breaks out of this block with id naming the failed view. For example,
        // if spinnerSec is missing, the nine lookups before it succeed, the nested EAP binding has
        // already been built, and the eight after it are skipped.
        missingId: {
            id = R.id.ctiPassword;
            CustomTextInputLayout ctiPassword = ViewBindings.findChildViewById(rootView, id);
            if (ctiPassword == null) {
                break missingId;
            }

            id = R.id.ctiSsid;
            CustomTextInputLayout ctiSsid = ViewBindings.findChildViewById(rootView, id);
            if (ctiSsid == null) {
                break missingId;
            }

            id = R.id.dividerPassword;
            View dividerPassword = ViewBindings.findChildViewById(rootView, id);
            if (dividerPassword == null) {
                break missingId;
            }

            id = R.id.ivAddIcon;
            ImageView ivAddIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAddIcon == null) {
                break missingId;
            }

            id = R.id.lWifiEapConfigPanel;
            // Fetched as a plain View and only null-checked here; its own children are resolved by
            // the child binding's bind on the next step.
            View lWifiEapConfigPanel = ViewBindings.findChildViewById(rootView, id);
            if (lWifiEapConfigPanel == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so the panel is bound even if a later view turns
            // out to be missing and the exception is thrown.
            WifiEapConfigurationBinding lWifiEapConfigPanelBinding = WifiEapConfigurationBinding.bind(lWifiEapConfigPanel);

            id = R.id.llPasswordLayout;
            LinearLayout llPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (llPasswordLayout == null) {
                break missingId;
            }

            id = R.id.rlSecurityViewLayout;
            RelativeLayout rlSecurityViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlSecurityViewLayout == null) {
                break missingId;
            }

            id = R.id.rlSsidInputLayout;
            RelativeLayout rlSsidInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlSsidInputLayout == null) {
                break missingId;
            }

            id = R.id.rlSsidModifyLayout;
            RelativeLayout rlSsidModifyLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlSsidModifyLayout == null) {
                break missingId;
            }

            id = R.id.spinnerSec;
            Spinner spinnerSec = ViewBindings.findChildViewById(rootView, id);
            if (spinnerSec == null) {
                break missingId;
            }

            id = R.id.tvAddNetwork;
            CustomTextView tvAddNetwork = ViewBindings.findChildViewById(rootView, id);
            if (tvAddNetwork == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            CustomTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvOk;
            CustomTextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tvSecurity;
            CustomTextView tvSecurity = ViewBindings.findChildViewById(rootView, id);
            if (tvSecurity == null) {
                break missingId;
            }

            id = R.id.tvSsidModify;
            CustomTextView tvSsidModify = ViewBindings.findChildViewById(rootView, id);
            if (tvSsidModify == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vDividerSpinner;
            View vDividerSpinner = ViewBindings.findChildViewById(rootView, id);
            if (vDividerSpinner == null) {
                break missingId;
            }

            id = R.id.vDividerSsid;
            View vDividerSsid = ViewBindings.findChildViewById(rootView, id);
            if (vDividerSsid == null) {
                break missingId;
            }

            // Reached only after all eighteen lookups succeeded; the ScrollView cast fails with
            // ClassCastException for any other root type.
            return new AddNetworkDialogBinding((ScrollView) rootView, ctiPassword, ctiSsid,
                    dividerPassword, ivAddIcon, lWifiEapConfigPanelBinding, llPasswordLayout,
                    rlSecurityViewLayout, rlSsidInputLayout, rlSsidModifyLayout, spinnerSec,
                    tvAddNetwork, tvCancel, tvOk, tvSecurity, tvSsidModify, tvTitle, vDividerSpinner,
                    vDividerSsid);
        }
        // Converts the stored id back to its resource name for the message, for example "Missing
        // required view with ID: package:id/spinnerSec".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
