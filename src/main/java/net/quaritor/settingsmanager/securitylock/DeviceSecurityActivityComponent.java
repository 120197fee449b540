/*
 * Entry point in the activity component through which a DeviceSecurityActivity instance receives
 * its injected fields.
 */
package net.quaritor.settingsmanager.securitylock;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.InstallIn;

@OriginatingElement(
    topLevelClass = DeviceSecurityActivity.class
)
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface DeviceSecurityActivityComponent {
  void inject(DeviceSecurityActivity deviceSecurityActivity);
}
