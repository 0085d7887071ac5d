package mivatia.ai.ui.chat.input

import app.coroutine.core.AppDispatchers
import launcher.CoroutineLauncher
import app.util.MultiRoleHandler

/**
 * Shows the initial idea list, then runs the fetch job for [prompt] on the IO dispatcher.
 */
open class IdeaViewsLoader(
    private val scope: MultiRoleHandler,
    private val prompt: String
    ,
    private val views: IdeaViews) {
    /**
     * The stored items are shown first, so the list has content while quick replies for the prompt
     * are fetched off the main thread.
     */
    open suspend fun run() {
                val list = ChatInitLambda.items
                views.setup(list)
                val context = AppDispatchers.io
                CoroutineLauncher.runWithContext(FetchQuickRepliesJob(scope, prompt, null, views), context)
    }
}
