/*
 * Shows chatted conversations in a pull-to-refresh list fed by ChattedViewModel. onViewCreate pads
 * the title for the status bar, wires a small search bar, registers two row types with their
 * handlers and installs the refresh header. Items from chattedItems reach the adapter only while
 * the view is resumed, and only when they differ from the last list. A long press opens a popup
 * menu whose handler receives this fragment. The delete dialog asks the view model to remove the
 * chat after confirmation.
 */
package mivatia.ai.ui.chatted

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.zackratos.ultimatebarx.ultimatebarx.addStatusBarTopPadding
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import analytics.EventTracker
import app.config2.CharacterSearchGroup
import style.DialogStyle
import ui.ChattedItem
import app.ui.ViewUtils
import mivatia.ai.R
import mivatia.ai.base2.MivaTiaBaseFragment
import mivatia.ai.base.dialog.SimpleDialog
import mivatia.ai.databinding.FragmentChattedBinding
import mivatia.ai.databinding.MergeLittleRoleSearchBinding
import mivatia.ai.ui.discover.pages.DiscoverRefreshHeader

/**
 * _binding comes from the base class, and the refresh and flow callbacks check it for null before
 * touching views.
 */
class ChattedFragment : MivaTiaBaseFragment<FragmentChattedBinding>() {

    companion object {
        /** Arguments for a new page; this page reads none, so the bundle is empty. */
        fun newArguments(): android.os.Bundle = android.os.Bundle()

        /**
         * Pull to refresh: rebinds the list and ends the refresh. The callback may fire after the
         * view is destroyed, so the binding is read through the nullable field and skipped when gone.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun handleRefresh(fragment: ChattedFragment, layout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
            fragment._binding?.let { b ->
                b.list.adapter?.notifyDataSetChanged()
                b.refreshLayout.finishRefresh()
            }
        }
    }

    private val viewModel: ChattedViewModel by viewModels()

    override fun onViewCreate(binding: FragmentChattedBinding, savedInstanceState: Bundle?) {
        binding.titleLayout.addStatusBarTopPadding()
        val searchLayout = MergeLittleRoleSearchBinding.bind(binding.titleLayout)
        // The listener is always set, but when CharacterSearchGroup.isOpen is false the bar is
        // GONE and cannot be tapped.
        ViewUtils.setClickListener(searchLayout.searchRoot, SearchLayoutClickHandler(this, searchLayout))
        if (CharacterSearchGroup.isOpen) {
            searchLayout.searchRoot.visibility = View.VISIBLE
        } else {
            searchLayout.searchRoot.visibility = View.GONE
        }
        binding.list.apply {
            linear()
            setup {
                // Rows are picked by model class: ChattedItem uses the relation layout and
                // ChattedAddItem uses the add layout.
                addType<ChattedItem>(R.layout.item_chatted_type_relation)
                addType<ChattedAddItem>(R.layout.item_chatted_type_add1)
                onBind(ChattedBindHandler(this, this@ChattedFragment))

                // A tap on an item opens its conversation (ChattedClickHandler).
                onClick(R.id.layout, block = ChattedClickHandler(this@ChattedFragment))
                // A long press on the same view reads the row as ChattedItem and anchors the menu
                // to the whole item view.
                onLongClick(R.id.layout) {
                    val item = getModel<ChattedItem>()
                    showChatMoreMenu(item, itemView)
                }
            }
        }
        val chatRefreshHeader = DiscoverRefreshHeader(requireContext())
        binding.refreshLayout.apply {
            setRefreshHeader(chatRefreshHeader)
            setOnRefreshListener {
                // Same steps as handleRefresh: it redraws the current models and stops the
                // spinner, and nothing is reloaded from the view model.
                _binding?.let { b ->
                    b.list.adapter?.notifyDataSetChanged()
                    b.refreshLayout.finishRefresh()
                }
            }
        }
        // Collection stops below RESUMED and restarts on each resume. distinctUntilChanged then
        // drops a list equal to the previous one, such as the same list emitted again when
        // returning to the page.
        viewModel.chattedItems
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .distinctUntilChanged()
            .onEach { items ->
                _binding?.let { b -> b.list.models = items }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * 显示会话项更多菜单
     * @param item 聊天项数据
     */
    internal fun showChatMoreMenu(item: ChattedItem, anchorView: View) {
        // Pinned is derived from pinDate: any positive value counts as pinned, so 0 or less shows
        // the unpinned menu.
        ChatMorePopup(
            context = anchorView.context,
            isPinned = item.sessionEntity.pinDate > 0,
            callback = ChattedMenuClickHandler(item, this)
        ).show(anchorView)
    }

    /**
     * 显示删除确认对话框
     * @param chatId 要删除的聊天ID
     */
    internal fun showConfirmDeleteDialog(chatId: Int) {
        // Returns silently when the fragment is detached, so a late menu callback shows nothing.
        val ctx = context ?: return
        SimpleDialog(ctx, DialogStyle.CONFIRM, true).apply {
            title = R.string.recover_title
            description = R.string.recover_description
            negativeText = R.string.cancel
            positiveText = R.string.sure
            // The positive button is labelled "sure" and the negative one "cancel", so this
            // positive listener tracks and deletes the chat.
            positiveListener = {
                EventTracker.trackSingle("chatted_delete_confirm", "character", chatId.toString())
                viewModel.deleteChat(chatId)
            }
        }.show()
    }

}
