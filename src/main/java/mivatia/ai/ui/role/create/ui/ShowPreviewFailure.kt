/*
 * Suspend block that passes the response code to the preview fragment's showFailed and ignores the
 * scope.
 */
package mivatia.ai.ui.role.create.ui

import kotlinx.coroutines.CoroutineScope
import mivatia.ai.arch.net.bean.ResponseData

class ShowPreviewFailure(
    val fragment: CreateAvatarPreviewFragment,
    val data: ResponseData<*>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.showFailed(data.code)
    }
}
