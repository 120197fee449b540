/*
 * Dagger factory for BluetoothProfileConnector, which is built with its no-argument constructor.
 * get() creates a new connector on each call, while the factory itself is one shared instance
 * reached through getInstance().
 */
package net.quaritor.settingsmanager.bluetooth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ConnectionHelperFactory implements Factory<BluetoothProfileConnector> {
    @Override
    public BluetoothProfileConnector get() {
        return newInstance();
    }

    public static ConnectionHelperFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static BluetoothProfileConnector newInstance() {
        return new BluetoothProfileConnector();
    }

    /**
     * Holder idiom: the shared factory is created on the first getInstance() call, and class
     * initialization makes this thread-safe without a lock.
     */
    private static final class InstanceHolder {
        private static final ConnectionHelperFactory INSTANCE = new ConnectionHelperFactory();
    }
}
