/*
 * One shared constant: the dotted namespace string, ending in an underscore, that external action
 * names start with.
 */
package net.quaritor.settingsmanager.common.utill;

import org.jetbrains.annotations.NotNull;

/**
 * Prefix for external action names.
 */
public final class ExternalActions {
    @NotNull
    public static final String PREFIX = "net.quaritor.settingsmanager.external.ACTION_";
}
