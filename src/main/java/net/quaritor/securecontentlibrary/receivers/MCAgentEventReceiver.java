/*
 * Responds to agent event broadcasts: when the intent's eventName extra is the
 * device-administrator-disabled or agent-wipe event, it posts an unenrolled notification and then
 * logs the user out. Any other event, or a null intent, does nothing beyond logging. The two
 * helpers share no state, and onReceive calls showNotification before logoutUser.
 */
package net.quaritor.securecontentlibrary.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import common.lib.core.account.UserLogout;
import common.lib.core.util.Notification;
import common.lib.core.util.NotificationSender;

import net.quaritor.mobicontrol.signature.Constants;
import net.quaritor.settingsmanager.AppLog;
import net.quaritor.settingsmanager.R;
import net.quaritor.settingsmanager.WelcomeActivity;

/**
 * 
 * IntentReceiver that will receive agent events via intent and will respond accordingly.
 *
 */

public class MCAgentEventReceiver extends BroadcastReceiver {

	/** The key for extracting the event name from intent. */
	private static final String EVENT_NAME = "eventName";

	/** The device administrator disabled event */
	private static final String EVENT_DEVICE_ADMINISTRATOR_DISABLED = "deviceAdministratorDisabled";

	/** The agent wipe event */
	private static final String EVENT_AGENT_WIPE = "agent_wipe";

	/**
	 * Logs out the user.
	 *
	 * @param context the context.
	 */
	private void logoutUser(Context context) {
		UserLogout userLogout = new UserLogout(context);
		userLogout.logout();
	}

	/**
	 * Shows the agent unenrolled notification.
	 *
	 * @param context the context.
	 */
	private void showNotification(Context context) {

		Notification notification = new Notification();
		notification.setIcon(R.drawable.icon);
		notification.setMessage(context
				.getString(R.string.agent_unenrolled_message));
		notification.setAutoCancel(true);
		notification.setPersistent(true);

		notification.setVisible(false);

		notification.setClickable(true);

		notification.setTitle(context
				.getString(R.string.agent_unenrolled_title));

		notification.setTicker(context
				.getString(R.string.agent_unenrolled_message));

		Intent intent = new Intent(context, WelcomeActivity.class);

		// A receiver context has no activity task, so NEW_TASK is required to start an activity
		// from it. CLEAR_TASK, which only works together with NEW_TASK, drops any existing task so
		// the welcome screen opens fresh.
		intent.setFlags(
				Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		// The MAIN action and LAUNCHER category make the tap start the app the way a launcher
		// would.
		intent.setAction("android.intent.action.MAIN");
		intent.addCategory("android.intent.category.LAUNCHER");
		notification.setIntent(intent);
		// Every send uses this same fixed id, so repeated events carry one id.
		notification.setId(Constants.COMMAND_NOTIFICATION_ID);
		NotificationSender notificationSender = new NotificationSender(
				context);

		notificationSender.send(notification);

	}


	/* (non-Javadoc)
	 * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		if (null != intent) {

			// getExtras() is null when the intent has no extras; string concatenation then logs
			// "null".
			AppLog.info("[MCAgentEventReceiver][onReceive]", " intent received for command : "
								+ intent.getExtras());

			String eventName = intent.getStringExtra(EVENT_NAME);

			// The constants call equals, so a missing eventName (null) simply fails both checks.
			if ((EVENT_DEVICE_ADMINISTRATOR_DISABLED.equals(eventName))
					|| (EVENT_AGENT_WIPE.equals(eventName))) {

				showNotification(context);
				logoutUser(context);
			}
		}
	}
}
