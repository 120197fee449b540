/*
 * Application base class that owns the app's root component, which is built on first use from this
 * application. onCreate injects the running app before the platform's own onCreate work.
 */
package net.quaritor.settingsmanager;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SMBaseApplication extends Application implements GeneratedComponentManagerHolder {
    /**
     * The supplier runs only when the manager first needs the component, so nothing is built at
     * construction time. ApplicationContextModule wraps this application so the graph can provide
     * it as its Context.
     */
    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(
                    new ComponentSupplier() {
                        @Override
                        public Object get() {
                            return DaggerSMApplicationComponent.builder()
                                    .applicationContextModule(new ApplicationContextModule(SMBaseApplication.this))
                                    .build();
                        }
                    });

    /**
     * Injection happens before super.onCreate. The cast to SMApplication throws if this object is
     * any other subclass.
     */
    @Override
    @CallSuper
    public void onCreate() {
        ((SMApplicationComponent) generatedComponent())
                .inject((SMApplication) UnsafeCasts.unsafeCast(this));
        super.onCreate();
    }

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
