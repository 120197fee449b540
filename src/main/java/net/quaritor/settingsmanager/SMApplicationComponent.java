/*
 * Entry-point interface installed in the singleton component. SingletonC implements it, so inject
 * performs members injection on SMApplication.
 */
package net.quaritor.settingsmanager;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SMApplication.class
)
@InstallIn(SingletonComponent.class)
@GeneratedEntryPoint
public interface SMApplicationComponent {
  void inject(SMApplication application);
}
