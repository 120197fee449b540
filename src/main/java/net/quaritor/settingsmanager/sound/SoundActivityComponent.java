/*
 * Entry point in the activity component that injects the fields of a SoundActivity instance.
 */
package net.quaritor.settingsmanager.sound;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.InstallIn;

@OriginatingElement(
    topLevelClass = SoundActivity.class
)
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface SoundActivityComponent {
  void inject(SoundActivity soundActivity);
}
