package net.quaritor.settingsmanager.sound;

import c1.a_2;

import dagger.hilt.InstallIn;

@a_2(
    topLevelClass = SoundActivity.class
)
@InstallIn(t0.a_2.class)
@e1.e_2
public interface SoundActivityComponent {
  /**
   * Fills the injected fields of the SoundActivity passed in.
   */
  void inject(SoundActivity soundActivity);
}
