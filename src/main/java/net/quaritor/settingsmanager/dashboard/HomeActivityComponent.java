/*
 * Hilt entry point installed in the activity component; its inject method is how a HomeActivity
 * receives its injected fields.
 */
package net.quaritor.settingsmanager.dashboard;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = HomeActivity.class)
public interface HomeActivityComponent {
    void inject(HomeActivity activity);
}
