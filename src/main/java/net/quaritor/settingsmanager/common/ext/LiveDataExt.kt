package net.quaritor.settingsmanager.common.ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import net.quaritor.settingsmanager.common.utill.SingleEvent

/**
 * Observe the [Live data][liveData] value and executes the [action] on value observed
 * non null.
 *
 * Here lifecycle owner acts with class instance which implements LifecycleOwner interface e.g. AppCompatActivity.
 */
fun <T> LifecycleOwner.observeNotNull(
    liveData: LiveData<T?>,
    action: (T) -> Unit
) {

    // Null emissions are dropped, so the action never sees null. Observation follows the owner's
    // lifecycle.
    liveData.observe(this) { value ->
        value?.let {
            action(it)
        }
    }

}

/**
 * Same null filtering as observeNotNull, but the SingleEvent wrapper is passed through unchanged.
 */
fun <T> LifecycleOwner.observeLazyValue(
    liveData: LiveData<SingleEvent<T>?>,
    action: (SingleEvent<T>) -> Unit
) {
    liveData.observe(this) { value ->
        value?.let {
            action(it)
        }
    }
}
