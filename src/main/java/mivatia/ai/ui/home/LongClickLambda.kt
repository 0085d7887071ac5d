/*
 * Handles a long press on a chat message. It accepts only idle ChatMessage items, works out which
 * menu entries to offer, and shows a MenuPopup near the pressed view. On an edit submit, the
 * message text changes in memory and its entity is saved on the IO dispatcher. DeleteConvTask then
 * runs back on the main thread. The open popup window is kept in PopupState through a weak
 * reference.
 */
package mivatia.ai.ui.home

import android.app.Dialog
import android.view.Gravity
import android.view.View
import com.bumptech.glide.e_2
import com.drake.brv.BindingAdapter
import app.chat.message.AnsModel
import app.chat.message.AskModel
import ui.checklist.PopupOffset
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import message.ChatMessage
import app.firebase2.PopupState
import chat.storage.ConvDao
import mivatia.ai.ui.chat.MenuItemState
import mivatia.ai.ui.chat.MenuPopup
import mivatia.ai.ui.views.fade.ChatRecyclerView
import mivatia.ai.R

class LongClickLambda(
    private val helper: ChatListBinder,
    private val adapter: BindingAdapter,
    private val recyclerView: ChatRecyclerView
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        val model: Any? = holder.d()
        val item = model as? ChatMessage ?: return
        // Only messages in state 0 get a menu.
        if (item.state != 0) return

        // For items with flags 4, both the position and the translate option come from adapter.i()
        // rather than from the holder.
        val isSystem = item.flags == 4
        val position = if (isSystem) adapter.i() else holder.bindingAdapterPosition
        val isSelectable = ChatListBinder.containsItem(helper, recyclerView, item)

        // Whether the item is the first question found in the list
        val isFirstAsk = try {
            val items = com.facebook.share.internal.d.Z(recyclerView)
            items?.find { it is AskModel } == item
        } catch (e: Exception) { false }

        // Example: a non-system AnsModel that is not selectable and not the first ask gives
        // showEdit false, editable false and showTranslate true.
        val showEdit = !isSystem && (isSelectable || isFirstAsk)
        val editable = !isSystem && isSelectable
        val showTranslate = if (isSystem) adapter.i() > 0 else !isSelectable && item is AnsModel

        val targetView = holder.findView<View>(viewId)
        // The view must carry Float tags under these two ids; they become the popup's offset.
        val paddingStart = targetView.getTag(R.id.soft_event_down_x) as Float
        val paddingEnd = targetView.getTag(R.id.soft_event_down_y) as Float
        val context = targetView.context ?: return

        val state = MenuItemState(item, helper.role.roleId, showEdit, editable, showTranslate)
        val popup = MenuPopup(context, state, PopupOffset(paddingStart, paddingEnd, 3))

        popup.onSelect = ChatItemSelectLambda(recyclerView, position, helper)
        popup.onSubmit = { dialog: Dialog, text: String ->
            item.content = text
            item.setFlags(2)
            helper.lifecycleCoroutineScope.launch(Dispatchers.IO) {
                val modelEntity = when (item) {
                    is AskModel -> item.data
                    is AnsModel -> item.data
                    else -> null
                }
                if (modelEntity != null) {
                    ConvDao.getInstance().insertConv(modelEntity)
                }
                // Runs only after the insert completes, and switches back to Main because the
                // adapter is changed there.
                withContext(Dispatchers.Main) { DeleteConvTask(dialog, adapter, position)() }
            }
        }

        val window = popup.popupWindow
        // If the window is already showing, it is not shown a second time.
        if (window != null && !window.isShowing) {
            window.elevation = e_2.r(5.0f)
            // Moving up by the view height places the popup's reference at the view's top. The
            // popup's own y offset is then added, and e_2.s(86) is subtracted.
            val yOffset = -targetView.height + popup.offset.y.toInt() - e_2.s(86)
            val xOffset = e_2.s(19) + targetView.paddingStart
            window.showAsDropDown(targetView, xOffset, yOffset, Gravity.START or Gravity.TOP)
            PopupState.window = WeakReference(window)
        }
    }
}
