/*
 * Declares the Hilt entry point, installed in the activity component, that lets a DisplayActivity
 * ask for injection of its fields.
 */
package net.quaritor.settingsmanager.display;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = DisplayActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface DisplayActivityInjector {
    void inject(DisplayActivity activity);
}
