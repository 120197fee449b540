/*
 * Base class for BluetoothRestrictionService that fills its injected fields when the service is
 * created. componentManager builds one ServiceComponentManager per service on first use, and
 * generatedComponent asks that manager for the Hilt component. inject casts the component to
 * BluetoothRestrictionServiceComponent and populates the subclass. onCreate injects before calling
 * super, so the fields are set before a subclass runs its own code after super.onCreate().
 */
package net.quaritor.settingsmanager.bluetooth.service;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BluetoothRestrictionService extends Service implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so a manager written inside the lock is seen fully built by threads that read it
     * on the unlocked fast path.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Plain field with no lock, and checked on the calling thread only.
     */
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend this base.
     */
    Hilt_BluetoothRestrictionService() {
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override
    public final ServiceComponentManager componentManager() {
        // Double-checked locking so the manager is created only once
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected void inject() {
        if (!this.injected) {
            // Set before injecting, so if the inject call throws, a later call does not try again.
            this.injected = true;
            ((BluetoothRestrictionServiceComponent) this.generatedComponent()).inject((BluetoothRestrictionService) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @androidx.annotation.CallSuper
    public void onCreate() {
        // Injection comes first so that the fields are ready for any later step of onCreate.
        this.inject();
        super.onCreate();
    }
}
