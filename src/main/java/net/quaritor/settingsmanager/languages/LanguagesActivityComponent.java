/*
 * Entry point in the activity component through which a LanguagesActivity instance receives its
 * injected fields.
 */
package net.quaritor.settingsmanager.languages;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.InstallIn;

@OriginatingElement(
    topLevelClass = LanguagesActivity.class
)
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface LanguagesActivityComponent {
  void inject(LanguagesActivity languagesActivity);
}
