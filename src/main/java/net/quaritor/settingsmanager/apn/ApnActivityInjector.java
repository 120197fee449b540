package net.quaritor.settingsmanager.apn;

import c1.a_2;

import dagger.hilt.InstallIn;

/**
 * Lets the component set the injectable fields of ApnActivity.
 */
@a_2(topLevelClass = ApnActivity.class)
@InstallIn(t0.a_2.class)
@e1.e_2
public interface ApnActivityInjector {
    void injectActivity(ApnActivity apnActivity);
}
