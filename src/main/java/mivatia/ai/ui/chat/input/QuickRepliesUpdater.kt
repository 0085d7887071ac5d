/*
 * Applies a quick-reply result on the calling thread, which FetchQuickRepliesJob sets to Main. A
 * null or empty list calls the view's failure hook. Any other list logs an event, is cached under
 * the request text's hashCode, and is shown with one QuickReplyItem per reply.
 */
package mivatia.ai.ui.chat.input

import analytics.Analytics
import android.util.LruCache
import cache.CacheHolder
import mivatia.ai.arch.net.bean.QuickReplyData

class QuickRepliesUpdater(
    private val quickReplyData: QuickReplyData?,
    private val ideaViews: IdeaViews,
    private val cacheOwner: CacheHolder,
    private val cacheKey: String
) {
    fun apply() {
        val quickReplies = quickReplyData?.quick_replies
        if (quickReplies.isNullOrEmpty()) {
            val hook = ideaViews.onLoadFailed
            hook?.invoke()
        } else {
            Analytics.logEvent("chat_inspiration_show", null)
            // replies are cached under the hash of the request text
            val cache = cacheOwner.value as LruCache<Int, List<String>>
            cache.put(cacheKey.hashCode(), quickReplies)
            ideaViews.setup(quickReplies.map { QuickReplyItem(it) })
        }
    }
}
