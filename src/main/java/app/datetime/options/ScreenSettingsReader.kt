package app.datetime.options

/**
 * Screen timeout choices of one kind of device: labels and their values (ms) share an index
 */
abstract class ScreenSettingsReader {
    abstract fun getLabels(): MutableList<String>

    abstract fun getValues(): MutableList<String>
}
