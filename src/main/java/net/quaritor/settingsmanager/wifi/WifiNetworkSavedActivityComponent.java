package net.quaritor.settingsmanager.wifi;

import dagger.hilt.InstallIn;

@c1.a_2(
    topLevelClass = WifiNetworkSavedActivity.class
)
@InstallIn(t0.a_2.class)
@e1.e_2
public interface WifiNetworkSavedActivityComponent {
  void inject(WifiNetworkSavedActivity wifiNetworkSavedActivity);
}
