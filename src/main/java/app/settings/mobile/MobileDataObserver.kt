/*
 * Calls updateToggleState on the given handler's thread when a change URI contains mobile_data
 * anywhere in its text. A null URI or any other URI is ignored.
 */
package app.settings.mobile

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler

/**
 * Obeserers the mobile data changes
 */
internal class MobileDataObserver(
    handler: Handler,
    private val updateToggleState: Function0<Unit>
) : ContentObserver(handler) {

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        super.onChange(selfChange, uri)
        uri?.let {
            if (it.toString().contains("mobile_data")) {
                updateToggleState()
            }
        }
    }
}
