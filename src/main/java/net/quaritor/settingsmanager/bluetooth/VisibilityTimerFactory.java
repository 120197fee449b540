/*
 * Dagger factory for ConnectionTimer, which is built with its no-argument constructor. get()
 * creates a new timer on each call, while the factory is one shared instance.
 */
package net.quaritor.settingsmanager.bluetooth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class VisibilityTimerFactory implements Factory<ConnectionTimer> {
    @Override
    public ConnectionTimer get() {
        return newInstance();
    }

    public static VisibilityTimerFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ConnectionTimer newInstance() {
        return new ConnectionTimer();
    }

    /**
     * Holder idiom: the shared factory is created on the first getInstance() call, thread-safely
     * and without a lock.
     */
    private static final class InstanceHolder {
        private static final VisibilityTimerFactory INSTANCE = new VisibilityTimerFactory();
    }
}
