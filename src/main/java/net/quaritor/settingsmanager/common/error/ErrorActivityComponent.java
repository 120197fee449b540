/*
 * Hilt entry point, installed in the activity component, through which ErrorActivity gets its
 * fields injected.
 */
package net.quaritor.settingsmanager.common.error;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.InstallIn;

@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@OriginatingElement(topLevelClass = ErrorActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface ErrorActivityComponent {
    void inject(ErrorActivity activity);
}
