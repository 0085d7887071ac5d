/*
 * Fills one saved-chat row: it resolves the row's view binding, shows or hides the role and user
 * message bubbles, renders both as markdown and prints the archive time.
 */
package mivatia.ai.ui.chat.config.chats

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.drake.brv.BindingAdapter
import java.lang.reflect.InvocationTargetException
import java.text.SimpleDateFormat
import java.util.Locale
import mivatia.ai.databinding.ItemSavedChatBinding

class ItemBindLambda(val fragment: SavedChatsFragment) : Function1<BindingAdapter.BindingViewHolder, kotlin.Unit> {
    override fun invoke(p1: BindingAdapter.BindingViewHolder) {
        val holder = p1
        // Binds the item view once via reflection and caches the binding on the holder
        val itemSavedChatBinding = if (holder.viewBinding == null) {
            val viewBinding = try {
                // Calls the static bind method, so the receiver is null.
                ItemSavedChatBinding::class.java.getMethod("bind", View::class.java).invoke(null, holder.itemView)
            } catch (e: InvocationTargetException) {
                null
            }
            val binding = viewBinding as? ItemSavedChatBinding
            holder.viewBinding = binding
            binding
        } else {
            val viewBinding = holder.viewBinding
            viewBinding as? ItemSavedChatBinding
        }
        itemSavedChatBinding?.let { binding ->
            val model = holder.getModel<SavedChatsModel>()
            // An empty message hides its bubble, so a session with no records shows only the role
            // side, or nothing.
            binding.left.visibility = if (model.roleMsg.isEmpty()) View.GONE else View.VISIBLE
            binding.text.renderMarkdown(fragment.lifecycleScope, model.roleMsg)
            binding.right.visibility = if (model.userMsg.isNotEmpty()) View.VISIBLE else View.GONE
            binding.tvInfo.renderMarkdown(fragment.lifecycleScope, model.userMsg)
            // Locale.US keeps the digits in ASCII whatever the device locale is.
            binding.time.text = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.US).format(model.session.archivedDate)
        }
        return
    }
}
