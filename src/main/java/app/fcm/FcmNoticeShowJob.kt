/*
 * Builds a high-priority, auto-cancelling notification from the message data and posts it under a
 * fixed id, creating its channel first. A show event goes to EventTracker only when the channel
 * exists and is not blocked. A SecurityException from posting is logged through the caller's
 * coroutine scope instead of propagating.
 */
package app.fcm

import android.app.NotificationManager
import android.app.PendingIntent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import analytics.EventTracker
import app.conversation.db.LogUtils
import app.ui.UiUtils
import kotlinx.coroutines.CoroutineScope
import mivatia.ai.R
import mivatia.ai.arch.fcm.MyFirebaseMessagingService

class FcmNoticeShowJob(private val service: MyFirebaseMessagingService, private val channelId: String, private val largeIcon: Bitmap?, private val data: CommonData, private val soundUri: Uri?, private val pendingIntent: PendingIntent?) {

    fun run(scope: CoroutineScope) {
        val b = NotificationCompat.Builder(service, channelId).apply {
            setPriority(NotificationCompat.PRIORITY_MAX)
            setSmallIcon(R.drawable.fanxing_icon)
            setColor(UiUtils.getColor2(service, R.color.C_3476FB))
            setLargeIcon(largeIcon)
            setContentTitle(data.title)
            setContentText(data.content)
            setAutoCancel(true)
            setSound(soundUri)
            setContentIntent(pendingIntent)
        }
        val nm = NotificationManagerCompat.from(service)
        // Running this on every notice is harmless: re-creating an existing channel keeps the
        // importance the user chose, and below API 26 the compat call does nothing.
        val channel = NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_HIGH).setName("FCM").setDescription("FCM Messages").build()
        nm.createNotificationChannel(channel)
        try {
            // The fixed id 1001 means each new notice replaces the previous one if it is still
            // showing.
            nm.notify(1001, b.build())
            // Reported only when the channel exists and has not been blocked
            val enabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                nm.getNotificationChannel(channelId)?.let { it.importance != NotificationManager.IMPORTANCE_NONE } == true
            if (enabled) {
                EventTracker.trackTriple(
                    "fcm_notice_show",
                    "action", data.action,
                    "content_from", data.from,
                    "content_id", data.id
                )
            }
        } catch (ex: SecurityException) {
            LogUtils.logError(scope, "notify")
        }
    }
}
