package net.quaritor.settingsmanager.securitylock;

import c1.a_2;

import dagger.hilt.InstallIn;

@a_2(
    topLevelClass = DeviceSecurityActivity.class
)
@InstallIn(t0.a_2.class)
@e1.e_2
public interface DeviceSecurityActivityComponent {
  /**
   * Fills DeviceSecurityActivity's fields; Hilt_DeviceSecurityActivity.inject() calls it once per
   * activity.
   */
  void inject(DeviceSecurityActivity deviceSecurityActivity);
}
