package net.quaritor.settingsmanager.display;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;

@DaggerGenerated
public final class HelperFactory implements Factory<DeviceSettingsSelector> {
  @Override
  public DeviceSettingsSelector get() {
    return newInstance();
  }

  public static HelperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceSettingsSelector newInstance() {
    return new DeviceSettingsSelector();
  }

  /**
   * The holder class delays creating INSTANCE until create is first called.
   */
  private static final class InstanceHolder {
    private static final HelperFactory INSTANCE = new HelperFactory();
  }
}
