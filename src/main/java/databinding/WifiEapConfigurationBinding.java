/*
 * Gives typed access to the views of the wifi_eap_configuration layout, which has a LinearLayout
 * root. inflate builds the tree and passes the root to bind, which resolves eleven children by ID
 * in a fixed order and throws on the first one missing. The children are a CheckBox, three
 * CustomTextInputLayout fields, four Spinner controls and three divider Views. The binding stores
 * them and sets no state on them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.quaritor.settingsmanager.R;
import net.quaritor.settingsmanager.common.customview.CustomTextInputLayout;

public final class WifiEapConfigurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names do not always match the IDs: cbShowPassword is bound from R.id.cbWifiShowPassword,
   * so searching the layout for the field name will not find it.
   */
  @NonNull
  public final CheckBox cbShowPassword;

  @NonNull
  public final CustomTextInputLayout ctiWifiEapAnonymousIdentity;

  @NonNull
  public final CustomTextInputLayout ctiWifiEapIdentity;

  @NonNull
  public final CustomTextInputLayout ctiWifiEapPassword;

  /**
   * Spinner fields drop the WifiEap part of their IDs except spinnerWifiEapMethod, e.g.
   * spinnerCaCertificate comes from R.id.spinnerWifiEapCaCertificate.
   */
  @NonNull
  public final Spinner spinnerCaCertificate;

  @NonNull
  public final Spinner spinnerWifiEapMethod;

  @NonNull
  public final Spinner spinnerPhase2Authentication;

  @NonNull
  public final Spinner spinnerUserCertificate;

  /**
   * The three divider fields come from IDs with a vDivider prefix; anonymousIdentityDivider maps
   * to R.id.vDividerwifi_eap_anonymous_identity.
   */
  @NonNull
  public final View passwordDivider;

  @NonNull
  public final View eapIdentityDivider;

  @NonNull
  public final View anonymousIdentityDivider;

  /**
   * Parameter names differ from the field names they fill, e.g. eapMethodSpinner sets
   * spinnerWifiEapMethod, so argument order, not naming, decides which view lands in which field.
   */
  private WifiEapConfigurationBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox showPasswordCheckBox,
      @NonNull CustomTextInputLayout eapAnonymousIdentityLayout,
      @NonNull CustomTextInputLayout eapIdentityLayout,
      @NonNull CustomTextInputLayout eapPasswordLayout, @NonNull Spinner caCertificateSpinner,
      @NonNull Spinner eapMethodSpinner, @NonNull Spinner phase2AuthenticationSpinner,
      @NonNull Spinner userCertificateSpinner, @NonNull View passwordDivider,
      @NonNull View eapIdentityDivider, @NonNull View anonymousIdentityDivider) {
    this.rootView = rootView;
    this.cbShowPassword = showPasswordCheckBox;
    this.ctiWifiEapAnonymousIdentity = eapAnonymousIdentityLayout;
    this.ctiWifiEapIdentity = eapIdentityLayout;
    this.ctiWifiEapPassword = eapPasswordLayout;
    this.spinnerCaCertificate = caCertificateSpinner;
    this.spinnerWifiEapMethod = eapMethodSpinner;
    this.spinnerPhase2Authentication = phase2AuthenticationSpinner;
    this.spinnerUserCertificate = userCertificateSpinner;
    this.passwordDivider = passwordDivider;
    this.eapIdentityDivider = eapIdentityDivider;
    this.anonymousIdentityDivider = anonymousIdentityDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiEapConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiEapConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the returned View is the LinearLayout root that bind casts, not the
    // parent.
    View root = inflater.inflate(R.layout.wifi_eap_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiEapConfigurationBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // This is the first check in the sequence: if the check box and any later view are both
      // missing, the message names cbWifiShowPassword.
      id = R.id.cbWifiShowPassword;
      CheckBox showPasswordCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (showPasswordCheckBox == null) {
        break missingId;
      }

      id = R.id.ctiWifiEapAnonymousIdentity;
      CustomTextInputLayout eapAnonymousIdentityLayout = ViewBindings.findChildViewById(rootView, id);
      if (eapAnonymousIdentityLayout == null) {
        break missingId;
      }

      id = R.id.ctiWifiEapIdentity;
      CustomTextInputLayout eapIdentityLayout = ViewBindings.findChildViewById(rootView, id);
      if (eapIdentityLayout == null) {
        break missingId;
      }

      id = R.id.ctiWifiEapPassword;
      CustomTextInputLayout eapPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (eapPasswordLayout == null) {
        break missingId;
      }

      // The spinners are found in CA certificate, method, phase 2, user certificate order, which
      // matches the constructor's parameter order.
      id = R.id.spinnerWifiEapCaCertificate;
      Spinner caCertificateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (caCertificateSpinner == null) {
        break missingId;
      }

      id = R.id.spinnerWifiEapMethod;
      Spinner eapMethodSpinner = ViewBindings.findChildViewById(rootView, id);
      if (eapMethodSpinner == null) {
        break missingId;
      }

      id = R.id.spinnerWifiEapPhase2Authentication;
      Spinner phase2AuthenticationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (phase2AuthenticationSpinner == null) {
        break missingId;
      }

      id = R.id.spinnerWifiEapUserCertificate;
      Spinner userCertificateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (userCertificateSpinner == null) {
        break missingId;
      }

      id = R.id.vDividerPassword;
      View passwordDivider = ViewBindings.findChildViewById(rootView, id);
      if (passwordDivider == null) {
        break missingId;
      }

      id = R.id.vDividerWifiEapIdentity;
      View eapIdentityDivider = ViewBindings.findChildViewById(rootView, id);
      if (eapIdentityDivider == null) {
        break missingId;
      }

      id = R.id.vDividerwifi_eap_anonymous_identity;
      View anonymousIdentityDivider = ViewBindings.findChildViewById(rootView, id);
      if (anonymousIdentityDivider == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Swapping two views of the same
      // type, such as two Spinner values, would compile and silently bind the wrong control.
      return new WifiEapConfigurationBinding((LinearLayout) rootView, showPasswordCheckBox,
          eapAnonymousIdentityLayout, eapIdentityLayout, eapPasswordLayout, caCertificateSpinner,
          eapMethodSpinner, phase2AuthenticationSpinner, userCertificateSpinner, passwordDivider,
          eapIdentityDivider, anonymousIdentityDivider);
    }
    // id is the last ID assigned, the one whose lookup returned null, and getResourceName expands
    // it to package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
