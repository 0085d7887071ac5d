/*
 * When the nsfw flag changes, this redraws the chat list and looks for ChatHostCallbacks on the
 * parent fragment, then the grandparent fragment, then the activity. It asks that host to refresh
 * the input for the current role and then stores the new value.
 */
package mivatia.ai.ui.home

import mivatia.ai.databinding.FragmentMateChatBinding

class NsfwToggleLambda(private val fragment: MateChatFragment, private val binding: FragmentMateChatBinding) : Function1<Boolean, Unit> {
    override fun invoke(enable: Boolean) {
        // Calling again with the same value does nothing.
        if (fragment.enableNsfw != enable) {
            val adapter = binding.chatRecyclerView.adapter
            adapter?.notifyDataSetChanged()
            val host = when {
                fragment.parentFragment is ChatHostCallbacks -> fragment.parentFragment as? ChatHostCallbacks
                fragment.parentFragment?.parentFragment is ChatHostCallbacks -> fragment.parentFragment?.parentFragment as? ChatHostCallbacks
                fragment.activity is ChatHostCallbacks -> fragment.activity as? ChatHostCallbacks
                else -> null
            }
            host?.updateInput(fragment.chatHelper.role)
            fragment.enableNsfw = enable
        }
    }
}
