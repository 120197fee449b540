/*
 * Supplies seven screen timeout choices, from 15 seconds to 30 minutes, as two parallel lists in
 * which label i describes value i.
 */
package app.datetime.options

import android.content.Context
import net.quaritor.settingsmanager.R

class BasicTimeoutOptions (private val context: Context) : ScreenSettingsReader() {
    private val values: MutableList<String> = ArrayList()
    private val labels: MutableList<String> = ArrayList()

    override fun getLabels(): MutableList<String> {
        // Each label is a number followed by a localised unit word, so changing one entry means
        // changing the matching value too.
        labels.add("15 " + context.resources.getString(R.string.seconds)) // NON-NLS
        labels.add("30 " + context.resources.getString(R.string.seconds)) // NON-NLS
        labels.add("1 " + context.resources.getString(R.string.minute)) // NON-NLS
        labels.add("2 " + context.resources.getString(R.string.minutes)) // NON-NLS
        labels.add("5 " + context.resources.getString(R.string.minutes)) // NON-NLS
        labels.add("10 " + context.resources.getString(R.string.minutes)) // NON-NLS
        labels.add("30 " + context.resources.getString(R.string.minutes)) // NON-NLS

        return labels
    }

    override fun getValues(): MutableList<String> {
        // Values are milliseconds written as strings: 15000 is 15 s and 1800000 is 30 × 60 × 1000.
        values.add("15000") // NON-NLS
        values.add("30000") // NON-NLS
        values.add("60000") // NON-NLS
        values.add("120000") // NON-NLS
        values.add("300000") // NON-NLS
        values.add("600000") // NON-NLS
        values.add("1800000") // NON-NLS

        return values
    }
}
