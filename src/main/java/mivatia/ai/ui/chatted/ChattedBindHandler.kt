/*
 * Binds one chat row: divider, pinned background, time, name, preview text and avatar. A cached
 * role fills everything at once. Without one, the row shows what the item holds, and a
 * ChatItemBindCoroutine launched on the fragment completes it.
 */
package mivatia.ai.ui.chatted

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.drake.brv.BindingAdapter
import image.ImageLoader
import kotlinx.coroutines.Job
import app.roles.RoleRepository
import app.ui.TimeFormatter
import mivatia.ai.R
import mivatia.ai.databinding.ChatItemBinding
import ui.ChattedItem as ChattedItemModel

class ChattedBindHandler(
    private val adapter: BindingAdapter,
    private val fragment: ChattedFragment
) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // Use getter to access and initialize binding
        val binding = holder.getBindingOrNull<ChatItemBinding>() ?: return

        // 分割线处理
        val position = holder.bindingAdapterPosition
        val itemCount = adapter.i()
        // Compares the holder position with one less than the adapter's i() result. A match hides
        // accessoryNumber with INVISIBLE, which keeps its layout space.
        if (position == itemCount - 1) {
            binding.accessoryNumber.visibility = View.INVISIBLE
        } else {
            binding.accessoryNumber.visibility = View.VISIBLE
        }

        // 设置背景样式
        val chattedItem = holder.getModel<ChattedItemModel>()
        // Any positive pinDate counts as pinned, while zero or negative gives the normal ripple
        // background.
        val backgroundRes = if (chattedItem.sessionEntity.pinDate > 0L) {
            R.color.bg_pink_line // 置顶
        } else {
            R.drawable.selector_ripple_look_bg // 普通
        }
        binding.chatContent.setBackgroundResource(backgroundRes)

        // 获取或清理之前的协程任务
        val tag = binding.root.tag as? Job
        if (tag != null) {
            tag.cancel()
        }

        // 获取角色信息
        val roleData = RoleRepository.findCachedRole(chattedItem.roleId)

        // 格式化时间
        val timeText = TimeFormatter.formatConvTime(
            holder.context,
            chattedItem.lastMsgTime
        )
        binding.time.text = timeText

        // 显示角色名称
        val bodyText = binding.nickName
        val titleText = binding.lastContent

        val lastMsg = chattedItem.lastMsg
        if (roleData != null) {
            bodyText.submitText(roleData.name)


            // 显示消息内容
            val text = lastMsg ?: roleData.firstMessage
            titleText.renderText(fragment.lifecycleScope, text)

            // 加载头像
            val avatarImage = roleData.avatarImage
            val avatarImageView = binding.imageTip
            ImageLoader.load(avatarImage, avatarImageView)
        } else {
            // Clears text left from a recycled row until the coroutine supplies the name.
            bodyText.text = null

            if (lastMsg == null) {
                titleText.text = null
            } else {
                titleText.renderText(fragment.lifecycleScope, lastMsg)
            }

            // 启动协程加载头像
            val chatItemBindCoroutine =
                ChatItemBindCoroutine(chattedItem, binding, fragment)

            val job = fragment.launch {
                chatItemBindCoroutine.run()
            }
            // Stored here so that the next bind of this view can cancel the job.
            binding.root.tag = job
        }
    }
}
