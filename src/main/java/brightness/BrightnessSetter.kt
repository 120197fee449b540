package brightness

/**
 * Receives a seek bar's progress (0-100) and the end of a drag
 */
interface BrightnessSetter {
    fun setBrightness(percent: Int)

    fun release()
}
