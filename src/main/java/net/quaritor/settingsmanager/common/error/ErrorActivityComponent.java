package net.quaritor.settingsmanager.common.error;

import c1.a_2;

import dagger.hilt.InstallIn;

/**
 * Hilt injects ErrorActivity's fields through this interface.
 */
@InstallIn(t0.a_2.class)
@a_2(topLevelClass = ErrorActivity.class)
@e1.e_2
public interface ErrorActivityComponent {
    void inject(ErrorActivity activity);
}
