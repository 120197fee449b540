/*
 * Wraps the activity_add_apns layout so callers read its views from fields instead of searching by
 * id. Both inflate overloads end in inflate(inflater, parent, attachToParent), which inflates the
 * layout detached, adds it to parent only when asked, and hands the root to bind. bind looks up
 * every required view in a fixed order, then passes them all by position to the private
 * constructor, which only stores them. Every field is final and set once, so the binding carries
 * no state beyond these references. bind needs the full view tree under the root, so it cannot be
 * called on a view that lacks this layout's children.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.quaritor.settingsmanager.R;
import net.quaritor.settingsmanager.common.customview.CustomTextInputLayout;
import net.quaritor.settingsmanager.common.customview.CustomTextView;

/**
 * Holds the views of the activity_add_apns layout, looked up once in bind so callers read fields
 * instead of searching by id. Every field is non-null: bind throws rather than build a binding
 * with any view missing.
 */
public final class ActivityAddApnsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is typed LinearLayout because bind casts the
   * given root to that type before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names do not follow the layout ids: this one is filled from R.id.ctsAccessPointName, so
   * look in bind for the id to edit in the layout.
   */
  @NonNull
  public final CustomTextInputLayout accessPointNameLayout;

  @NonNull
  public final CustomTextInputLayout apnTypeValueLayout;

  @NonNull
  public final LinearLayout apnTypeContainer;

  /**
   * Declared as plain View, so whatever widget carries R.id.vApnType satisfies the lookup. The
   * other dividers behave the same way.
   */
  @NonNull
  public final View apnTypeDivider;

  @NonNull
  public final CustomTextView apnTypeLabel;

  @NonNull
  public final Spinner apnTypeSpinner;

  @NonNull
  public final LinearLayout authenticationTypeContainer;

  @NonNull
  public final View authenticationTypeDivider;

  @NonNull
  public final CustomTextView authenticationTypeLabel;

  @NonNull
  public final Spinner authenticationTypeSpinner;

  @NonNull
  public final CustomTextInputLayout connectionPasswordLayout;

  @NonNull
  public final CustomTextInputLayout connectionUserNameLayout;

  @NonNull
  public final CustomTextInputLayout displayNameLayout;

  /**
   * Filled from R.id.ivEnablePassword. ActivityDeviceSecurityBinding uses the same id, but each
   * binding searches only under its own root.
   */
  @NonNull
  public final ImageView enablePasswordIcon;

  @NonNull
  public final CustomTextInputLayout hostAddressLayout;

  /**
   * The declaration order here differs from both the constructor's parameter order and bind's
   * lookup order, so none of the three can serve as a template for the others.
   */
  @NonNull
  public final CustomTextView mccLabel;

  @NonNull
  public final LinearLayout mncContainer;

  @NonNull
  public final View mncDivider;

  @NonNull
  public final CustomTextView mncLabel;

  /**
   * Filled from R.id.llMobileCountyCode, an id whose spelling differs from this field's name, so a
   * search for the field name will not find it in the layout.
   */
  @NonNull
  public final LinearLayout mobileCountryCodeContainer;

  @NonNull
  public final View mccDivider;

  @NonNull
  public final Spinner mccSpinner;

  @NonNull
  public final Spinner mncSpinner;

  @NonNull
  public final CustomTextInputLayout mmsHostAddressLayout;

  @NonNull
  public final CustomTextInputLayout mmsPortLayout;

  @NonNull
  public final CustomTextInputLayout mmsProxyHostAddressLayout;

  @NonNull
  public final CustomTextInputLayout mvnoValueLayout;

  @NonNull
  public final LinearLayout mvnoTypeContainer;

  @NonNull
  public final View mvnoTypeDivider;

  @NonNull
  public final CustomTextView mvnoTypeLabel;

  @NonNull
  public final Spinner mvnoTypeSpinner;

  @NonNull
  public final CustomTextInputLayout portLayout;

  @NonNull
  public final CustomTextInputLayout proxyHostAddressLayout;

  /**
   * The save control is a RelativeLayout found by R.id.rlSave, and its text is the separate
   * saveLabel found by R.id.tvSave.
   */
  @NonNull
  public final RelativeLayout saveButton;

  @NonNull
  public final CustomTextView saveLabel;

  /**
   * Parameters are grouped by widget type, not in field order. bind passes them by position, so
   * the parameter list and the call in bind must change together.
   */
  private ActivityAddApnsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextInputLayout accessPointNameLayout,
      @NonNull CustomTextInputLayout connectionPasswordLayout,
      @NonNull CustomTextInputLayout connectionUserNameLayout,
      @NonNull CustomTextInputLayout displayNameLayout,
      @NonNull CustomTextInputLayout hostAddressLayout,
      @NonNull CustomTextInputLayout mmsHostAddressLayout,
      @NonNull CustomTextInputLayout mmsPortLayout,
      @NonNull CustomTextInputLayout mmsProxyHostAddressLayout,
      @NonNull CustomTextInputLayout portLayout,
      @NonNull CustomTextInputLayout proxyHostAddressLayout,
      @NonNull CustomTextInputLayout apnTypeValueLayout,
      @NonNull CustomTextInputLayout mvnoValueLayout, @NonNull ImageView enablePasswordIcon,
      @NonNull LinearLayout apnTypeContainer, @NonNull LinearLayout authenticationTypeContainer,
      @NonNull LinearLayout mncContainer, @NonNull LinearLayout mobileCountryCodeContainer,
      @NonNull LinearLayout mvnoTypeContainer, @NonNull RelativeLayout saveButton,
      @NonNull Spinner apnTypeSpinner, @NonNull Spinner authenticationTypeSpinner,
      @NonNull Spinner mccSpinner, @NonNull Spinner mncSpinner, @NonNull Spinner mvnoTypeSpinner,
      @NonNull CustomTextView apnTypeLabel, @NonNull CustomTextView authenticationTypeLabel,
      @NonNull CustomTextView mccLabel, @NonNull CustomTextView mncLabel,
      @NonNull CustomTextView mvnoTypeLabel, @NonNull CustomTextView saveLabel,
      @NonNull View apnTypeDivider, @NonNull View authenticationTypeDivider, @NonNull View mccDivider,
      @NonNull View mncDivider, @NonNull View mvnoTypeDivider) {
    // Values are stored without checks. The non-null guarantee on each field comes entirely from
    // bind rejecting any missing view before this constructor runs.
    this.rootView = rootView;
    this.accessPointNameLayout = accessPointNameLayout;
    this.connectionPasswordLayout = connectionPasswordLayout;
    this.connectionUserNameLayout = connectionUserNameLayout;
    this.displayNameLayout = displayNameLayout;
    this.hostAddressLayout = hostAddressLayout;
    this.mmsHostAddressLayout = mmsHostAddressLayout;
    this.mmsPortLayout = mmsPortLayout;
    this.mmsProxyHostAddressLayout = mmsProxyHostAddressLayout;
    this.portLayout = portLayout;
    this.proxyHostAddressLayout = proxyHostAddressLayout;
    this.apnTypeValueLayout = apnTypeValueLayout;
    this.mvnoValueLayout = mvnoValueLayout;
    this.enablePasswordIcon = enablePasswordIcon;
    this.apnTypeContainer = apnTypeContainer;
    this.authenticationTypeContainer = authenticationTypeContainer;
    this.mncContainer = mncContainer;
    this.mobileCountryCodeContainer = mobileCountryCodeContainer;
    this.mvnoTypeContainer = mvnoTypeContainer;
    this.saveButton = saveButton;
    this.apnTypeSpinner = apnTypeSpinner;
    this.authenticationTypeSpinner = authenticationTypeSpinner;
    this.mccSpinner = mccSpinner;
    this.mncSpinner = mncSpinner;
    this.mvnoTypeSpinner = mvnoTypeSpinner;
    this.apnTypeLabel = apnTypeLabel;
    this.authenticationTypeLabel = authenticationTypeLabel;
    this.mccLabel = mccLabel;
    this.mncLabel = mncLabel;
    this.mvnoTypeLabel = mvnoTypeLabel;
    this.saveLabel = saveLabel;
    this.apnTypeDivider = apnTypeDivider;
    this.authenticationTypeDivider = authenticationTypeDivider;
    this.mccDivider = mccDivider;
    this.mncDivider = mncDivider;
    this.mvnoTypeDivider = mvnoTypeDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same stored instance on each call. It is the view to hand to setContentView or
    // to a parent.
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build layout params from, so the root's layout
   * attributes from the XML are not applied until the root is added to a parent.
   */
  @NonNull
  public static ActivityAddApnsBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as calling the three-argument overload with a null parent and false.
    return inflate(inflater, null, false);
  }

  /**
   * The returned binding's root is always the inflated layout, whether or not it was attached to
   * parent.
   */
  @NonNull
  public static ActivityAddApnsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params. This way bind receives the
    // layout root itself, not the parent that inflating with attach would return.
    View root = inflater.inflate(R.layout.activity_add_apns, parent, false);
    // Passing true with a null parent throws here.
    if (attachToParent) {
      // addView runs before bind, so if bind then throws, the inflated root has already been added
      // to parent.
      parent.addView(root);
    }
    // The detached root is bound directly, so any lookup failure is reported from this call.
    return bind(root);
  }

  /**
   * Looks up each required child under rootView and stops at the first one missing. rootView must
   * be a LinearLayout, or the cast in the constructor call throws ClassCastException.
   */
  @NonNull
  public static ActivityAddApnsBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    // id is declared outside the labeled block so that its last value is still readable after a
    // break leaves the block.
    missingId: {
      // Checks run in this order, so when several views are missing only the first one reached is
      // reported.
      id = R.id.ctsAccessPointName;
      // findChildViewById searches the views under rootView, and the result is cast to the
      // declared local type. A view with this id but of another type fails with ClassCastException
      // here, not with the missing-view message.
      CustomTextInputLayout accessPointNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (accessPointNameLayout == null) {
        break missingId;
      }

      id = R.id.ctsApnConnectionPassword;
      CustomTextInputLayout connectionPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectionPasswordLayout == null) {
        break missingId;
      }

      id = R.id.ctsApnConnectionUserName;
      CustomTextInputLayout connectionUserNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectionUserNameLayout == null) {
        break missingId;
      }

      id = R.id.ctsApnDisplayName;
      CustomTextInputLayout displayNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (displayNameLayout == null) {
        break missingId;
      }

      id = R.id.ctsApnHostAddress;
      CustomTextInputLayout hostAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (hostAddressLayout == null) {
        break missingId;
      }

      id = R.id.ctsApnMmsHostAddress;
      CustomTextInputLayout mmsHostAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (mmsHostAddressLayout == null) {
        break missingId;
      }

      // For example, if the layout lacks ctsApnMmsPort, the eight lookups above succeed, id is
      // left at R.id.ctsApnMmsPort, the break follows, and the later lookups from
      // ctsApnMmsProxyHostAddress onward never run.
      id = R.id.ctsApnMmsPort;
      CustomTextInputLayout mmsPortLayout = ViewBindings.findChildViewById(rootView, id);
      if (mmsPortLayout == null) {
        break missingId;
      }

      id = R.id.ctsApnMmsProxyHostAddress;
      CustomTextInputLayout mmsProxyHostAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (mmsProxyHostAddressLayout == null) {
        break missingId;
      }

      id = R.id.ctsApnPort;
      CustomTextInputLayout portLayout = ViewBindings.findChildViewById(rootView, id);
      if (portLayout == null) {
        break missingId;
      }

      id = R.id.ctsApnProxyHostAddress;
      CustomTextInputLayout proxyHostAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (proxyHostAddressLayout == null) {
        break missingId;
      }

      id = R.id.ctsApnTypeValue;
      CustomTextInputLayout apnTypeValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (apnTypeValueLayout == null) {
        break missingId;
      }

      // A missing ctsMvnoValue is reported even when the MVNO type spinner further down is
      // present, because each lookup is checked before the next one starts.
      id = R.id.ctsMvnoValue;
      CustomTextInputLayout mvnoValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (mvnoValueLayout == null) {
        break missingId;
      }

      // The only ImageView in the binding; its order in the argument list sits between the text
      // input layouts and the containers.
      id = R.id.ivEnablePassword;
      ImageView enablePasswordIcon = ViewBindings.findChildViewById(rootView, id);
      if (enablePasswordIcon == null) {
        break missingId;
      }

      id = R.id.llApnType;
      LinearLayout apnTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (apnTypeContainer == null) {
        break missingId;
      }

      id = R.id.llAuthenticationType;
      LinearLayout authenticationTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (authenticationTypeContainer == null) {
        break missingId;
      }

      id = R.id.llMnc;
      LinearLayout mncContainer = ViewBindings.findChildViewById(rootView, id);
      if (mncContainer == null) {
        break missingId;
      }

      // The lookup uses the id exactly as it is spelled in the resources; renaming it in the
      // layout without updating this line fails to compile rather than at run time.
      id = R.id.llMobileCountyCode;
      LinearLayout mobileCountryCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (mobileCountryCodeContainer == null) {
        break missingId;
      }

      id = R.id.llMvnoType;
      LinearLayout mvnoTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (mvnoTypeContainer == null) {
        break missingId;
      }

      // Typed RelativeLayout, so if the layout changes this element to another container type, the
      // assignment throws ClassCastException even though the id is found.
      id = R.id.rlSave;
      RelativeLayout saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The five spinners share a type, so a mismatched argument in the constructor call would
      // still compile; keep the lookup, parameter and assignment names aligned.
      id = R.id.spinnerApnType;
      Spinner apnTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (apnTypeSpinner == null) {
        break missingId;
      }

      id = R.id.spinnerAuthenticationType;
      Spinner authenticationTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (authenticationTypeSpinner == null) {
        break missingId;
      }

      id = R.id.spinnerMcc;
      Spinner mccSpinner = ViewBindings.findChildViewById(rootView, id);
      if (mccSpinner == null) {
        break missingId;
      }

      id = R.id.spinnerMnc;
      Spinner mncSpinner = ViewBindings.findChildViewById(rootView, id);
      if (mncSpinner == null) {
        break missingId;
      }

      id = R.id.spinnerMvnoType;
      Spinner mvnoTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (mvnoTypeSpinner == null) {
        break missingId;
      }

      // The five labels are CustomTextView views and must be that class or a subclass of it in the
      // layout.
      id = R.id.tvApnType;
      CustomTextView apnTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (apnTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvAuthenticationType;
      CustomTextView authenticationTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (authenticationTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvMcc;
      CustomTextView mccLabel = ViewBindings.findChildViewById(rootView, id);
      if (mccLabel == null) {
        break missingId;
      }

      id = R.id.tvMnc;
      CustomTextView mncLabel = ViewBindings.findChildViewById(rootView, id);
      if (mncLabel == null) {
        break missingId;
      }

      id = R.id.tvMvnoType;
      CustomTextView mvnoTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (mvnoTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvSave;
      CustomTextView saveLabel = ViewBindings.findChildViewById(rootView, id);
      if (saveLabel == null) {
        break missingId;
      }

      // These final five lookups for dividers can only fail by absence, since any View subclass
      // passes the cast.
      id = R.id.vApnType;
      View apnTypeDivider = ViewBindings.findChildViewById(rootView, id);
      if (apnTypeDivider == null) {
        break missingId;
      }

      id = R.id.vAuthenticationType;
      View authenticationTypeDivider = ViewBindings.findChildViewById(rootView, id);
      if (authenticationTypeDivider == null) {
        break missingId;
      }

      id = R.id.vMcc;
      View mccDivider = ViewBindings.findChildViewById(rootView, id);
      if (mccDivider == null) {
        break missingId;
      }

      id = R.id.vMnc;
      View mncDivider = ViewBindings.findChildViewById(rootView, id);
      if (mncDivider == null) {
        break missingId;
      }

      id = R.id.vMvnoType;
      View mvnoTypeDivider = ViewBindings.findChildViewById(rootView, id);
      if (mvnoTypeDivider == null) {
        break missingId;
      }

      // Arguments follow the constructor's type-grouped order. Several share a type, such as the
      // five dividers as View or the five spinners, so swapping two of them still compiles and
      // binds the wrong widget to a field.
      return new ActivityAddApnsBinding((LinearLayout) rootView, accessPointNameLayout,
          connectionPasswordLayout, connectionUserNameLayout, displayNameLayout, hostAddressLayout,
          mmsHostAddressLayout, mmsPortLayout, mmsProxyHostAddressLayout, portLayout, proxyHostAddressLayout,
          apnTypeValueLayout, mvnoValueLayout, enablePasswordIcon, apnTypeContainer, authenticationTypeContainer,
          mncContainer, mobileCountryCodeContainer, mvnoTypeContainer, saveButton, apnTypeSpinner,
          authenticationTypeSpinner, mccSpinner, mncSpinner, mvnoTypeSpinner, apnTypeLabel, authenticationTypeLabel,
          mccLabel, mncLabel, mvnoTypeLabel, saveLabel, apnTypeDivider, authenticationTypeDivider, mccDivider, mncDivider, mvnoTypeDivider);
    }
    // Turns the numeric id into its resource name so the message names the view that is absent
    // rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout edit that drops or renames one of these ids therefore fails here, when the binding
    // is created, rather than later when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
