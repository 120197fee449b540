package net.quaritor.settingsmanager.common.receivers;

import dagger.hilt.InstallIn;

/**
 * Hilt injects MCAgentCommandReceiver's fields through this interface.
 */
@InstallIn(d1.a_2.class)
@c1.a_2(
        topLevelClass = MCAgentCommandReceiver.class
)
@e1.e_2
public interface MCAgentCommandReceiverComponent {
    void inject(MCAgentCommandReceiver receiver);
}
