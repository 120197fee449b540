/*
 * Creates a DeviceSecurityManager from a Context. get() reads the context from the provider at
 * each call and builds a new manager every time.
 */
package net.quaritor.settingsmanager.securitylock;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DeviceSecurityManagerFactory implements Factory<DeviceSecurityManager> {
  /**
   * Read lazily in get(), never in the constructor, so the context can change between calls.
   */
  private final Provider<Context> contextProvider;

  public DeviceSecurityManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceSecurityManager get() {
    return provideDeviceSecurityManager(contextProvider.get());
  }

  public static DeviceSecurityManagerFactory create(Provider<Context> contextProvider) {
    return new DeviceSecurityManagerFactory(contextProvider);
  }

  /**
   * Static form that builds the manager from a context the caller already holds, without a
   * provider.
   */
  public static DeviceSecurityManager provideDeviceSecurityManager(Context context) {
    return new DeviceSecurityManager(context);
  }
}
