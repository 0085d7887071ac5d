package app.ads.gate

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The background work launched when the store query finds no purchase while a VIP binding is
 * stored (SettingsLambda.handleLevel): the local pro state is reset ([resetPro]).
 */
class AdLogger(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        resetPro()
    }
}
