/*
 * Supplies WifiNetworkDialogs instances through a single factory held in a lazily loaded holder
 * class. Unlike the shared factory, each get() builds a new WifiNetworkDialogs.
 */
package net.quaritor.settingsmanager.wifi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class WifiHelperUtilsFactory implements Factory<WifiNetworkDialogs> {
  @Override
  public WifiNetworkDialogs get() {
    return provideWifiHelperUtils();
  }

  public static WifiHelperUtilsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WifiNetworkDialogs provideWifiHelperUtils() {
    // A new instance is built on every call, so two injected fields never share one through this
    // path.
    return new WifiNetworkDialogs();
  }

  private static final class InstanceHolder {
    private static final WifiHelperUtilsFactory INSTANCE = new WifiHelperUtilsFactory();
  }
}
