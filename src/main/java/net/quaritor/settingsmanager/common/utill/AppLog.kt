/*
 * Wraps android.util.Log so that debug, warn and debugError write only when the app is debuggable,
 * while logError and logErrorWithThrowable always write. The flag starts false and is set only by
 * init, so anything sent through the gated methods before init is dropped.
 */
package net.quaritor.settingsmanager.common.utill

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log

object AppLog {

    private var debugEnabled: Boolean = false

    fun debug(tag: String?, msg: String?) {
        if (debugEnabled && msg != null) {
            Log.d(tag, msg)
        }
    }

    fun debugWithThrowable(tag: String?, msg: String?, t: Throwable?) {
        if (debugEnabled) {
            Log.d(tag, msg, t)
        }
    }

    fun logError(msg: String?) {
        if (msg != null) {
            Log.e("SettingsManager", msg)
        }
    }

    fun logErrorDetail(tag: String?, msg: String?) {
        if (msg != null) {
            Log.e(tag, msg)
        }
    }

    fun debugError(tag: String?, msg: String?, t: Throwable?) {
        if (debugEnabled) {
            Log.e(tag, msg, t)
        }
    }

    fun logErrorWithThrowable(msg: String?, t: Throwable?) {
        Log.e("SettingsManager", msg, t)
    }

    fun init(context: Context) {
        // FLAG_DEBUGGABLE is one bit of the flags mask, so masking with it and testing for nonzero
        // reads just that bit.
        debugEnabled = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }

    fun warn(tag: String?, msg: String?) {
        if (debugEnabled && msg != null) {
            Log.w(tag, msg)
        }
    }
}
