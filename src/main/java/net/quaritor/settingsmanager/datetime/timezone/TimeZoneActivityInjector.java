/*
 * Declares the Hilt entry point, installed in the activity component, that lets a TimeZoneActivity
 * request injection of its fields.
 */
package net.quaritor.settingsmanager.datetime.timezone;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = TimeZoneActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface TimeZoneActivityInjector {
    void inject(TimeZoneActivity activity);
}
