/*
 * Declares the Hilt entry point, installed in the activity component, through which a
 * CurrentTimeZoneActivity asks that component to fill its injected fields.
 */
package net.quaritor.settingsmanager.datetime.timezone;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = CurrentTimeZoneActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface CurrentTimeZoneActivityInjector {
    void inject(CurrentTimeZoneActivity activity);
}
