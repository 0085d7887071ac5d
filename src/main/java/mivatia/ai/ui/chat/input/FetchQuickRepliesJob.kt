package mivatia.ai.ui.chat.input

import cache.CacheHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.QuickReplyRepository

class FetchQuickRepliesJob(
    private val cacheOwner: CacheHolder,
    private val text: String,
    private val views: IdeaViews
) : suspend (CoroutineScope) -> Unit {

    /** The form the decompiled launch site uses; [completion] (always null there) is not kept. */
    constructor(cacheOwner: CacheHolder, text: String, completion: kotlin.coroutines.Continuation<*>?, views: IdeaViews) :
        this(cacheOwner, text, views)

    /** Runs the job as the block of CoroutineLauncher.runWithContext. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // The fetch runs on IO and the update runs on Main because it touches views and callbacks.
        val data = withContext(Dispatchers.IO) {
            QuickReplyRepository.getQuickReplies(text)
        }
        withContext(Dispatchers.Main) {
            // The request text doubles as the cache key.
            QuickRepliesUpdater(data, views, cacheOwner, text).apply()
        }
    }
}
