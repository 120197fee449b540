/*
 * Base receiver that injects the fields of MCAgentCommandReceiver on the first onReceive, using
 * the component reached through the given Context. Double-checked locking on a volatile flag makes
 * the injection happen once, even if broadcasts arrive on several threads.
 */
package net.quaritor.settingsmanager.common.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MCAgentCommandReceiver extends BroadcastReceiver {
    private volatile boolean injected = false;
    private final Object injectedLock = new Object();
    private final boolean onReceiveBytecodeInjectionMarker = false;

    protected void inject(Context context) {
        if (!this.injected) {
            synchronized(this.injectedLock) {
                if (!this.injected) {
                    ((MCAgentCommandReceiverComponent) BroadcastReceiverComponentManager.generatedComponent(context))
                            .inject((MCAgentCommandReceiver) UnsafeCasts.unsafeCast(this));
                    // Set only after inject returns, so a failed injection is tried again on the
                    // next broadcast.
                    this.injected = true;
                }
            }
        }

    }

    @Override
    @androidx.annotation.CallSuper
    public void onReceive(Context context, Intent intent) {
        // A subclass that calls super.onReceive first has its fields set before it uses them.
        this.inject(context);
    }
}
