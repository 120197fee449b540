package net.quaritor.settingsmanager.languages;

import c1.a_2;

import dagger.hilt.InstallIn;

@a_2(
    topLevelClass = LanguagesActivity.class
)
@InstallIn(t0.a_2.class)
@e1.e_2
public interface LanguagesActivityComponent {
  /**
   * Fills LanguagesActivity's fields; Hilt_LanguagesActivity.inject() calls it once per activity.
   */
  void inject(LanguagesActivity languagesActivity);
}
