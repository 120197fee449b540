package net.quaritor.settingsmanager.common.error

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityErrorBinding
import net.quaritor.settingsmanager.R
import net.quaritor.settingsmanager.common.customview.CustomButton
import net.quaritor.settingsmanager.common.customview.CustomTextView
import net.quaritor.settingsmanager.common.ext.setDarkText
import net.quaritor.settingsmanager.common.ext.setRegularFont
import net.quaritor.settingsmanager.common.utill.AppLog
import net.quaritor.settingsmanager.common.utill.LayoutUtils

@AndroidEntryPoint
class ErrorActivity : Hilt_ErrorActivity() {
    private lateinit var binding: ActivityErrorBinding

    /**
     * The width depends on orientation, so it is recomputed after rotation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setButtonLayoutParam(binding.btnCloseApp, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityErrorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        setButtonLayoutParam(binding.btnCloseApp, this)
        setUpVersionNumber(binding.tvVersionName)
        setMessage(binding.tvMessage)

        binding.btnCloseApp.setOnClickListener {
            finish()
        }
    }

    private fun setButtonLayoutParam(buttonView: CustomButton?, mContext: Context) {
        // The button's parent must be a LinearLayout; the cast throws otherwise.
        val layoutParams: LinearLayout.LayoutParams = buttonView?.layoutParams as LinearLayout.LayoutParams
        // Large screens and landscape get a fixed width from dp_300 in pixels; portrait phones
        // stretch the button to the parent.
        val width = if (LayoutUtils.isLargeScreen(mContext)
            || LayoutUtils.getOrientation(mContext)
            == Configuration.ORIENTATION_LANDSCAPE
        ) LayoutUtils.getDimensionOffset(mContext as AppCompatActivity, R.dimen.dp_300) else LinearLayout.LayoutParams.MATCH_PARENT
        layoutParams.width = width
        buttonView.layoutParams = layoutParams
    }

    private fun setMessage(textView: CustomTextView) {
        // Any extras at all select the permission message; keys and values are not read. start()
        // always adds one, launch() adds none.
        val message: String = if(intent.extras != null) {
            AppLog.debug("[ErrorActivity][setMessage]", this.resources.getString(R.string.permission_error_message))
            this.resources.getString(R.string.permission_error_message)
        }else{
            AppLog.debug("[ErrorActivity][setMessage]", this.resources.getString(R.string.notinstalled))
            this.resources.getString(R.string.notinstalled)
        }
        textView.setText(message)
        textView.setRegularFont()
        textView.setDarkText()
    }

    companion object {
        /**
         * Launches the error screen and finishes the caller if it is an Activity.
         *
         * @param context The context from which the activity is being launched.
         */
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, ErrorActivity::class.java))
            // Finishing the caller keeps it out of the back stack, so closing this screen does not
            // return to it.
            if (context is Activity) {
                context.finish()
            }
        }

        /**
         * Launches the error screen with the given flag set as a boolean extra,
         * which selects the permission error message, and finishes the caller
         * if it is an Activity.
         *
         * @param context The context from which the activity is being launched.
         * @param flag The extra key to set.
         */
        @JvmStatic
        fun start(context: Context, flag: String) {
            val intent = Intent(context, ErrorActivity::class.java)
            // Only the presence of this extra matters to setMessage, not its key or value.
            intent.putExtra(flag, true)
            context.startActivity(intent)
            if (context is Activity) {
                context.finish()
            }
        }

    }
}
