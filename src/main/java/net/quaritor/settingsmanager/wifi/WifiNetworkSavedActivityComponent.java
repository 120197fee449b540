/*
 * Entry point in the activity component through which a WifiNetworkSavedActivity instance receives
 * its injected fields.
 */
package net.quaritor.settingsmanager.wifi;

import dagger.hilt.InstallIn;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = WifiNetworkSavedActivity.class
)
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface WifiNetworkSavedActivityComponent {
  void inject(WifiNetworkSavedActivity wifiNetworkSavedActivity);
}
