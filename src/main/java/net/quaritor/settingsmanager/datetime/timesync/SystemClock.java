/*
 * Injectable wrapper whose currentMillis returns System.currentTimeMillis, the wall-clock
 * milliseconds since the epoch.
 */
package net.quaritor.settingsmanager.datetime.timesync;

import javax.inject.Inject;

/**
 * The system's clock.
 */
public final class SystemClock {
    @Inject
    public SystemClock() {
    }

    public final long currentMillis() {
        return System.currentTimeMillis();
    }
}
