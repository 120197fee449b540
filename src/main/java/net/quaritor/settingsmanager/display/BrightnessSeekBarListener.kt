/*
 * Passes every seek bar progress value to a ScreenBrightnessController as a brightness percent,
 * and calls release when the user lifts the finger from the bar.
 */
package net.quaritor.settingsmanager.display

import android.widget.SeekBar

/**
 * Class handles the seekbar actions
 *
 * @param seekBarHandler seekbar property setter
 */

class BrightnessSeekBarListener(private val seekBarHandler: ScreenBrightnessController) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Runs on every change, whether from the user or from code, so setting progress from code
        // also changes the brightness.
        seekBarHandler.setBrightness(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // release is called once per touch gesture, when it ends.
        seekBarHandler.release()
    }
}
