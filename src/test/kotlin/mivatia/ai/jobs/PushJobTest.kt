/*
 * Starts the messaging service under Robolectric and hands it a RemoteMessage built from a Bundle.
 * It checks the title of the single posted notification and that the notification's tap intent
 * targets SplashActivity. The splash, built from that intent, must then start MainActivity.
 */
package mivatia.ai.jobs

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import org.robolectric.RuntimeEnvironment
import com.google.firebase.messaging.RemoteMessage
import mivatia.ai.arch.fcm.MyFirebaseMessagingService
import mivatia.ai.ui.MainActivity
import mivatia.ai.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A push shows a notification whose tap opens the app at its launcher. */
@RunWith(RobolectricTestRunner::class)
class PushJobTest {
    @Test
    fun aPushShowsANotificationThatOpensTheApp() {
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // onMessageReceived is called directly. The gcm.notification keys make the RemoteMessage
        // carry a notification payload with this title and body.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("from", "sender")
            putString("gcm.notification.title", "Your role replied")
            putString("gcm.notification.body", "Come back and chat")
        }))
        // Polled because the notification may be posted after onMessageReceived returns.
        assertTrue(AppStart.runUntil { shadowOf(manager).allNotifications.isNotEmpty() })
        // single() also fails if more than one notification was posted.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Your role replied", notification.extras.getString(Notification.EXTRA_TITLE))
        // savedIntent is the intent wrapped by the PendingIntent, which lets the tap be replayed
        // by building SplashActivity from it.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component?.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, tap).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity?.component?.className)
    }
}
