package app.fcm

import kotlinx.coroutines.CoroutineScope
import mivatia.ai.arch.fcm.MyFirebaseMessagingService

/**
 * Coroutine body that MyFirebaseMessagingService launches for one push: it runs [showNotification]
 * for the push's [notice] and raw [dataMap].
 */
class ShowNotificationLambda(
    private val service: MyFirebaseMessagingService,
    private val notice: CommonData,
    private val dataMap: Map<String, String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.showNotification(service, notice, dataMap)
    }
}
