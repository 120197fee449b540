/*
 * Builds and runs the Wi-Fi dialog used to add a network, change a saved one or connect to one,
 * and turns the form into a ContentValues record passed to CustomWifiManager.addNetwork.
 * showAddNetworkDialog lays out the form for the chosen operation and fills the spinners from the
 * EAP and Phase 2 enums and from the manager's CA and user certificate lists. It also wires text
 * watchers and spinner listeners that turn the OK button on or off through updateButtonColor. The
 * chosen security name sits in a one-element array, targetNetworkSecurity, which the security
 * listener, the SSID watcher and onSaveClick all share, and getSecurityType turns that name into a
 * numeric code. On OK, onSaveClick rejects managed or duplicate SSIDs and saves; for every
 * operation except MODIFY it then builds a fresh WifiNetwork and hands it to connectNetwork, which
 * enables it and reports to the callback. sortNetworks and sortByName separately order a network
 * list into connected, saved and other groups.
 */
package net.quaritor.settingsmanager.wifi

import app.wifi.ui.CertificateSpinnerAdapter
import app.wifi.ui.EapMethodSpinnerAdapter
import app.wifi.ui.Phase2AuthSpinnerAdapter
import app.wifi.ui.TimerSpinnerAdapter
import app.wifi.ui.WifiListAdapter
import android.app.Activity
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.Spinner
import android.widget.Toast
import databinding.AddNetworkDialogBinding
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import net.quaritor.settingsmanager.R
import net.quaritor.settingsmanager.common.customview.CustomTextInputLayout
import net.quaritor.settingsmanager.common.customview.CustomTextView
import net.quaritor.settingsmanager.common.data.BrandingConfigurationSettings
import net.quaritor.settingsmanager.common.ext.showToast
import wifi.AccessPolicy
import wifi.CertificateInfo
import wifi.EapMode
import wifi.Phase2Auth
import wifi.WifiNetwork

/**
 * Holds no state of its own: each dialog's state lives in locals captured by its listeners, so one
 * singleton instance can build any number of dialogs.
 */
@Singleton
class WifiNetworkDialogs @Inject constructor() {

    /**
     * Returns false unless management is RESTRICTED. Otherwise returns true only when a managed
     * configuration has exactly this SSID.
     */
    private fun isManagedNetwork(customWifiManager: CustomWifiManager, ssid: String): Boolean {

        // Under any policy other than RESTRICTED the managed check is skipped entirely, and
        // onSaveClick goes straight on to the duplicate check.
        if (customWifiManager.wifiManagementPolicy != AccessPolicy.RESTRICTED) {
            return false
        }

        // An empty list is passed in and the manager's result is scanned; if no configuration
        // matches, the loop ends and false is returned.
        val configuredNetworks = customWifiManager.getConfiguredNetworks(ArrayList())
        for (config in configuredNetworks) {
            if (config.isManaged &&
                config.ssid.equals(ssid)
            ) {
                return true
            }
        }

        return false

    }

    /**
     * The match ignores case, so "Office" already in the list blocks adding "office"; an empty
     * list gives false.
     */
    private fun containsSsid(list: List<WifiNetwork>, ssid: String): Boolean {
        return list.any { it.ssid.equals(ssid, true) }
    }

    /**
     * Enables the network by SSID. On success it reconnects and reports the network to the
     * callback as added or saved, depending on connect. On failure it still marks the network
     * SAVED and reports it as saved. Returns whether enableNetwork succeeded.
     */
    private fun connectAndSave(
        wifiNetwork: WifiNetwork?,
        wifiListAdapter: WifiListAdapter?,
        callback: WifiActivity.NetworkCallback?,
        connect: Boolean,
        customWifiManager: CustomWifiManager
    ): Boolean {
        // wifiNetwork and its ssid must be non-null; otherwise the assertion throws before the
        // adapter or callback is touched.
        val isSuccessful = customWifiManager.enableNetwork(wifiNetwork?.ssid!!, true)
        if (isSuccessful) {
            customWifiManager.reconnectNetwork()
            // The adapter's selection is set in both branches, so the list highlights this network
            // whether or not enabling worked.
            wifiListAdapter?.selectedNetwork = wifiNetwork
            // NEW marks a network that was just enabled; the failure branch uses SAVED instead.
            wifiNetwork.connectionState = WifiNetwork.ConnectionState.NEW
            if (connect) {
                callback?.onNetworkAdded(wifiNetwork)
            } else {
                callback?.onNetworkSaved(wifiNetwork)
            }
        } else {
            wifiListAdapter?.selectedNetwork = wifiNetwork
            wifiNetwork.connectionState = WifiNetwork.ConnectionState.SAVED
            callback?.onNetworkSaved(wifiNetwork)
            // A reconnect is still attempted when enabling failed, here after the callback has
            // been told the network is only saved.
            customWifiManager.reconnectNetwork()
        }

        return isSuccessful
    }

    /**
     * Always passes connect = false, so through this entry point a successful enable is reported
     * with onNetworkSaved, not onNetworkAdded.
     */
    fun connectNetwork(
        wifiNetwork: WifiNetwork?,
        wifiListAdapter: WifiListAdapter?,
        callback: WifiActivity.NetworkCallback?,
        customWifiManager: CustomWifiManager
    ): Boolean {
        return connectAndSave(wifiNetwork, wifiListAdapter, callback, false, customWifiManager)
    }

    /** Saves an open network through the agent, as onSaveClick does, so that it can be connected. */
    fun saveOpenNetwork(wifiNetwork: WifiNetwork, customWifiManager: CustomWifiManager) {
        // Only the SSID and the security code for OPEN's wifiSecName are put; no password key is
        // added.
        val values = ContentValues()
        values.put(SSID_KEY, wifiNetwork.ssid)
        values.put(SECURITY_TYPE_KEY, getSecurityType(WifiNetwork.SecurityType.OPEN.wifiSecName))
        customWifiManager.addNetwork(values)
    }

    fun showAddNetworkDialog(
        context: Context,
        wifiListAdapter: WifiListAdapter?,
        callback: WifiActivity.NetworkCallback?,
        networkOperationOption: WifiActivity.NetworkOperation,
        wifiNetwork: WifiNetwork?,
        brandingConfigurationSettings: BrandingConfigurationSettings,
        customWifiManager: CustomWifiManager
    ) {
        // The dialog uses the platform's dark Holo theme; its content view is the binding's root,
        // which is set further down.
        val builder = AlertDialog.Builder(context, AlertDialog.THEME_HOLO_DARK)
        // This binding supplies every view the dialog uses, and all listeners below capture this
        // same instance.
        val addNetworkDialogBinding: AddNetworkDialogBinding =
            AddNetworkDialogBinding.inflate(LayoutInflater.from(context))

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        inflater.inflate(R.layout.add_network_dialog, null)

        /* Default view initialized */

        addNetworkDialogBinding.passwordLayout.editText?.inputType =
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_TEXT_VARIATION_PASSWORD
        addNetworkDialogBinding.eapConfigPanel.ctiWifiEapPassword.editText?.inputType =
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_TEXT_VARIATION_PASSWORD

        // Checking the box shows the EAP password as plain text and unchecking masks it again,
        // with the cursor selection kept.
        addNetworkDialogBinding.eapConfigPanel.cbShowPassword.setOnCheckedChangeListener(
            togglePasswordVisibility(
                addNetworkDialogBinding
            )
        )

        // addIcon is made visible for every operation; only MODIFY and CONNECT swap its image.
        addNetworkDialogBinding.addIcon.visibility = View.VISIBLE

        // ADD_NEW shows the SSID entry and the security picker. MODIFY and CONNECT hide both,
        // because the SSID and the security come from the given wifiNetwork.
        if (isAddNew(networkOperationOption)) {
            addNetworkDialogBinding.titleText.text = context.resources.getString(R.string.addnetwork)
            addNetworkDialogBinding.addIcon.visibility = View.VISIBLE
            addNetworkDialogBinding.securityContainer.visibility = View.VISIBLE
            addNetworkDialogBinding.securityText.visibility = View.VISIBLE
            addNetworkDialogBinding.ssidInputContainer.visibility = View.VISIBLE
            addNetworkDialogBinding.ssidModifyContainer.visibility = View.GONE
            addNetworkDialogBinding.tvOk.text = context.resources.getString(R.string.ok)
        } else {
            // For MODIFY and CONNECT, wifiNetwork and its ssid must be non-null. The SSID is still
            // written into the hidden field, because onSaveClick reads it from there for the
            // managed check and for the new network's name.
            val ssidEditText = addNetworkDialogBinding.ctiSsid.editText
            if (ssidEditText != null) {
                ssidEditText.setText(wifiNetwork!!.ssid!!)
            }
            // MODIFY shows the SSID as read-only text and labels OK as save; any other operation
            // that is not ADD_NEW gets the connect title and label.
            if (networkOperationOption == WifiActivity.NetworkOperation.MODIFY) {
                addNetworkDialogBinding.addIcon.setImageResource(R.drawable.ic_icon_modify_network)
                addNetworkDialogBinding.ssidModifyContainer.visibility = View.VISIBLE
                addNetworkDialogBinding.titleText.text = context.resources.getString(R.string.modify_network)
                addNetworkDialogBinding.tvOk.text = context.resources.getString(R.string.save)
                addNetworkDialogBinding.ssidModifyText.text = wifiNetwork?.ssid
            } else {
                addNetworkDialogBinding.addIcon.setImageResource(R.drawable.ic_icon_connect)
                addNetworkDialogBinding.ssidModifyContainer.visibility = View.GONE
                addNetworkDialogBinding.titleText.text =
                    context.resources.getString(R.string.connect_to_title) + ' ' + wifiNetwork?.ssid
                addNetworkDialogBinding.tvOk.text = context.resources.getString(R.string.connect)
            }
            addNetworkDialogBinding.ssidInputContainer.visibility = View.GONE
            addNetworkDialogBinding.ctiSsid.visibility = View.GONE
            addNetworkDialogBinding.securityContainer.visibility = View.GONE
            addNetworkDialogBinding.securityText.visibility = View.GONE
        }

        /* Eap Options view set */
        val eapArrayList = ArrayList(listOf(*EapMode.values()))

        val eapMethodSpinnerAdapter = EapMethodSpinnerAdapter(
            context,
            eapArrayList,
            R.layout.custom_layout_left_text
        )
        // Closed spinners use the left-text layout and open lists use custom_spinner_item; every
        // spinner in this dialog uses the same pairing.
        eapMethodSpinnerAdapter.dropDownLayoutRes = R.layout.custom_spinner_item
        addNetworkDialogBinding.eapConfigPanel.spinnerWifiEapMethod.setAdapter(eapMethodSpinnerAdapter)

        // The items are all Phase2Auth constants. onSaveClick reads the selected item back with
        // Phase2Auth.valueOf, which throws if the item's text is not a constant name.
        val phase2eapArrayList = ArrayList(listOf(*Phase2Auth.values()))
        val phase2spinnerAdapter = Phase2AuthSpinnerAdapter(
            context,
            phase2eapArrayList,
            R.layout.custom_layout_left_text
        )
        phase2spinnerAdapter.dropDownLayoutRes = R.layout.custom_spinner_item
        addNetworkDialogBinding.eapConfigPanel.spinnerPhase2Authentication.setAdapter(phase2spinnerAdapter)

        /* CA Options view set */
        val caCertificateDataList: List<CertificateInfo> =
            customWifiManager.getCertificates(CustomWifiManager.GET_CA_CERTIFICATE_PATH)
        val caCertificatesAdapter = CertificateSpinnerAdapter(
            context,
            caCertificateDataList,
            R.layout.custom_layout_left_text
        )
        caCertificatesAdapter.dropDownLayoutRes = R.layout.custom_spinner_item
        addNetworkDialogBinding.eapConfigPanel.spinnerCaCertificate.setAdapter(caCertificatesAdapter)

        /* User Certificate Options view set */
        val userCertificateDataList: List<CertificateInfo> =
            customWifiManager.getCertificates(CustomWifiManager.GET_USER_CERTIFICATE_PATH)
        val userCertificatesAdapter = CertificateSpinnerAdapter(
            context,
            userCertificateDataList,
            R.layout.custom_layout_left_text
        )
        userCertificatesAdapter.dropDownLayoutRes = R.layout.custom_spinner_item
        addNetworkDialogBinding.eapConfigPanel.spinnerUserCertificate.setAdapter(userCertificatesAdapter)

        /* Eap Options view set end */
        builder.setView(addNetworkDialogBinding.root)

        /* Securities set */
        val itemList = ArrayList<String>()
        itemList.add(context.getString(R.string.none))
        itemList.add(WifiNetwork.SecurityType.WEP.wifiSecName)
        itemList.add(WifiNetwork.SecurityType.PSK.wifiSecName)
        itemList.add(WifiNetwork.SecurityType.EAP.wifiSecName)

        val securityAdapter =
            TimerSpinnerAdapter(context, itemList, R.layout.custom_layout_left_text)
        securityAdapter.dropDownLayoutRes = R.layout.custom_spinner_item
        addNetworkDialogBinding.securitySpinner.setAdapter(securityAdapter)

        /* Security selection */
        val targetNetworkSecurity = arrayOfNulls<String>(1)
        if (isAddNew(networkOperationOption)) {
            // In ADD_NEW the form follows the security spinner. Every choice clears both password
            // fields and turns OK off until a watcher turns it back on.
            addNetworkDialogBinding.securitySpinner.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        adapterView: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long,
                    ) {
                        addNetworkDialogBinding.passwordLayout.editText?.setText("")
                        addNetworkDialogBinding.eapConfigPanel.ctiWifiEapPassword.editText?.setText("")

                        // The display name is stored; the branches below compare it with the
                        // wifiSecName values of the security types.
                        targetNetworkSecurity[0] = securityAdapter.getItem(position).toString()

                        if (targetNetworkSecurity[0] == WifiNetwork.SecurityType.WEP.wifiSecName
                            || targetNetworkSecurity[0] == WifiNetwork.SecurityType.PSK.wifiSecName
                        ) {
                            addNetworkDialogBinding.passwordLayout.visibility = View.VISIBLE
                            addNetworkDialogBinding.passwordContainer.visibility = View.VISIBLE
                            addNetworkDialogBinding.eapConfigPanel.root.visibility = View.GONE

                            updateButtonColor(
                                addNetworkDialogBinding.tvOk,
                                false,
                                brandingConfigurationSettings
                            )
                        } else if (targetNetworkSecurity[0] == WifiNetwork.SecurityType.EAP.wifiSecName) {
                            addNetworkDialogBinding.passwordLayout.visibility = View.GONE
                            addNetworkDialogBinding.passwordContainer.visibility = View.GONE
                            addNetworkDialogBinding.eapConfigPanel.root.visibility = View.VISIBLE

                            // The EAP method listener is attached only once EAP is chosen, so
                            // method changes made before that do not touch the OK button.
                            addNetworkDialogBinding.eapConfigPanel.spinnerWifiEapMethod.onItemSelectedListener =
                                EapSpinnerListener(
                                    addNetworkDialogBinding.tvOk,
                                    addNetworkDialogBinding.ctiSsid,
                                    addNetworkDialogBinding.eapConfigPanel.ctiWifiEapIdentity,
                                    addNetworkDialogBinding.eapConfigPanel.spinnerWifiEapMethod,
                                    brandingConfigurationSettings,
                                    networkOperationOption
                                )

                            updateButtonColor(
                                addNetworkDialogBinding.tvOk,
                                false,
                                brandingConfigurationSettings
                            )
                        } else {
                            // Any choice other than WEP, PSK or EAP, including the localized none
                            // entry, is stored under OPEN's name, so getSecurityType gives 0 for
                            // it.
                            targetNetworkSecurity[0] = WifiNetwork.SecurityType.OPEN.wifiSecName

                            addNetworkDialogBinding.passwordLayout.visibility = View.GONE
                            addNetworkDialogBinding.passwordContainer.visibility = View.GONE
                            addNetworkDialogBinding.eapConfigPanel.root.visibility = View.GONE

                            updateButtonColor(
                                addNetworkDialogBinding.tvOk,
                                false,
                                brandingConfigurationSettings
                            )
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
        } else {
            // For MODIFY and CONNECT the security is fixed by the existing network. A null
            // securityType leaves the slot null; it matches neither the OPEN nor the EAP check and
            // falls into the password branch below.
            targetNetworkSecurity[0] = wifiNetwork!!.securityType?.wifiSecName
            if (targetNetworkSecurity[0] == WifiNetwork.SecurityType.OPEN.wifiSecName) {
                addNetworkDialogBinding.passwordLayout.visibility = View.GONE
                addNetworkDialogBinding.passwordContainer.visibility = View.GONE
                addNetworkDialogBinding.eapConfigPanel.root.visibility = View.GONE

                // An open network needs no input, so OK starts enabled.
                updateButtonColor(
                    addNetworkDialogBinding.tvOk,
                    true,
                    brandingConfigurationSettings
                )
            } else if (targetNetworkSecurity[0].equals(WifiNetwork.SecurityType.EAP.wifiSecName)) {
                addNetworkDialogBinding.passwordLayout.visibility = View.GONE
                addNetworkDialogBinding.passwordContainer.visibility = View.GONE
                addNetworkDialogBinding.eapConfigPanel.root.visibility = View.VISIBLE

                updateButtonColor(
                    addNetworkDialogBinding.tvOk,
                    false,
                    brandingConfigurationSettings
                )

                // The identity fields are pre-filled from the network, but the password fields are
                // cleared further down, so the user must type the password again.
                addNetworkDialogBinding.eapConfigPanel.ctiWifiEapIdentity.setText(wifiNetwork.identity)
                addNetworkDialogBinding.eapConfigPanel.ctiWifiEapAnonymousIdentity.setText(wifiNetwork.anonymousIdentity)

                // indexOf returns -1 when the network's eapMode is not in the list. The spinner
                // then stays at its default position; setSelection without animation is used
                // otherwise.
                val method = eapArrayList.indexOf(wifiNetwork.eapMode)
                if (method > -1) addNetworkDialogBinding.eapConfigPanel.spinnerWifiEapMethod.setSelection(method, false)

                val auth = phase2eapArrayList.indexOf(wifiNetwork.phase2Auth)
                if (auth > -1) addNetworkDialogBinding.eapConfigPanel.spinnerPhase2Authentication.setSelection(auth, false)

                // In MODIFY this listener checks only the identity and the method. In CONNECT it
                // also requires the SSID field, which was filled above.
                addNetworkDialogBinding.eapConfigPanel.spinnerWifiEapMethod.onItemSelectedListener =
                    EapSpinnerListener(
                        addNetworkDialogBinding.tvOk,
                        addNetworkDialogBinding.ctiSsid,
                        addNetworkDialogBinding.eapConfigPanel.ctiWifiEapIdentity,
                        addNetworkDialogBinding.eapConfigPanel.spinnerWifiEapMethod,
                        brandingConfigurationSettings,
                        networkOperationOption,
                    )
            } else {
                addNetworkDialogBinding.passwordLayout.visibility = View.VISIBLE
                addNetworkDialogBinding.passwordContainer.visibility = View.VISIBLE
                addNetworkDialogBinding.eapConfigPanel.root.visibility = View.GONE

                updateButtonColor(
                    addNetworkDialogBinding.tvOk,
                    false,
                    brandingConfigurationSettings
                )
            }

            // Both password fields start empty for every operation other than ADD_NEW; the MODIFY
            // watchers accept an empty password.
            addNetworkDialogBinding.passwordLayout.editText?.setText("")
            addNetworkDialogBinding.eapConfigPanel.ctiWifiEapPassword.editText?.setText("")

            // MODIFY always starts with OK enabled, overriding the disabled state set above for
            // EAP or password networks.
            if (networkOperationOption == WifiActivity.NetworkOperation.MODIFY) {
                updateButtonColor(
                    addNetworkDialogBinding.tvOk,
                    true,
                    brandingConfigurationSettings
                )
            }
        }

        // Whatever the operation, both password fields end with text-password input and masking.
        addNetworkDialogBinding.passwordLayout.setInputType(
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        )
        addNetworkDialogBinding.passwordLayout.setTransformationMethod(
            PasswordTransformationMethod.getInstance()
        )

        addNetworkDialogBinding.eapConfigPanel.ctiWifiEapPassword.setInputType(
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        )
        addNetworkDialogBinding.eapConfigPanel.ctiWifiEapPassword.setTransformationMethod(
            PasswordTransformationMethod.getInstance()
        )

        // The dialog is created before the click handlers so that they can capture it for dismiss
        // and cancel.
        val dialog = builder.create()

        // The handler captures the binding, the security slot and the certificate lists and reads
        // them at click time, so onSaveClick sees the latest spinner choices.
        addNetworkDialogBinding.tvOk.setOnClickListener {
            onSaveClick(
                addNetworkDialogBinding,
                customWifiManager,
                context,
                networkOperationOption,
                wifiListAdapter,
                wifiNetwork,
                targetNetworkSecurity,
                caCertificateDataList,
                userCertificateDataList,
                callback,
                dialog
            )
        }
        addNetworkDialogBinding.cancelText.setOnClickListener { view -> cancelDialog(dialog, view) }

        // The same watcher class is attached to three fields; targetField decides which rule set
        // runs.
        addNetworkDialogBinding.passwordLayout.addTextWatcher(
            OkButtonTextWatcher(
                addNetworkDialogBinding.tvOk,
                addNetworkDialogBinding.ctiSsid,
                addNetworkDialogBinding.eapConfigPanel.ctiWifiEapIdentity,
                addNetworkDialogBinding.eapConfigPanel.spinnerWifiEapMethod,
                brandingConfigurationSettings,
                networkOperationOption,
                R.id.ctiPassword
            )
        )

        // SSID edits matter only in ADD_NEW; in the other operations the field is hidden and
        // fixed.
        addNetworkDialogBinding.ctiSsid.addTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                if (isAddNew(networkOperationOption)) {
                    // 6 is the EAP security type, 0 an open network
                    if (getSecurityType(targetNetworkSecurity[0]) == 6) {
                        updateButtonColor(
                            addNetworkDialogBinding.tvOk,
                            isEapFormFilled(
                                addNetworkDialogBinding.ctiSsid,
                                addNetworkDialogBinding.eapConfigPanel.ctiWifiEapIdentity,
                                addNetworkDialogBinding.eapConfigPanel.spinnerWifiEapMethod
                            ),
                            brandingConfigurationSettings
                        )
                    } else if (getSecurityType(targetNetworkSecurity[0]) == 0) {
                        // For an open network, any non-empty SSID turns OK on.
                        updateButtonColor(
                            addNetworkDialogBinding.tvOk,
                            charSequence.isNotEmpty(),
                            brandingConfigurationSettings
                        )
                    } else {
                        // WEP, PSK, and the unset case where the slot is null and the code is -1,
                        // all need a non-empty SSID and a password longer than
                        // MIN_PASSWORD_LENGTH, so at least 8 characters.
                        updateButtonColor(
                            addNetworkDialogBinding.tvOk,
                            charSequence.isNotEmpty() && addNetworkDialogBinding.passwordLayout.editText?.text.toString().length > MIN_PASSWORD_LENGTH,
                            brandingConfigurationSettings
                        )
                    }
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })

        addNetworkDialogBinding.eapConfigPanel.ctiWifiEapIdentity.addTextWatcher(
            OkButtonTextWatcher(
                addNetworkDialogBinding.tvOk,
                addNetworkDialogBinding.ctiSsid,
                addNetworkDialogBinding.eapConfigPanel.ctiWifiEapIdentity,
                addNetworkDialogBinding.eapConfigPanel.spinnerWifiEapMethod,
                brandingConfigurationSettings,
                networkOperationOption,
                R.id.ctiWifiEapIdentity
            )
        )

        addNetworkDialogBinding.eapConfigPanel.ctiWifiEapPassword.addTextWatcher(
            OkButtonTextWatcher(
                addNetworkDialogBinding.tvOk,
                addNetworkDialogBinding.ctiSsid,
                addNetworkDialogBinding.eapConfigPanel.ctiWifiEapIdentity,
                addNetworkDialogBinding.eapConfigPanel.spinnerWifiEapMethod,
                brandingConfigurationSettings,
                networkOperationOption,
                R.id.ctiWifiEapPassword
            )
        )

        // The cast requires context to be an Activity. While that activity is finishing, the
        // dialog is built but never shown.
        if (!(context as Activity).isFinishing) {
            dialog.show()
        }
    }

    /**
     * Checks the form, fills ContentValues using the companion's keys and saves through the
     * manager; for ADD_NEW and CONNECT it then also connects. Any rejection shows a toast and
     * returns early, leaving the dialog open.
     */
    private fun onSaveClick(
        addNetworkDialogBinding: AddNetworkDialogBinding,
        customWifiManager: CustomWifiManager,
        context: Context,
        networkOperationOption: WifiActivity.NetworkOperation,
        wifiListAdapter: WifiListAdapter?,
        wifiNetwork: WifiNetwork?,
        targetNetworkSecurity: Array<String?>,
        caCertificateDataList: List<CertificateInfo>,
        userCertificateDataList: List<CertificateInfo>,
        callback: WifiActivity.NetworkCallback?,
        dialog: AlertDialog
    ) {
        // The SSID is read from the field in every operation; for MODIFY and CONNECT the field
        // holds the pre-filled SSID.
        val ssid = addNetworkDialogBinding.ctiSsid.editText?.text.toString()
        // Networks under restricted management are refused before any other check. The match is
        // exact and case-sensitive and covers only managed configurations.
        if (isManagedNetwork(customWifiManager, ssid)) {
            val message = context.resources.getString(R.string.wifi_managed_dfc_by_mc)
            context.showToast(message, Toast.LENGTH_LONG)
            return
        }
        // The duplicate check runs only in ADD_NEW with an adapter. For example, adding "Cafe"
        // while the list holds "CAFE" shows the duplicate toast and returns.
        if (networkOperationOption == WifiActivity.NetworkOperation.ADD_NEW && wifiListAdapter != null) {
            wifiListAdapter.networks.let { list ->
                if (containsSsid(list, ssid)) {
                    val message = context.resources.getString(R.string.duplicate_ssid_wifi_message, ssid)
                    context.showToast(message, Toast.LENGTH_LONG)
                    return
                }
            }
        }

        val values = ContentValues()
        // ADD_NEW saves under the typed text; the other operations save under the original
        // network's SSID.
        var networkSsid: String? = ssid
        if (!isAddNew(networkOperationOption)) {
            networkSsid = wifiNetwork?.ssid
        }
        values.put(SSID_KEY, networkSsid)
        // The plain password is put first. For EAP the same key is overwritten with the EAP
        // password below, since ContentValues keeps one value per key.
        values.put(PASSWORD_KEY, addNetworkDialogBinding.passwordLayout.editText?.text.toString())
        values.put(SECURITY_TYPE_KEY, getSecurityType(targetNetworkSecurity[0]))
        // 6 is the EAP security type
        if (getSecurityType(targetNetworkSecurity[0]) == 6) {
            // Position 0 of the method spinner counts as no method, so saving stops with a toast
            // before anything is stored.
            if (addNetworkDialogBinding.eapConfigPanel.spinnerWifiEapMethod.selectedItemPosition == 0) {
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.Please_select_EAP_method),
                    Toast.LENGTH_LONG
                ).show()
                return
            }
            values.put(
                NETWORK_EAP_METHOD_KEY,
                addNetworkDialogBinding.eapConfigPanel.spinnerWifiEapMethod.selectedItem.toString()
            )
            values.put(
                PHASE_2_AUTHENTICATION_KEY,
                addNetworkDialogBinding.eapConfigPanel.spinnerPhase2Authentication.selectedItem.toString()
            )
            // Both conditions guard the index: position 0 is skipped, and a list with one entry
            // never reaches here. With three CA entries and position 2 selected, entry 2's serial
            // number and issuer DN are sent.
            if (caCertificateDataList.size > 1 &&
                addNetworkDialogBinding.eapConfigPanel.spinnerCaCertificate.selectedItemPosition > 0
            ) {
                val certificate =
                    caCertificateDataList[addNetworkDialogBinding.eapConfigPanel.spinnerCaCertificate.selectedItemPosition]
                values.put(CA_SERIAL_NUMBER_KEY, certificate.serialNumber)
                values.put(CA_ISSUER_DN_KEY, certificate.issuerDN)
            }
            if (userCertificateDataList.size > 1 &&
                addNetworkDialogBinding.eapConfigPanel.spinnerUserCertificate.selectedItemPosition > 0
            ) {
                val certificate =
                    userCertificateDataList[addNetworkDialogBinding.eapConfigPanel.spinnerUserCertificate.selectedItemPosition]
                values.put(USER_SERIAL_NUMBER_KEY, certificate.serialNumber)
                values.put(USER_ISSUER_DN_KEY, certificate.issuerDN)
            }
            // Identity values are trimmed of leading and trailing characters up to the space
            // character, which covers spaces and control characters.
            values.put(
                NETWORK_IDENTITY_KEY,
                addNetworkDialogBinding.eapConfigPanel.ctiWifiEapIdentity.editText?.text.toString().trim { it <= ' ' }
            )
            values.put(
                PASSWORD_KEY,
                addNetworkDialogBinding.eapConfigPanel.ctiWifiEapPassword.editText?.text.toString()
            )
            values.put(
                ANONYMOUS_NETWORK_IDENTITY_KEY,
                addNetworkDialogBinding.eapConfigPanel.ctiWifiEapAnonymousIdentity.editText?.text.toString().trim { it <= ' ' }
            )
            // When an existing network is being edited, its EAP fields are also updated in place;
            // the spinner names are turned into native codes through the enums.
            if (wifiNetwork != null) {
                wifiNetwork.setPhase2AuthFromNative(Phase2Auth.valueOf(
                    addNetworkDialogBinding.eapConfigPanel.spinnerPhase2Authentication.selectedItem.toString()
                ).nativeCode)
                wifiNetwork.setEapModeFromNative(EapMode.valueOf(
                    addNetworkDialogBinding.eapConfigPanel.spinnerWifiEapMethod.selectedItem.toString()
                ).nativeMode)
                wifiNetwork.identity =
                    addNetworkDialogBinding.eapConfigPanel.ctiWifiEapIdentity.editText?.text.toString().trim { it <= ' ' }
                wifiNetwork.anonymousIdentity =
                    addNetworkDialogBinding.eapConfigPanel.ctiWifiEapAnonymousIdentity.editText?.text.toString().trim { it <= ' ' }
            }
        }
        // The save always happens before any connect attempt. ADD_NEW and CONNECT go on to
        // connectNetwork; MODIFY just saves and closes.
        customWifiManager.addNetwork(values)

        // MODIFY only saves. The other operations build the network that is then enabled and
        // reported, not the wifiNetwork that was passed in.
        if (networkOperationOption != WifiActivity.NetworkOperation.MODIFY) {
            // A fresh WifiNetwork is built from the form, so the adapter and the callback receive
            // the values that were just saved.
            val newNetwork = WifiNetwork()
            newNetwork.ssid = addNetworkDialogBinding.ctiSsid.editText?.text.toString()
            // setSecurityFromCapabilities receives the numeric code as text, for example "2" for PSK.
            newNetwork.setSecurityFromCapabilities(getSecurityType(targetNetworkSecurity[0]).toString(), false)
            // It starts as SAVED; connectAndSave changes it to NEW if enabling succeeds.
            newNetwork.connectionState = WifiNetwork.ConnectionState.SAVED
            // EAP fields are copied only for code 6; for other security types this method leaves
            // them unset on the new object.
            if (getSecurityType(targetNetworkSecurity[0]) == 6) {
                newNetwork.setPhase2AuthFromNative(Phase2Auth.valueOf(
                    addNetworkDialogBinding.eapConfigPanel.spinnerPhase2Authentication.selectedItem.toString()
                ).nativeCode)
                newNetwork.setEapModeFromNative(EapMode.valueOf(
                    addNetworkDialogBinding.eapConfigPanel.spinnerWifiEapMethod.selectedItem.toString()
                ).nativeMode)
                newNetwork.identity =
                    addNetworkDialogBinding.eapConfigPanel.ctiWifiEapIdentity.editText?.text.toString().trim { it <= ' ' }
                newNetwork.anonymousIdentity =
                    addNetworkDialogBinding.eapConfigPanel.ctiWifiEapAnonymousIdentity.editText?.text.toString().trim { it <= ' ' }
            }
            // connectNetwork passes connect = false, so the callback gets onNetworkSaved whether
            // enabling succeeds or fails.
            connectNetwork(newNetwork, wifiListAdapter, callback, customWifiManager)
        }
        // The dialog is dismissed only after a save; every rejection above returns before this
        // point and leaves it open.
        dialog.dismiss()
    }

    /**
     * Sorts in place by SSID lowercased with the root locale and returns the same list; for
     * example, "beta" and "Alpha" become "Alpha", "beta". Entries and their SSIDs must be
     * non-null, or the casts and assertions throw.
     */
    fun sortByName(wifiList: MutableList<WifiNetwork?>): MutableList<WifiNetwork?> {
        wifiList.sortWith(Comparator { first, second ->
            val firstSsid = (first as WifiNetwork).ssid?.lowercase(Locale.ROOT)
            val secondSsid = (second as WifiNetwork).ssid?.lowercase(Locale.ROOT)
            firstSsid!!.compareTo(secondSsid!!)
        })
        return wifiList
    }

    /* Connected network first, then saved networks, then the rest, each group sorted by name */
    fun sortNetworks(networkList: MutableList<WifiNetwork?>): MutableList<WifiNetwork?> {
        val savedNetworks: MutableList<WifiNetwork?> = ArrayList()
        val otherNetworks: MutableList<WifiNetwork?> = ArrayList()
        var connectedNetwork: WifiNetwork? = null
        // Sorts networks into groups by connection state: SAVED, AUTHENTICATING and CONNECTING
        // count as saved, CONNECTED goes first, and every other state goes last.
        for (network in networkList) {
            if (network!!.connectionState == WifiNetwork.ConnectionState.SAVED ||
                network.connectionState == WifiNetwork.ConnectionState.AUTHENTICATING ||
                network.connectionState == WifiNetwork.ConnectionState.CONNECTING
            ) {
                savedNetworks.add(network)
            } else if (network.connectionState == WifiNetwork.ConnectionState.CONNECTED) {
                connectedNetwork = network
            } else {
                otherNetworks.add(network)
            }
        }
        // The input list is cleared and refilled, so callers holding it see the new order; the
        // returned list is that same list.
        networkList.clear()
        if (connectedNetwork != null) {
            networkList.add(connectedNetwork)
        }
        val sortedSavedNetworks = sortByName(savedNetworks)
        val sortedOtherNetworks = sortByName(otherNetworks)
        networkList.addAll(sortedSavedNetworks)
        networkList.addAll(sortedOtherNetworks)
        return networkList
    }

    private fun cancelDialog(dialog: AlertDialog, view: View) {
        dialog.cancel()
    }

    /**
     * Maps both display names and enum-style names to codes: 0 for open, 1 for WEP, 2 for PSK and
     * 6 for EAP. Any other string, or null, gives -1; for example, "WPA/WPA2 PSK" gives 2.
     */
    fun getSecurityType(security: String?): Int {
        return when (security) {
            "None", "OPEN" -> 0
            "WEP" -> 1
            "PSK", "WPA", "WPA/WPA2 PSK" -> 2
            "EAP", "802.11x EAP" -> 6
            "UNKNOWN" -> -1
            else -> -1
        }
    }

    companion object {
        /**
         * These strings are the keys of the ContentValues passed to addNetwork.
         */
        private const val PASSWORD_KEY = "password_key"
        private const val SSID_KEY = "ssid_key"
        private const val SECURITY_TYPE_KEY = "security_type_key"
        private const val NETWORK_EAP_METHOD_KEY = "network_eap_method_key"
        private const val PHASE_2_AUTHENTICATION_KEY = "phase_2_authentication_key"
        private const val NETWORK_IDENTITY_KEY = "network_identity_key"
        private const val ANONYMOUS_NETWORK_IDENTITY_KEY = "anonymous_network_identity_key"
        private const val CA_SERIAL_NUMBER_KEY = "ca_serial_number_key"
        private const val CA_ISSUER_DN_KEY = "ca_issuer_dn_key"
        private const val USER_SERIAL_NUMBER_KEY = "user_serial_number_key"
        private const val USER_ISSUER_DN_KEY = "user_issuer_dn_key"
        const val QUOTE = "\""
        /**
         * A password must be strictly longer than this, so 8 characters is the shortest that turns
         * OK on.
         */
        const val MIN_PASSWORD_LENGTH = 7

        private fun isAddNew(networkOperationOption: WifiActivity.NetworkOperation): Boolean {
            return networkOperationOption == WifiActivity.NetworkOperation.ADD_NEW
        }

        /**
         * Requires a non-empty identity and a method past position 0. The SSID is not checked,
         * since in MODIFY and CONNECT it is fixed.
         */
        private fun isIdentityFilled(binding: CustomTextInputLayout, eapMethodSpinner: Spinner): Boolean {
            return binding.editText?.text.toString().isNotEmpty() && eapMethodSpinner.selectedItemPosition > 0
        }

        /**
         * Requires the SSID, the identity and a method past position 0. The EAP password is not
         * checked, so an empty one still turns OK on.
         */
        private fun isEapFormFilled(
            binding: CustomTextInputLayout,
            eapIdentityBinding: CustomTextInputLayout,
            eapMethodSpinner: Spinner,
        ): Boolean {
            return binding.editText?.text.toString().isNotEmpty() && eapIdentityBinding.editText?.text.toString()
                .isNotEmpty() && eapMethodSpinner.selectedItemPosition > 0
        }

        /**
         * The enabled flag and the text colour always change together, with both colours taken
         * from the branding settings.
         */
        private fun updateButtonColor(
            button: CustomTextView,
            enabled: Boolean,
            brandingConfigurationSettings: BrandingConfigurationSettings
        ) {
            button.isEnabled = enabled
            if (enabled) button.setTextColor(brandingConfigurationSettings.primaryColorCopy)
            else button.setTextColor(brandingConfigurationSettings.subtitleColor)
        }
    }

    /**
     * Returns a listener that closes over the binding. The selection is read before the
     * transformation changes and restored after it, so the cursor does not jump. The assertions
     * require the EAP field's editText to exist.
     */
    private fun togglePasswordVisibility(binding: AddNetworkDialogBinding): (CompoundButton, Boolean) -> Unit = { _, isChecked ->
        val start: Int? = binding.eapConfigPanel.ctiWifiEapPassword.editText?.selectionStart
        val end: Int? = binding.eapConfigPanel.ctiWifiEapPassword.editText?.selectionEnd
        if (isChecked) binding.eapConfigPanel.ctiWifiEapPassword.setTransformationMethod(null)
        else binding.eapConfigPanel.ctiWifiEapPassword.setTransformationMethod(PasswordTransformationMethod())
        binding.eapConfigPanel.ctiWifiEapPassword.editText?.setSelection(start!!, end!!)
    }

    /**
     * Each instance watches one field and recomputes the OK button's state after every change,
     * using the SSID, identity and method views it was given.
     */
    class OkButtonTextWatcher(
        private val tvOk: CustomTextView,
        private val ctiSsid: CustomTextInputLayout,
        private val ctiWifiEapIdentity: CustomTextInputLayout,
        private val spinnerWifiEapMethod: Spinner,
        private val brandingConfigurationSettings: BrandingConfigurationSettings,
        private val networkOperationOption: WifiActivity.NetworkOperation,
        private val targetField: Int
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        /**
         * targetField picks the rule set for the field this watcher is attached to.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            when (targetField) {
                // MODIFY: an empty password is accepted, 1 to 7 characters turn OK off, and 8 or
                // more turn it on. ADD_NEW needs a typed SSID first; with an empty SSID nothing
                // changes. CONNECT needs 8 or more characters.
                R.id.ctiPassword -> if (networkOperationOption == WifiActivity.NetworkOperation.MODIFY) {
                    if (s.isNotEmpty() && s.length <= MIN_PASSWORD_LENGTH) {
                        updateButtonColor(tvOk, false, brandingConfigurationSettings)
                    } else {
                        updateButtonColor(tvOk, true, brandingConfigurationSettings)
                    }
                } else if (isAddNew(networkOperationOption) && ctiSsid.editText?.text.toString().isNotEmpty()) {
                    updateButtonColor(tvOk, s.length > MIN_PASSWORD_LENGTH, brandingConfigurationSettings)
                } else if (networkOperationOption == WifiActivity.NetworkOperation.CONNECT) {
                    updateButtonColor(tvOk, s.length > MIN_PASSWORD_LENGTH, brandingConfigurationSettings)
                }

                // ADD_NEW requires the SSID, the identity and the method; the other operations
                // skip the SSID.
                R.id.ctiWifiEapIdentity -> if (isAddNew(networkOperationOption)) {
                    updateButtonColor(tvOk, isEapFormFilled(ctiSsid, ctiWifiEapIdentity, spinnerWifiEapMethod), brandingConfigurationSettings)
                } else {
                    updateButtonColor(tvOk, isIdentityFilled(ctiWifiEapIdentity, spinnerWifiEapMethod), brandingConfigurationSettings)
                }

                // In ADD_NEW the password text is ignored and only the form fields decide. In
                // MODIFY, an empty password or one of 8 or more characters leaves the decision to
                // the identity check, while 1 to 7 characters turn OK off. CONNECT needs 8 or more
                // characters and a filled identity.
                R.id.ctiWifiEapPassword -> if (isAddNew(networkOperationOption)) {
                    updateButtonColor(tvOk, isEapFormFilled(ctiSsid, ctiWifiEapIdentity, spinnerWifiEapMethod), brandingConfigurationSettings)
                } else if (networkOperationOption == WifiActivity.NetworkOperation.MODIFY) {
                    if (s.isNotEmpty() && s.length <= MIN_PASSWORD_LENGTH) {
                        updateButtonColor(tvOk, false, brandingConfigurationSettings)
                    } else {
                        updateButtonColor(tvOk, isIdentityFilled(ctiWifiEapIdentity, spinnerWifiEapMethod), brandingConfigurationSettings)
                    }
                } else if (networkOperationOption == WifiActivity.NetworkOperation.CONNECT) {
                    if (s.length > MIN_PASSWORD_LENGTH) {
                        updateButtonColor(tvOk, isIdentityFilled(ctiWifiEapIdentity, spinnerWifiEapMethod), brandingConfigurationSettings)
                    } else {
                        updateButtonColor(tvOk, false, brandingConfigurationSettings)
                    }
                }
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * Re-checks the OK button when the EAP method changes. ADD_NEW and CONNECT use the full check,
     * which includes the SSID; MODIFY checks only the identity and the method.
     */
    class EapSpinnerListener(
        private val tvOk: CustomTextView,
        private val ctiSsid: CustomTextInputLayout,
        private val ctiWifiEapIdentity: CustomTextInputLayout,
        private val spinnerWifiEapMethod: Spinner,
        private val brandingConfigurationSettings: BrandingConfigurationSettings,
        private val networkOperationOption: WifiActivity.NetworkOperation
    ) : AdapterView.OnItemSelectedListener {

        override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
            if (isAddNew(networkOperationOption) || networkOperationOption == WifiActivity.NetworkOperation.CONNECT) {
                updateButtonColor(tvOk, isEapFormFilled(ctiSsid, ctiWifiEapIdentity, spinnerWifiEapMethod), brandingConfigurationSettings)
            } else {
                updateButtonColor(tvOk, isIdentityFilled(ctiWifiEapIdentity, spinnerWifiEapMethod), brandingConfigurationSettings)
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
}
