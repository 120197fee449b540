/*
 * Entry point in the activity component through which a WifiActivity instance is injected.
 */
package net.quaritor.settingsmanager.wifi;

import dagger.hilt.InstallIn;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = WifiActivity.class
)
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface WifiActivityComponent {
  void inject(WifiActivity wifiActivity);
}
