/*
 * Holds display options for a dialog as plain get and set pairs with no checks or side effects, so
 * callers may set fields in any order and read them back later.
 */
package net.quaritor.settingsmanager.common.auth;

import android.content.Intent;

import org.jetbrains.annotations.Nullable;

/**
 * Mutable settings for a dialog. Until set, the flags are false, iconRes and notificationId are 0, and
 * intent, title, message and subtitle are null.
 */
public final class DialogConfig {
    /**
     * Nothing links the flags to each other. For example, finishOnClose can be true while
     * cancelable is false.
     */
    private boolean cancelable;
    private boolean finishOnClose;
    private boolean dismissOnTouch;
    private boolean showHeader;
    /**
     * Since 0 is also the value when never set, a reader cannot tell an unset icon from an
     * explicit 0.
     */
    private int iconRes;
    /**
     * Same as iconRes: an unset id and an explicit 0 look alike.
     */
    private int notificationId;
    /**
     * The setter stores the caller's Intent reference, so later changes made to that Intent show
     * through getIntent.
     */
    @Nullable
    private Intent intent;
    @Nullable
    private String title;
    @Nullable
    private String message;
    /**
     * Kept as a CharSequence, so styled text keeps its spans. A mutable object such as a
     * StringBuilder that is changed after being set changes what the getter returns.
     */
    @Nullable
    private CharSequence subtitle;

    public final boolean isCancelable() {
        return this.cancelable;
    }

    public final void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public final boolean isFinishOnClose() {
        return this.finishOnClose;
    }

    public final void setFinishOnClose(boolean finishOnClose) {
        this.finishOnClose = finishOnClose;
    }

    public final boolean isDismissOnTouch() {
        return this.dismissOnTouch;
    }

    public final void setDismissOnTouch(boolean dismissOnTouch) {
        this.dismissOnTouch = dismissOnTouch;
    }

    public final boolean isShowHeader() {
        return this.showHeader;
    }

    public final void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public final int getNotificationId() {
        return this.notificationId;
    }

    public final void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    @Nullable
    public final Intent getIntent() {
        return this.intent;
    }

    /**
     * Accepts null, which clears a previously set intent.
     */
    public final void setIntent(@Nullable Intent intent) {
        this.intent = intent;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    @Nullable
    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(@Nullable String message) {
        this.message = message;
    }

    @Nullable
    public final CharSequence getSubtitle() {
        return this.subtitle;
    }

    /**
     * Stores the given object itself without converting it to a String.
     */
    public final void setSubtitle(@Nullable CharSequence subtitle) {
        this.subtitle = subtitle;
    }
}
