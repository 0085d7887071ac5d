/*
 * Turns one received push notice into an optional system notification. A tap intent aimed at
 * SplashActivity gets extras from the action that ChatEventHelper builds for notice.action.
 * Receipt is tracked before any permission check. A PendingIntent is built only when the app may
 * post notifications and the notice asks for a push. FcmNoticeLoadJob then runs on the IO
 * dispatcher with the channel id and the default sound.
 */
package app.fcm

import analytics.EventTracker
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationManagerCompat
import app.context.ChatEventHelper
import app.conversation.db.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mivatia.ai.R
import mivatia.ai.arch.fcm.MyFirebaseMessagingService
import mivatia.ai.ui.splash.SplashActivity

suspend fun CoroutineScope.showNotification(
    service: MyFirebaseMessagingService,
    notice: CommonData,
    dataMap: Map<String, String>
) {
    // Intent triggered when the notification is tapped.
    val intent = Intent(service, SplashActivity::class.java)
    val action = ChatEventHelper.createAction(notice.action)
    action.addActionExtras(notice, dataMap, intent)

    EventTracker.trackTriple("fcm_notice_received", "action", notice.action, "content_from", notice.from, "content_id", notice.id)

    val notificationManager = NotificationManagerCompat.from(service)

    val enabled = notificationManager.areNotificationsEnabled()
    LogUtils.log(service, "notification enable $enabled, need push ${notice.pushNotification}")
    if (enabled && notice.pushNotification) {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // With request code 0 and FLAG_UPDATE_CURRENT, each notice replaces the extras of any
        // earlier matching pending intent. FLAG_IMMUTABLE stops other apps from changing it.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            service, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notificationChannelId = service.getString(
            R.string.fcm_notification_channel_id
        )

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        withContext(Dispatchers.IO) {
            FcmNoticeLoadJob(
                notice, service, notificationChannelId, defaultSoundUri, pendingIntent
            ).run()
        }
    }

    LogUtils.log(this, "Short lived task is done.")

}
