package net.quaritor.settingsmanager.flashlight;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a FlashlightManager from a Context read from the provider at each get() call, not when
 * the factory is constructed.
 */
@DaggerGenerated
public final class FlashlightManagerFactory implements Factory<FlashlightManager> {
  private final Provider<Context> contextProvider;

  public FlashlightManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FlashlightManager get() {
    return provideFlashlightManager(contextProvider.get());
  }

  public static FlashlightManagerFactory create(Provider<Context> contextProvider) {
    return new FlashlightManagerFactory(contextProvider);
  }

  /**
   * Returns a new instance on every call; nothing is cached here.
   */
  public static FlashlightManager provideFlashlightManager(Context context) {
    return new FlashlightManager(context);
  }
}
