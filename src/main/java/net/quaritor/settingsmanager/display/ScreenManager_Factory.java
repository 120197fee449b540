package net.quaritor.settingsmanager.display;

import android.content.Context;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ScreenManager_Factory implements Factory<ScreenSettingsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<DeviceSettingsSelector> dependencyProvider;

  public ScreenManager_Factory(
      Provider<Context> contextProvider,
      Provider<DeviceSettingsSelector> dependencyProvider) {
    this.contextProvider = contextProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public ScreenSettingsManager get() {
    return newInstance(contextProvider.get(), dependencyProvider.get());
  }

  public static ScreenManager_Factory create(
      Provider<Context> contextProvider,
      Provider<DeviceSettingsSelector> dependencyProvider) {
    return new ScreenManager_Factory(contextProvider, dependencyProvider);
  }

  /**
   * The constructor parameter order must match: context first, then selector.
   */
  public static ScreenSettingsManager newInstance(Context context,
      DeviceSettingsSelector dependency) {
    return new ScreenSettingsManager(context, dependency);
  }
}
