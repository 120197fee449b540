/*
 * Supplies ScreenBrightnessController instances by pulling a Context and a ScreenSettingsManager
 * from its two providers and passing them to the controller's constructor. The
 * ScreenSettingsManager is the same type that ScreenManager_Factory builds.
 */
package net.quaritor.settingsmanager.display;

import android.content.Context;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class BrightnessUpdater_Factory implements Factory<ScreenBrightnessController> {
  private final Provider<Context> contextProvider;

  private final Provider<ScreenSettingsManager> screenManagerProvider;

  public BrightnessUpdater_Factory(
      Provider<Context> contextProvider,
      Provider<ScreenSettingsManager> screenManagerProvider) {
    this.contextProvider = contextProvider;
    this.screenManagerProvider = screenManagerProvider;
  }

  @Override
  public ScreenBrightnessController get() {
    // Calls both providers on every get(), so each call builds a new controller.
    return newInstance(contextProvider.get(), screenManagerProvider.get());
  }

  public static BrightnessUpdater_Factory create(
      Provider<Context> contextProvider,
      Provider<ScreenSettingsManager> screenManagerProvider) {
    return new BrightnessUpdater_Factory(contextProvider, screenManagerProvider);
  }

  /**
   * Static, so a controller can be built from ready arguments without any providers; the argument
   * order follows the constructor.
   */
  public static ScreenBrightnessController newInstance(Context context,
      ScreenSettingsManager screenManager) {
    return new ScreenBrightnessController(context, screenManager);
  }
}
