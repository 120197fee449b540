package net.quaritor.settingsmanager.common.utill;

import org.jetbrains.annotations.Nullable;

/**
 * Holds one value that take hands out once. peek and isConsumed never change state.
 */
public class SingleEvent<T> {
    private final T value;
    private boolean consumed;

    /**
     * Returns the value on the first call and null on every later call.
     */
    @Nullable
    public final T take() {
        // If the stored value is null, the first take also returns null. Use isConsumed to tell
        // the two cases apart.
        if (consumed) {
            return null;
        } else {
            consumed = true;
            return value;
        }
    }

    public SingleEvent(T value) {
        this.value = value;
        consumed = false;
    }

    public final boolean isConsumed() {
        return this.consumed;
    }

    /**
     * Returns the value without marking it as consumed.
     */
    public final T peek() {
        return value;
    }
}
