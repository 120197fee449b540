/*
 * Declares the Hilt entry point, installed in the activity component, through which an ApnActivity
 * instance gets its injected fields.
 */
package net.quaritor.settingsmanager.apn;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.InstallIn;

@OriginatingElement(topLevelClass = ApnActivity.class)
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface ApnActivityInjector {
    void inject(ApnActivity apnActivity);
}
