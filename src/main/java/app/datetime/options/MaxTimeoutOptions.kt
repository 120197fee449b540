/*
 * Offers the seven standard timeout choices plus a "never" entry, as parallel label and value
 * lists whose indexes match.
 */
package app.datetime.options

import android.content.Context
import net.quaritor.settingsmanager.R

class MaxTimeoutOptions(private val context: Context) : ScreenSettingsReader() {
    private val values: MutableList<String> = ArrayList()
    private val labels: MutableList<String> = ArrayList()

    override fun getLabels(): MutableList<String> {
        labels.add("15 " + context.resources.getString(R.string.seconds)) // NON-NLS
        labels.add("30 " + context.resources.getString(R.string.seconds)) // NON-NLS
        labels.add("1 " + context.resources.getString(R.string.minute)) // NON-NLS
        labels.add("2 " + context.resources.getString(R.string.minutes)) // NON-NLS
        labels.add("5 " + context.resources.getString(R.string.minutes)) // NON-NLS
        labels.add("10 " + context.resources.getString(R.string.minutes)) // NON-NLS
        labels.add("30 " + context.resources.getString(R.string.minutes)) // NON-NLS
        // This "never" label pairs with 2147483647 at the same index, the last entry of the values
        // list.
        labels.add(context.resources.getString(R.string.never)) // NON-NLS

        return labels
    }

    override fun getValues(): MutableList<String> {
        // Values are millisecond strings, for example 600000 is 10 × 60 × 1000 for "10 minutes".
        values.add("15000") // NON-NLS
        values.add("30000") // NON-NLS
        values.add("60000") // NON-NLS
        values.add("120000") // NON-NLS
        values.add("300000") // NON-NLS
        values.add("600000") // NON-NLS
        values.add("1800000") // NON-NLS
        // 2147483647 is Int.MAX_VALUE; read as milliseconds it is about 24.8 days, the largest
        // value a 32-bit signed int can hold.
        values.add("2147483647") // NON-NLS

        return values
    }

}
