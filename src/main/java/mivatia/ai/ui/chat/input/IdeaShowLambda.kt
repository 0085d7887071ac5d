/*
 * Records the show event, then wraps each stored string in a QuickReplyItem, keeping order, before
 * calling setup.
 */
package mivatia.ai.ui.chat.input

import analytics.EventTracker

/**
 * Logs the inspiration impression and shows the given texts as ideas.
 */
open class IdeaShowLambda(
    private val views: IdeaViews,
    private val existed: List<String>
) {
    open fun run() {
                EventTracker.trackEventChecked("chat_inspiration_show", null)
                val source = existed
                // Capacity equals the source size, so the list never grows while filling.
                val destination = ArrayList<QuickReplyItem>(source.size)
                for (item in source) {
                    destination.add(QuickReplyItem(item))
                }
                views.setup(destination)
    }
}
