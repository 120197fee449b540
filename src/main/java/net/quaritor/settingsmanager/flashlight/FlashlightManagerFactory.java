package net.quaritor.settingsmanager.flashlight;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a FlashLightManager from a Context read from the provider at each get() call, not when
 * the factory is constructed.
 */
@DaggerGenerated
public final class FlashlightManagerFactory implements Factory<FlashLightManager> {
  private final Provider<Context> contextProvider;

  public FlashlightManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FlashLightManager get() {
    return provideFlashlightManager(contextProvider.get());
  }

  public static FlashlightManagerFactory create(Provider<Context> contextProvider) {
    return new FlashlightManagerFactory(contextProvider);
  }

  /**
   * Returns a new instance on every call; nothing is cached here.
   */
  public static FlashLightManager provideFlashlightManager(Context context) {
    return new FlashLightManager(context);
  }
}
