package net.quaritor.settingsmanager.common.auth

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import net.quaritor.settingsmanager.R

class NotificationHelper(private val context: Context) {
    private val channelId = "sm_Channel_l"
    private val channelName = "SM Notification"

    fun showNotification(notificationMessage: DialogConfig) {
        val notificationManager = context
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        notificationMessage.apply {
            // This mutates the caller's DialogConfig, and a blank subtitle becomes an empty one.
            subtitle = if (subtitle.isNullOrBlank()) "" else subtitle
        }

        // Request code 0 is used for every call. Without FLAG_UPDATE_CURRENT, an existing
        // PendingIntent for an equal intent keeps its original extras. The platform requires a
        // mutability flag from API 31 on.
        val pendingIntent = PendingIntent.getActivity(context, 0, notificationMessage.intent, PendingIntent.FLAG_IMMUTABLE)


        // Initializing the variable based on the OS version
        val notificationBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Once a channel exists, recreating it does not change its importance or sound, so
            // edits here only reach devices that have not created it yet.
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
            // Suppress sound for this channel
            channel.setSound(null, null)
            notificationManager.createNotificationChannel(channel)
            NotificationCompat.Builder(context, channelId)
        } else NotificationCompat.Builder(context)

        val notification = notificationBuilder
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setContentTitle(notificationMessage.title)
            .setSmallIcon(R.drawable.icon)
            .setSubText(notificationMessage.subtitle)
            .setWhen(System.currentTimeMillis())
            .setContentText(notificationMessage.message)
            .build()

        notification.apply {
            // Only the first true branch applies, so dismissOnTouch wins over cancelable, and
            // cancelable wins over showHeader.
            flags = when {
                notificationMessage.isDismissOnTouch -> {
                    flags or Notification.FLAG_NO_CLEAR
                }

                notificationMessage.isCancelable -> {
                    flags or Notification.FLAG_AUTO_CANCEL
                }

                notificationMessage.isShowHeader ->{
                    flags or Notification.FLAG_SHOW_LIGHTS
                }
                else -> {
                    // Auto cancel replaces all other flags by default
                    Notification.FLAG_AUTO_CANCEL
                }
            }

            // Cancel any existing notification with the same id before posting
            if(notificationMessage.isFinishOnClose){
                notificationManager.cancel(notificationMessage.notificationId)
            }

            notificationManager.notify(notificationMessage.notificationId, notification)
        }
    }
}
