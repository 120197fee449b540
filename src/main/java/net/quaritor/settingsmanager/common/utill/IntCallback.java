/*
 * Callback with one method that receives a single int result.
 */
package net.quaritor.settingsmanager.common.utill;

public interface IntCallback {
    void onResult(int value);
}
