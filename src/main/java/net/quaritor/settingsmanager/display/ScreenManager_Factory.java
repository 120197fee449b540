/*
 * Supplies ScreenSettingsManager instances by taking a Context and a DeviceSettingsSelector from
 * its providers and passing them to the manager's constructor. Its product is the type that
 * BrightnessUpdater_Factory and DisplayActivity_MembersInjector ask for.
 */
package net.quaritor.settingsmanager.display;

import android.content.Context;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ScreenManager_Factory implements Factory<ScreenSettingsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<DeviceSettingsSelector> deviceSettingsSelectorProvider;

  public ScreenManager_Factory(
      Provider<Context> contextProvider,
      Provider<DeviceSettingsSelector> deviceSettingsSelectorProvider) {
    this.contextProvider = contextProvider;
    this.deviceSettingsSelectorProvider = deviceSettingsSelectorProvider;
  }

  @Override
  public ScreenSettingsManager get() {
    // Both providers are asked again on every get(), so each call constructs a new
    // ScreenSettingsManager rather than reusing an earlier one.
    return newInstance(contextProvider.get(), deviceSettingsSelectorProvider.get());
  }

  public static ScreenManager_Factory create(
      Provider<Context> contextProvider,
      Provider<DeviceSettingsSelector> deviceSettingsSelectorProvider) {
    return new ScreenManager_Factory(contextProvider, deviceSettingsSelectorProvider);
  }

  /**
   * Static entry that builds a manager straight from the given arguments, with no providers
   * involved, in constructor order: context first, then selector.
   */
  public static ScreenSettingsManager newInstance(Context context,
      DeviceSettingsSelector deviceSettingsSelector) {
    return new ScreenSettingsManager(context, deviceSettingsSelector);
  }
}
