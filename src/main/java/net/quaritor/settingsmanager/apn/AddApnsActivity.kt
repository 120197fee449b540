/*
 * Shows a form for one APN, fills it from the passed ApnSettings when modifying, and hands the
 * entered values to ApnManager.createApn as ContentValues. The MCC spinner lists
 * ApnManager.mccList, and picking an MCC refills the MNC spinner from ApnManager's per-MCC cache
 * through showMncs. The type, authentication and MVNO spinners list their enums' values in
 * declaration order, so an ordinal is a spinner position both when filling and when saving.
 * onCreate must read the passed APN before initHeader and fillFields, and must set up the spinners
 * before fillFields selects in them.
 */
package net.quaritor.settingsmanager.apn

import android.content.ContentValues
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.Toast
import apn.ui.ApnAuthTypeSpinnerAdapter
import apn.ui.ApnTypeSpinnerAdapter
import apn.ui.MccSpinnerAdapter
import apn.ui.MncSpinnerAdapter
import apn.ui.MvnoSpinnerAdapter
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityAddApnsBinding
import javax.inject.Inject
import net.quaritor.settingsmanager.R
import net.quaritor.settingsmanager.apn.data.ApnSettings
import net.quaritor.settingsmanager.common.customview.CustomTextView
import net.quaritor.settingsmanager.common.ext.getTrimmedText
import net.quaritor.settingsmanager.common.ext.showToast
import settings.apn.ApnType
import settings.apn.AuthType
import settings.apn.MccApnData
import settings.apn.MncApnData
import settings.apn.MvnoType

/**
 * Adds an APN through the agent's create_apn, or, when the "action" extra is MODIFY, edits the
 * one passed as "Data" (sent again with its mdmId). ApnActivity reloads its list on return.
 */
@AndroidEntryPoint
class AddApnsActivity : Hilt_AddApnsActivity() {

    /**
     * Hilt fills this during super.onCreate, so it must not be read before that call.
     */
    @Inject
    lateinit var apnManager: ApnManager

    private lateinit var binding: ActivityAddApnsBinding

    /**
     * Kept as a field so showMncs can swap the items of the same adapter instead of building a new
     * one per MCC.
     */
    private lateinit var mncAdapter: MncSpinnerAdapter

    /** The APN being modified; null when adding. */
    private var apnSettings: ApnSettings? = null

    /** The MCC whose networks the MNC spinner shows. */
    private var shownMcc: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddApnsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only MODIFY is checked; a missing or any other action value leaves apnSettings null and
        // the screen adds.
        if (intent.getStringExtra("action") == Action.MODIFY.name) {
            apnSettings = intent.getSerializableExtra("Data") as ApnSettings?
        }
        initHeader()
        setUpSpinners()
        // The field is not typed into; the APN type spinner's listener writes the chosen type's
        // string into it.
        binding.apnTypeValueLayout.editText?.isEnabled = false
        binding.connectionPasswordLayout.setTransformationMethod(PasswordTransformationMethod.getInstance())
        binding.enablePasswordIcon.setOnClickListener {
            // A PasswordTransformationMethod means the text is masked, so a tap switches to null
            // to reveal it, and the next tap masks it again.
            val hidden = binding.connectionPasswordLayout.editText?.transformationMethod is PasswordTransformationMethod
            binding.connectionPasswordLayout.setTransformationMethod(
                if (hidden) null else PasswordTransformationMethod.getInstance())
        }
        apnSettings?.let { fillFields(it) }
        binding.saveButton.setOnClickListener { save() }
    }

    private fun initHeader() {
        val headerView = getHeaderView()
        headerView.findViewById<CustomTextView>(R.id.tvTitle)
            .setText(if (apnSettings == null) R.string.add_apn else R.string.modify_apn)
        headerView.findViewById<ImageView>(R.id.ivBack).setOnClickListener { onBackPressed() }
    }

    private fun setUpSpinners() {
        val layout = R.layout.custom_layout_left_text
        binding.mccSpinner.adapter = MccSpinnerAdapter(this, apnManager.mccList, layout)
        // The adapter gets a list of its own: setMncList clears it before copying the cached one.
        mncAdapter = MncSpinnerAdapter(this, mutableListOf(), layout)
        binding.mncSpinner.adapter = mncAdapter
        binding.apnTypeSpinner.adapter = ApnTypeSpinnerAdapter(this, ApnType.values().toList(), layout)
        binding.authenticationTypeSpinner.adapter = ApnAuthTypeSpinnerAdapter(this, AuthType.values().toList(), layout)
        binding.mvnoTypeSpinner.adapter = MvnoSpinnerAdapter(this, MvnoType.values().toList(), layout)
        // The position indexes mccList directly because that same list backs the MCC adapter.
        binding.mccSpinner.onItemSelectedListener = onSelected { showMncs(apnManager.mccList[it].mcc) }
        binding.apnTypeSpinner.onItemSelectedListener = onSelected {
            binding.apnTypeValueLayout.setText(ApnType.values()[it].apnType)
        }
    }

    /** Shows the networks of [mcc] in the MNC spinner, from its placeholder. */
    private fun showMncs(mcc: String) {
        // fillFields calls this itself and then picks the MNC; when the spinner's listener later
        // reports that same MCC, this return keeps that MNC instead of resetting it to the
        // placeholder.
        if (mcc == shownMcc) return
        shownMcc = mcc
        mncAdapter.setMncList(apnManager.getMncsForMcc(mcc).orEmpty())
        // A new MCC always starts on the placeholder at position 0.
        binding.mncSpinner.setSelection(0)
    }

    private fun fillFields(apn: ApnSettings) {
        binding.displayNameLayout.setText(apn.displayName)
        binding.accessPointNameLayout.setText(apn.apnName)
        binding.connectionUserNameLayout.setText(apn.user)
        binding.connectionPasswordLayout.setText(apn.password)
        binding.hostAddressLayout.setText(apn.server)
        binding.proxyHostAddressLayout.setText(apn.proxy)
        binding.portLayout.setText(apn.port)
        binding.mmsHostAddressLayout.setText(apn.mmscServer)
        binding.mmsProxyHostAddressLayout.setText(apn.mmsProxy)
        binding.mmsPortLayout.setText(apn.mmsPort)
        binding.mvnoValueLayout.setText(apn.mvnoMatchedData)
        val mccPosition = apnManager.mccList.indexOfFirst { it.mcc == apn.mcc }
        // Position 0 is the placeholder with an empty mcc and -1 means not found, so both leave
        // the MCC and MNC spinners alone; for example an apn.mcc found at 5 selects 5 and then
        // loads its networks.
        if (mccPosition > 0) {
            binding.mccSpinner.setSelection(mccPosition)
            showMncs(apn.mcc.orEmpty())
            binding.mncSpinner.setSelection(
                (0 until mncAdapter.count).firstOrNull { (mncAdapter.getItem(it) as MncApnData).mnc == apn.mnc } ?: 0)
        }
        // A null or non-numeric stored type becomes -1 before the lookup; the enum's ordinal is
        // the spinner position.
        binding.apnTypeSpinner.setSelection(ApnType.fromAgentCode(apn.apnType?.toIntOrNull() ?: -1).ordinal)
        binding.authenticationTypeSpinner.setSelection(AuthType.fromValue(apn.authType)!!.ordinal)
        binding.mvnoTypeSpinner.setSelection(MvnoType.fromValue(apn.mvnoType?.toIntOrNull() ?: -1)!!.ordinal)
    }

    /**
     * Name, APN, MCC and MNC are required: a missing one is marked and nothing is sent. The screen
     * closes once the agent has created the APN.
     */
    private fun save() {
        val required = getString(R.string.apn_field_required)
        // The placeholder carries an empty mcc, and a null selection also becomes empty, so either
        // counts as not chosen.
        val mcc = (binding.mccSpinner.selectedItem as MccApnData?)?.mcc.orEmpty()
        val mnc = (binding.mncSpinner.selectedItem as MncApnData?)?.mnc.orEmpty()
        val missing = listOf(binding.displayNameLayout, binding.accessPointNameLayout).filter { it.getTrimmedText().isEmpty() }
        // Every field is checked and marked before returning, so all missing entries show at once;
        // the MCC and MNC labels also have their errors cleared when now filled.
        missing.forEach { it.setError(required) }
        binding.mccLabel.error = if (mcc.isEmpty()) required else null
        binding.mncLabel.error = if (mnc.isEmpty()) required else null
        if (missing.isNotEmpty() || mcc.isEmpty() || mnc.isEmpty()) return

        val values = ContentValues().apply {
            // The mdmId key is present only when modifying; an add sends no id.
            apnSettings?.let { put("col_mdmId", it.mdmId) }
            put("col_displayName", binding.displayNameLayout.getTrimmedText())
            put("col_apnName", binding.accessPointNameLayout.getTrimmedText())
            put("col_mcc", mcc)
            put("col_mnc", mnc)
            put("col_apnType", (binding.apnTypeSpinner.selectedItem as ApnType).agentCode)
            put("col_authType", (binding.authenticationTypeSpinner.selectedItem as AuthType).authTypeValue)
            put("col_user", binding.connectionUserNameLayout.getTrimmedText())
            // Unlike the other text fields, the password is not read through getTrimmedText.
            put("col_password", binding.connectionPasswordLayout.getMainText())
            put("col_server", binding.hostAddressLayout.getTrimmedText())
            put("col_proxy", binding.proxyHostAddressLayout.getTrimmedText())
            put("col_port", binding.portLayout.getTrimmedText())
            put("col_mmscServer", binding.mmsHostAddressLayout.getTrimmedText())
            put("col_mmsProxy", binding.mmsProxyHostAddressLayout.getTrimmedText())
            put("col_mmsPort", binding.mmsPortLayout.getTrimmedText())
            put("col_mvnoType", (binding.mvnoTypeSpinner.selectedItem as MvnoType).mvnoValue.toString())
            put("col_mvnoMatchedData", binding.mvnoValueLayout.getTrimmedText())
        }
        // createApn reports both a null insert result and a thrown exception as "-1"; the screen
        // then stays open with the entries intact.
        if (apnManager.createApn(values) == "-1") {
            showToast(getString(R.string.apn_not_saved), Toast.LENGTH_LONG)
        } else {
            finish()
        }
    }

    /**
     * Wraps a position callback in a listener; an empty selection is ignored.
     */
    private fun onSelected(action: (Int) -> Unit) = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = action(position)
        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    /**
     * Compared by name against the "action" extra in onCreate.
     */
    enum class Action { ADD, MODIFY }
}
