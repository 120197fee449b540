/*
 * Hilt base class for AddApnsActivity. The constructor registers a context-available listener, and
 * when it fires, inject() casts the generated activity component to AddApnsActivityInjector and
 * fills the subclass's fields. The component manager is created lazily, once, and cached. The
 * default ViewModel factory is also wrapped so that Hilt can supply ViewModels.
 */
package net.quaritor.settingsmanager.apn;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import net.quaritor.settingsmanager.common.BaseActivity;

public abstract class Hilt_AddApnsActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Makes inject() run at most once per instance, even if the listener fires again or a subclass
     * calls it directly.
     */
    private boolean injected = false;

    Hilt_AddApnsActivity() {
        super();
        _initHiltInternal();
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((AddApnsActivityInjector) generatedComponent())
                    .inject(((AddApnsActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check inside the lock keeps two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Protected hook that a subclass may override to supply a different manager, which
     * componentManager() then caches.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    // Injects the members as soon as a context becomes available.
    private void _initHiltInternal() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // The first call here creates the component manager if it does not exist yet.
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt's activity factory, which creates the ViewModels
        // it knows how to inject and leaves the others to that delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
