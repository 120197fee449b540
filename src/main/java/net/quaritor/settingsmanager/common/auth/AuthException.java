/*
 * Checked exception whose message and cause may both be null. Both are passed straight to
 * Exception.
 */
package net.quaritor.settingsmanager.common.auth;

import org.jetbrains.annotations.Nullable;

public final class AuthException extends Exception {
    public AuthException(@Nullable String message, @Nullable Throwable cause) {
        super(message, cause);
    }
}
