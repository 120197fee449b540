/*
 * Declares the Hilt entry point, installed in the activity component, through which a
 * TimeZoneDetailActivity requests injection of its fields.
 */
package net.quaritor.settingsmanager.datetime.timezone;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = TimeZoneDetailActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface TimeZoneDetailActivityInjector {
    void inject(TimeZoneDetailActivity activity);
}
