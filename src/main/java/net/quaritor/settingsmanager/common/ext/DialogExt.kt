/*
 * Context extensions that show a dialog built from the app's own alert_dialog layout, and a toast.
 * showAlertDialog inflates the layout into an AlertDialog and shows or hides the title and the
 * cancel button. It sets the message, styled through applySpan when highlightText is given. It
 * wires each button to close the dialog before calling the caller's listener, and then shows the
 * dialog.
 */
package net.quaritor.settingsmanager.common.ext

import android.app.AlertDialog
import android.content.Context
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import net.quaritor.settingsmanager.R
import net.quaritor.settingsmanager.common.customview.CustomTextView

fun Context.showAlertDialog(
    title: String,
    message: String,
    showTitle: Boolean,
    showCancel: Boolean,
    okBtnTxtResId: Int,
    clickListenerOk: View.OnClickListener?,
    clickListenerCancel: View.OnClickListener?,
    cancelable: Boolean = false,
    highlightText: String? = null,
    spanObject: StyleSpan? = null
) {
    val dialogBuilder = AlertDialog.Builder(this)
    val alertDialog = dialogBuilder.create()
    val layoutInflater = LayoutInflater.from(this)
    val layoutView: View = layoutInflater.inflate(R.layout.alert_dialog, null)

    alertDialog.setView(layoutView)
    // cancelable controls both an outside touch and the back key. Its default is false, so then
    // only the two buttons close the dialog.
    alertDialog.setCanceledOnTouchOutside(cancelable)
    alertDialog.setCancelable(cancelable)

    val titleTextView: CustomTextView = layoutView.findViewById(R.id.tvTitle)
    val messageTextView: CustomTextView = layoutView.findViewById(R.id.tvMessage)
    val okButton: CustomTextView = layoutView.findViewById(R.id.tvOk)
    okButton.setText(okBtnTxtResId)
    val cancelButton: CustomTextView = layoutView.findViewById(R.id.tvCancel)

    if (showTitle) {
        titleTextView.visibility = View.VISIBLE
    } else {
        titleTextView.visibility = View.GONE
    }
    // The title text is set even when showTitle hides the view.
    titleTextView.text = title
    if (showCancel) {
        cancelButton.visibility = View.VISIBLE
    } else {
        cancelButton.visibility = View.GONE
    }

    if (highlightText != null) {
        // spanObject may still be null here. It is passed to applySpan as it is.
        messageTextView.applySpan(message, highlightText, spanObject)
    } else {
        messageTextView.text = message
    }
    okButton.setOnClickListener {
        // The dialog is cancelled before the listener runs, so the listener sees it already
        // closed. A null listener just closes it.
        alertDialog.cancel()
        clickListenerOk?.onClick(it)
    }
    cancelButton.setOnClickListener {
        alertDialog.cancel()
        clickListenerCancel?.onClick(it)
    }
    alertDialog.show()
}

/**
 * Shows system toast message with a [message] text and [duration] specifies how long to display the message.
 */
fun Context.showToast(message: String, duration: Int) {
    Toast.makeText(this, message, duration).show()
}
