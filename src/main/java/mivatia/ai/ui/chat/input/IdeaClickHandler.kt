/*
 * Click callback for idea items: it reads the holder's bound QuickReplyItem and forwards its title
 * when a text listener is set.
 */
package mivatia.ai.ui.chat.input

import com.drake.brv.BindingAdapter

/**
 * Passes the clicked idea's text to [IdeaViews.onTextClicked].
 */
open class IdeaClickHandler(
    private val views: IdeaViews) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
                // Position is unused because the model comes from the holder.
                views.onTextClicked?.invoke(holder.getModel<QuickReplyItem>().title)
    }
}
