package net.quaritor.settingsmanager.common.customview;

/**
 * Single-method interface, so a lambda or method reference can implement it.
 */
public interface ActionCallback {
    void onAction();
}
