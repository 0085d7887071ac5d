package ads

import com.google.firebase.messaging.FirebaseMessaging

/** Ad-side helpers shared by the push setup. */
object AdUtils {
    /** The app's Firebase Cloud Messaging entry point (token, topic subscriptions). */
    @JvmStatic
    fun firebaseMessaging(): FirebaseMessaging = FirebaseMessaging.getInstance()
}
