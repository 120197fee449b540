package app.settings.mobile

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import net.quaritor.settingsmanager.common.utill.AppUtil

/**
 * Content observers get notificatoins when a particular resorurce changes.
 * They allow monitorinf the state of Data and other inforamtion in the ContentProvider.
 *
 *  DEF: ContentResolver instance can register content observers using the method ContentResolver.registerContentObserver(android.net.Uri, boolean, android.database.ContentObserver).
 *
 *  DEF: An application interested in the notifications can create and register subclasses of ContentObserver by calling ContentResolver.registerContentObserver().
 *
 *  Whenever a ContentProvider changes the data set, it calls ContentResolver.notifyChange(android.net.Uri, android.database.ContentObserver).
 *
 *  Implementing classes are expected to override onChange(boolean, Uri) method.
 */
internal class AirplaneModeObserver(
    private val context: Context,
    private val onAirplaneModeChanged: Function1<Boolean, Unit>
) : ContentObserver(
    Handler(
        Looper.getMainLooper()
    )
) {
    /**
     * This runs on the main looper. The state is read fresh instead of being taken from selfChange
     * or uri, so the callback fires on every notification, even when the state has not changed.
     */
    override fun onChange(selfChange: Boolean, uri: Uri?) {
        super.onChange(selfChange, uri)

        // Runs on the main thread; reports the current Airplane Mode state.
        // The same Boolean may be delivered several times in a row.
        onAirplaneModeChanged(AppUtil.isAirplaneModeOn(context))
    }
}
