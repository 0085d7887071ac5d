package mivatia.ai.ui.role.create.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mivatia.ai.arch.net.bean.ResponseData

/**
 * Shows the preview failure for the response on the main dispatcher.
 */
class PreviewSubmitTask(
    val fragment: CreateAvatarPreviewFragment,
    val data: ResponseData<*>,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // The failure is shown on Dispatchers.Main whatever dispatcher invoke is called from.
        withContext(Dispatchers.Main, ShowPreviewFailure(fragment, data))
    }
}
