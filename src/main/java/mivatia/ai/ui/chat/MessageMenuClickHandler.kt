package mivatia.ai.ui.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.drake.brv.BindingAdapter
import mivatia.ai.R
import mivatia.ai.databinding.PopupMenuTextPressBinding

/**
 * The answer row's "more" button (iv_more): opens the message-options popup under it. This screen
 * offers copying there; the options of the other chat screens (like, dislike, edit, backtrack) are
 * hidden.
 */
class MessageMenuClickHandler(private val activity: ChatDetailActivity) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        val anchor: View = holder.itemView.findViewById(viewId) ?: holder.itemView
        val binding = PopupMenuTextPressBinding.inflate(LayoutInflater.from(activity))
        val popup = PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        val state = MessageActionPopup().also { it.binding = binding }
        for (option in listOf(binding.option1, binding.option2, binding.option3, binding.option4, binding.option5)) {
            option.visibility = if (option.id == R.id.view_copy) View.VISIBLE else View.GONE
        }
        binding.root.findViewById<View>(R.id.view_copy)?.setOnClickListener {
            CopyMessageAction(activity)(holder, viewId)
            popup.dismiss()
        }
        // The popup's views are dropped once it closes.
        popup.setOnDismissListener { state.binding = null }
        popup.showAsDropDown(anchor)
    }
}
