/*
 * Reacts to an agent event broadcast by reading its "eventName" extra. When that name is
 * device-administrator disablement or an agent wipe, it posts a notification that opens
 * HomeActivity and then turns off the Bluetooth restriction, in that order. Any other name, or no
 * extra at all, is only logged.
 */
package net.quaritor.settingsmanager.common.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import net.quaritor.settingsmanager.R
import net.quaritor.settingsmanager.common.auth.DialogConfig
import net.quaritor.settingsmanager.common.auth.NotificationHelper
import net.quaritor.settingsmanager.common.utill.AppLog
import net.quaritor.settingsmanager.dashboard.HomeActivity
import net.quaritor.settingsmanager.modules.BluetoothRestrictionDisabler

class MCAgentEventReceiver : BroadcastReceiver() {

    companion object {
        private const val EVENT_NAME = "eventName"
        private const val EVENT_DEVICE_ADMINISTRATOR_DISABLED = "deviceAdministratorDisabled"
        private const val EVENT_AGENT_WIPE = "agent_wipe"
    }


    override fun onReceive(context: Context, intent: Intent) {
        AppLog.debug("[MCAgentEventReceiver][onReceive]", " intent received for command : ${intent.extras}")
        val eventName = intent.getStringExtra(EVENT_NAME)
        // The constants sit on the left of each comparison, so a null eventName matches neither
        // and the receiver does nothing.
        if (EVENT_DEVICE_ADMINISTRATOR_DISABLED == eventName || EVENT_AGENT_WIPE == eventName) {
            showNotification(context)
            logoutUser(context)
        }
    }

    private fun logoutUser(context: Context) {
        BluetoothRestrictionDisabler(context).disableBluetoothRestriction()
    }

    private fun showNotification(context: Context) {
        val dialogConfig = DialogConfig()
        dialogConfig.iconRes = R.drawable.icon
        // Subtitle and message use the same string resource.
        dialogConfig.subtitle = context.getString(R.string.agent_unenrolled_message)
        dialogConfig.isShowHeader = true
        dialogConfig.isCancelable = true
        dialogConfig.setDismissOnTouch(false)
        dialogConfig.isFinishOnClose = true
        dialogConfig.title = context.getString(R.string.agent_unenrolled_title)
        dialogConfig.message = context.getString(R.string.agent_unenrolled_message)
        var intent = Intent(context, HomeActivity::class.java)
        // The receiver has no activity of its own, so NEW_TASK is needed. CLEAR_TASK makes opening
        // the notification start HomeActivity in a fresh task, dropping any screens already in it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.action = Intent.ACTION_MAIN
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        dialogConfig.intent = intent
        // This id is the same on every event, so NotificationHelper receives the same value each
        // time.
        dialogConfig.notificationId = 1003
        val notificationHelper = NotificationHelper(context)
        notificationHelper.showNotification(dialogConfig)
    }
}
