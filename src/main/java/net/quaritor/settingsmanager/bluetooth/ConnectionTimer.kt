/*
 * Counts down 120 seconds in 1-second ticks, forwarding each tick and the finish to an optional
 * listener and tracking whether it is running.
 */
package net.quaritor.settingsmanager.bluetooth

import android.os.CountDownTimer
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConnectionTimer @Inject constructor() : CountDownTimer(120000, 1000) {

    var listener: TimerCallback? = null
    /**
     * Becomes true on the first tick rather than at start(), and false again in onFinish.
     */
    var running: Boolean = false

    override fun onFinish() {
        running = false
        listener?.onFinish()
    }

    override fun onTick(millisUntilFinished: Long) {
        running = true
        listener?.onTick(millisUntilFinished)
    }
}
