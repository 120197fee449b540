/*
 * Hilt entry point, installed in the singleton component, through which MCAgentCommandReceiver
 * gets its fields injected.
 */
package net.quaritor.settingsmanager.common.receivers;

import dagger.hilt.InstallIn;

@InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = MCAgentCommandReceiver.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface MCAgentCommandReceiverComponent {
    void inject(MCAgentCommandReceiver receiver);
}
