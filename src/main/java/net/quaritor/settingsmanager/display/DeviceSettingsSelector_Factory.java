/*
 * Supplies DeviceSettingsSelector instances for injection. get builds a new selector on every call
 * through newInstance, while create always returns one shared factory kept in a holder class.
 */
package net.quaritor.settingsmanager.display;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;

@DaggerGenerated
public final class DeviceSettingsSelector_Factory implements Factory<DeviceSettingsSelector> {
  @Override
  public DeviceSettingsSelector get() {
    return newInstance();
  }

  public static DeviceSettingsSelector_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceSettingsSelector newInstance() {
    return new DeviceSettingsSelector();
  }

  /**
   * The holder class delays creating INSTANCE until create is first called.
   */
  private static final class InstanceHolder {
    private static final DeviceSettingsSelector_Factory INSTANCE = new DeviceSettingsSelector_Factory();
  }
}
