/*
 * Loads a notification's icon bitmap, then hands it with the message data to FcmNoticeShowJob on
 * the main dispatcher, which builds and posts the notification.
 */
package app.fcm

import android.app.PendingIntent
import android.net.Uri
import app.imageload.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mivatia.ai.arch.fcm.MyFirebaseMessagingService

class FcmNoticeLoadJob(private val data: CommonData, private val service: MyFirebaseMessagingService, private val channelId: String, private val soundUri: Uri?, private val pendingIntent: PendingIntent?) {
    suspend fun run() {
        // A failed load yields null, so the notice is still built, only without a large icon.
        val bitmap = try {
            ImageLoader.loadBitmapSync(data.icon)
        } catch (e: Exception) {
            null
        }
        withContext(Dispatchers.Main) { FcmNoticeShowJob(service, channelId, bitmap, data, soundUri, pendingIntent).run(this) }
    }
}
