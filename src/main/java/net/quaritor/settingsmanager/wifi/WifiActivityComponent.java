package net.quaritor.settingsmanager.wifi;

import dagger.hilt.InstallIn;

@c1.a_2(
    topLevelClass = WifiActivity.class
)
@InstallIn(t0.a_2.class)
@e1.e_2
public interface WifiActivityComponent {
  /**
   * Fills the injected fields of the WifiActivity passed in.
   */
  void inject(WifiActivity wifiActivity);
}
