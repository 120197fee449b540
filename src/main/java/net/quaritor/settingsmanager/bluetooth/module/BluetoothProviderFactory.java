/*
 * Dagger factory for DefaultBluetoothAdapterProvider, which is built with its no-argument
 * constructor. Each get() creates a new object, and the singleton binding in BluetoothModule is
 * what keeps a single one in use.
 */
package net.quaritor.settingsmanager.bluetooth.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class BluetoothProviderFactory implements Factory<DefaultBluetoothAdapterProvider> {
    @Override
    public DefaultBluetoothAdapterProvider get() {
        return newInstance();
    }

    public static BluetoothProviderFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Static entry point that builds the provider directly, without going through the factory
     * instance.
     */
    public static DefaultBluetoothAdapterProvider newInstance() {
        return new DefaultBluetoothAdapterProvider();
    }

    private static final class InstanceHolder {
        private static final BluetoothProviderFactory INSTANCE = new BluetoothProviderFactory();
    }
}
