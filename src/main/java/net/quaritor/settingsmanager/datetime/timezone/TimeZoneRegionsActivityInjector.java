/*
 * Declares the Hilt entry point, installed in the activity component, that lets a
 * TimeZoneRegionsActivity ask for its fields to be injected.
 */
package net.quaritor.settingsmanager.datetime.timezone;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = TimeZoneRegionsActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface TimeZoneRegionsActivityInjector {
    void inject(TimeZoneRegionsActivity activity);
}
