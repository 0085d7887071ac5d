/*
 * Handles a tap on a tag row by recording a tag_search_click event from character_intro, then
 * starting a role tag search for the tapped TagData's name.
 */
package mivatia.ai.ui.chat.role

import com.drake.brv.BindingAdapter
import analytics.EventTracker
import app.context.NavigationEventHelper
import mivatia.ai.arch.net.role.TagData

internal object CharTagClickHandler : Function2<BindingAdapter.BindingViewHolder, Int, Unit>{
    override fun invoke(h: BindingAdapter.BindingViewHolder, position: Int) {
        EventTracker.trackSingle("tag_search_click", "from", "character_intro")
        // The holder's context both builds and launches the intent.
        val activity = h.context
        activity.startActivity(
            NavigationEventHelper.createRoleTagSearchIntent(activity, h.getModel<TagData>().name)
        )
    }
}
