/*
 * Collects a new screen-lock PIN or password in two entries and asks DeviceSecurityManager to set
 * it. onCreate reads the lock type from AppConfiguration, sets labels and keyboard to match, and
 * opens the manager's connection. onContinue works through the steps using firstEntry: a valid
 * first entry is stored, the second must equal it, and a mismatch starts over. The reset runs
 * through executeAsyncTask, and the continue button stays disabled until the result arrives.
 * Success closes the screen, while failure keeps it open with a toast.
 */
package net.quaritor.settingsmanager.securitylock

import android.os.Bundle
import android.text.InputType
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.settings.AppConfiguration
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityDeviceSecurityBinding
import javax.inject.Inject
import net.quaritor.settingsmanager.R
import net.quaritor.settingsmanager.common.customview.CustomTextView
import net.quaritor.settingsmanager.common.ext.executeAsyncTask
import net.quaritor.settingsmanager.common.ext.hasMinLength
import net.quaritor.settingsmanager.common.ext.showToast
import net.quaritor.settingsmanager.common.utill.AppUtil
import net.quaritor.settingsmanager.securitylock.data.SecurityType

/**
 * Sets a new screen-lock PIN or password (per the config's security type) through the agent: the
 * value is entered, checked, entered again, then set.
 */
@AndroidEntryPoint
class DeviceSecurityActivity : Hilt_DeviceSecurityActivity() {

    @Inject
    lateinit var appConfiguration: AppConfiguration

    @Inject
    lateinit var deviceSecurityManager: DeviceSecurityManager

    private lateinit var binding: ActivityDeviceSecurityBinding

    /**
     * Set once in onCreate from the config; it chooses the labels, the keyboard, the prompts and
     * the validation rule.
     */
    private var isPin = true

    /** The value entered first; null while the first entry is being made. */
    private var firstEntry: String? = null

    private var passwordShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeviceSecurityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val header = headerView
        header.findViewById<CustomTextView>(R.id.tvTitle).text = getString(R.string.device_security)
        header.findViewById<View>(R.id.ivBack).setOnClickListener { onBackPressed() }

        isPin = appConfiguration.securityLockType == SecurityType.PIN
        binding.tvPassword.setText(if (isPin) R.string.security_pin else R.string.security_password)
        binding.tvMinDescription.setText(if (isPin) R.string.security_pin_rule else R.string.security_password_rule)
        // A PIN gets a numeric keypad with masked digits; a password gets a full keyboard with
        // masked text.
        binding.etPassword.inputType = if (isPin) InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        // firstEntry is still null here, so the enter prompt is shown.
        showStep()
        binding.ivEnablePassword.setOnClickListener { togglePasswordShown() }
        binding.rlContinue.setOnClickListener { onContinue() }
        // The agent's script service binds asynchronously, so the connection is opened here to be
        // ready when the password is set.
        deviceSecurityManager.initConnection()
    }

    private fun showStep() {
        // Two flags choose among four prompts. For example, a PIN whose first entry was stored
        // (firstEntry set, isPin true) shows R.string.security_confirm_pin.
        binding.tvDescription.setText(when {
            firstEntry == null && isPin -> R.string.security_enter_pin
            firstEntry == null -> R.string.security_enter_password
            isPin -> R.string.security_confirm_pin
            else -> R.string.security_confirm_password
        })
        // Each step starts with an empty field, so the first value is not left in view while
        // confirming.
        binding.etPassword.text.clear()
    }

    private fun togglePasswordShown() {
        passwordShown = !passwordShown
        // HideReturnsTransformationMethod shows the plain text; PasswordTransformationMethod masks
        // it.
        binding.etPassword.transformationMethod = if (passwordShown) HideReturnsTransformationMethod.getInstance()
        else PasswordTransformationMethod.getInstance()
        binding.ivEnablePassword.setImageResource(if (passwordShown) R.drawable.ic_password_shown else R.drawable.ic_password_hidden)
        // Puts the cursor back at the end of the text after the display mode changes.
        binding.etPassword.setSelection(binding.etPassword.text.length)
    }

    /**
     * Applied only to the first entry; the confirmation is only compared with the stored value.
     */
    private fun isValid(value: String) = if (isPin) value.hasMinLength(MIN_PIN_LENGTH) else AppUtil.isValidPassword(value)

    private fun onContinue() {
        val value = binding.etPassword.text.toString()
        val first = firstEntry
        // Order matters. Empty is checked first, so an empty confirmation reports security_empty
        // rather than a mismatch, and the rule check applies only while firstEntry is null.
        val error = when {
            value.isEmpty() -> R.string.security_empty
            first == null && !isValid(value) -> if (isPin) R.string.security_pin_rule else R.string.security_password_rule
            first != null && value != first -> R.string.security_mismatch
            else -> null
        }
        binding.tvPasswordDoesNotMatch.visibility = if (error == null) View.GONE else View.VISIBLE
        if (error != null) {
            binding.tvPasswordDoesNotMatch.setText(error)
            // Only a mismatch starts over. For example, first "1234" then "1243" clears firstEntry
            // and the field and shows the enter prompt, while the mismatch text stays visible. An
            // empty or rule-breaking entry keeps the step and the typed text.
            if (error == R.string.security_mismatch) {
                firstEntry = null
                showStep()
            }
            return
        }
        // A valid first entry is stored and the prompt switches to confirmation.
        if (first == null) {
            firstEntry = value
            showStep()
            return
        }
        // At this point value equals the stored first entry.
        lifecycleScope.executeAsyncTask(
            onPreExecute = { binding.rlContinue.isEnabled = false },
            doInBackground = { deviceSecurityManager.resetPassword(value) },
            onPostExecute = { done ->
                binding.rlContinue.isEnabled = true
                if (done) {
                    showToast(getString(R.string.security_set), Toast.LENGTH_LONG)
                    finish()
                } else {
                    showToast(getString(R.string.security_not_set), Toast.LENGTH_LONG)
                }
            })
    }

    companion object {
        /** The platform's shortest screen-lock PIN. */
        private const val MIN_PIN_LENGTH = 4
    }
}
