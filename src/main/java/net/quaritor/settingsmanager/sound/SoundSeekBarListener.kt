package net.quaritor.settingsmanager.sound

import android.widget.SeekBar
import brightness.BrightnessSetter
import net.quaritor.settingsmanager.common.utill.AppLog

/**
 * Listener that forwards seek bar progress changes to the given handler
 *
 * @param [seekBarHandler] instance to communicate with updater
 */
class SoundSeekBarListener(private val seekBarHandler: BrightnessSetter) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, isFromUser: Boolean) {
        AppLog.debug("[UpdaterOnSeekBarChangeListener][onProgressChanged]", "isFromUser: $isFromUser")
        // Only user drags are forwarded, so progress set from code is not echoed back to the
        // handler.
        if (isFromUser) {
            seekBarHandler.setBrightness(progress)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    /**
     * Commits on every touch release, even when progress did not change.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        seekBarHandler.release()
    }
}
