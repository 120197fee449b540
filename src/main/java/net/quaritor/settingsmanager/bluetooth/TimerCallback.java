package net.quaritor.settingsmanager.bluetooth;

/**
 * Countdown callback pair: onTick receives the milliseconds remaining, and onFinish signals the
 * end.
 */
public interface TimerCallback {
    void onTick(long millisUntilFinished);

    void onFinish();
}
