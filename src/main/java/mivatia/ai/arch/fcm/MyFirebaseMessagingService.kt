package mivatia.ai.arch.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.conversation.db.LogUtils
import launcher.CoroutineLauncher
import app.fcm.CommonData
import app.fcm.FcmTokenManager
import app.fcm.ShowNotificationLambda
import app.voice.AppScopes

class MyFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    /**
     * Called when a message is received by the service
     *
     * @param remoteMessage The message as received
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        LogUtils.log(this, "From: ${remoteMessage.from}")

        // Missing data keys and notification fields become empty strings, so CommonData never
        // holds null for these fields.
        val commonData = CommonData().apply {
            // Check if message contains a data payload
            if (remoteMessage.data.isNotEmpty()) {
                action = remoteMessage.data["action"] ?: ""
                from = remoteMessage.data["content_from"] ?: ""
                id = remoteMessage.data["content_id"] ?: ""
            }

            // Check if message contains a notification payload
            remoteMessage.notification?.let {
                LogUtils.log(this@MyFirebaseMessagingService, "Message Notification Body: ${it.body}")
                title = it.title ?: ""
                content = it.body ?: ""
                icon = it.imageUrl?.toString() ?: ""
            }
        }

        // The notification is shown from an app-wide scope, so the work is not tied to this
        // service call.
        CoroutineLauncher.launch(AppScopes.scope, ShowNotificationLambda(this, commonData, remoteMessage.data))
    }

    /**
     * Called if the FCM registration token is updated.
     *
     * This is called if the current token is changed, when the app is restored on a new device, user uninstalls or re-installs the app,
     * user clears app data or refresh token manually.
     *
     * @param token The new registration token
     */
    override fun onNewToken(token: String) {
        LogUtils.log(this, "Refreshed token: $token")

        LogUtils.log(this, "sendRegistrationTokenToServer($token)")

        // mark token persistent
        token.apply {
            // The token is only saved locally here, and any upload happens elsewhere. Each refresh
            // replaces the saved token.
            FcmTokenManager.saveToken(this)
        }
    }
}
