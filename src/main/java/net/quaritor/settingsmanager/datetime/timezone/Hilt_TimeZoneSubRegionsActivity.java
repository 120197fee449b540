/*
 * Connects TimeZoneSubRegionsActivity to dependency injection. The constructor registers a
 * context-available listener that calls inject. inject casts generatedComponent to
 * TimeZoneSubRegionsActivityInjector and passes it this instance. generatedComponent reads from
 * one ActivityComponentManager, created on first use and reused afterwards.
 */
package net.quaritor.settingsmanager.datetime.timezone;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import net.quaritor.settingsmanager.common.BaseActivity;

/**
 * Hilt base for TimeZoneSubRegionsActivity: injects its members once, when a context becomes available.
 */
public abstract class Hilt_TimeZoneSubRegionsActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that a manager written inside the lock is fully visible to threads that read it
     * without taking the lock.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Guards inject so that the activity's fields are injected at most once per instance.
     */
    private boolean injected = false;

    Hilt_TimeZoneSubRegionsActivity() {
        super();
        // Injection is tied to context availability rather than to onCreate, so it has already
        // happened when the subclass's own onCreate code after super.onCreate runs.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((TimeZoneSubRegionsActivityInjector) generatedComponent()).inject(UnsafeCasts.<TimeZoneSubRegionsActivity>unsafeCast(this));
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            // The lock is taken only while the field is still null, and the field is checked again
            // inside it.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
