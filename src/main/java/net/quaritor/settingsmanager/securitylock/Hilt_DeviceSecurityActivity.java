/*
 * Base class for DeviceSecurityActivity that performs field injection when the activity's context
 * becomes available. A listener added in the constructor triggers inject(). inject() creates the
 * activity component manager on first use and passes this instance to
 * DeviceSecurityActivityComponent.inject. A flag guarantees a single injection. The view-model
 * factory is also wrapped so view models are created through the component.
 */
package net.quaritor.settingsmanager.securitylock;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import net.quaritor.settingsmanager.common.BaseActivity;

public abstract class Hilt_DeviceSecurityActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile lets the outer null check in componentManager() run without the lock yet still see a
   * complete object.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Only inject() changes this; after the first call it stays true.
   */
  private boolean injected = false;

  Hilt_DeviceSecurityActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Fields stay null until this callback runs, so code in the constructor cannot use them.
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The first null check avoids locking on every call; the second, under the lock, stops two
    // threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // Setting the flag before calling the component prevents a nested or repeated inject() from
      // injecting again.
      injected = true;
      ((DeviceSecurityActivityComponent) generatedComponent()).inject(((DeviceSecurityActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as a fallback rather than discarded.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
