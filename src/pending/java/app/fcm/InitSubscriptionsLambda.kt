/*
 * Brings topic subscriptions in line with a fixed list: one FcmTopic to join and one to leave. For
 * each topic, the value g0() returns, lowercased, is the TopicPrefs key, and the raw value goes to
 * Firebase. The remote call is made only when the stored flag disagrees with the wanted state. The
 * pref edit carrying true or false is applied only after the call reports success. Each Firebase
 * task is bridged into the coroutine through suspendCancellableCoroutine and a TopicComplete
 * listener, and both passes run in order on the IO dispatcher.
 */
package app.fcm

import ad.dialog.DialogCallbackLambda
import ads.AdUtils
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import util.ExecutorUtils
import tasks.TopicComplete
import topics.FcmTopic

suspend fun initSubscriptions() {
    // Subscribe to topics
    val subscriptions = arrayOf<com.facebook.share.internal.d>(FcmTopic(0))
    val context = Dispatchers.IO
    withContext(context) {
        val topicItems = subscriptions

        for (topic in topicItems) {
            // Locale.ROOT keeps the key the same under every device locale. A Turkish locale, for
            // example, would otherwise lowercase "I" to a dotless "ı".
            val cacheKey = topic.g0().lowercase(Locale.ROOT)
            val isSubscribed: Boolean = TopicPrefs.prefs.getBoolean(cacheKey, false)
            if (!isSubscribed) {
                val isSuccessful = suspendCancellableCoroutine<Boolean> { continuation ->
                    AdUtils.firebaseMessaging().subscribeToTopic(topic.g0())
                        .addOnCompleteListener(TopicComplete(continuation, 1))
                }
                if (isSuccessful) {
                    ExecutorUtils.edit(
                        TopicPrefs.prefs,
                        DialogCallbackLambda(2, topic, true)
                    )
                }
            }
        }

    }

    // Unsubscribe from topics
    val unsubscriptions = arrayOf<com.facebook.share.internal.d>(FcmTopic(1))

    withContext(context) {
        val topicItems = unsubscriptions

        for (topic in topicItems) {
            val cacheKey = topic.g0().lowercase(Locale.ROOT)
            val isSubscribed: Boolean = TopicPrefs.prefs.getBoolean(cacheKey, false)
            if (isSubscribed) {
                val isSuccessful = suspendCancellableCoroutine<Boolean> { continuation ->
                    AdUtils.firebaseMessaging().unsubscribeFromTopic(topic.g0())
                        .addOnCompleteListener(TopicComplete(continuation, 2))
                }
                if (isSuccessful) {
                    ExecutorUtils.edit(
                        TopicPrefs.prefs,
                        DialogCallbackLambda(2, topic, false)
                    )
                }
            }
        }
    }
}
