/*
 * Bind callback for manage rows. It loads a rounded icon and sets the label, then dims the row
 * when it is disabled. For Memory and Persona, the marker is read from ManageViews.roleConfigCache
 * for views.bondRoleId. On a cache miss the marker is hidden, so it shows only after the role's
 * config is cached and the row is rebound.
 */
package mivatia.ai.ui.chat.input

import android.view.View
import app.imageload.ImageLoader
import app.ui.ViewUtils
import com.drake.brv.BindingAdapter
import mivatia.ai.databinding.ItemChatManageBinding
import mivatia.ai.ui.home.ChatGuard

/**
 * Binds a manage item: icon, label, enabled state and the settings marker for memory and persona.
 */
open class ManageItemBinder(
    private val views: ManageViews) : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
                val binding = holder.getBindingOrNull<ItemChatManageBinding>()
                if (binding != null) {
                    val item = holder.getModel<ManageItem>()
                    ImageLoader.loadResourceRounded(item.iconRes, 12, 0L, holder.context, binding.iconImage)
                    val label = holder.context.getString(item.labelRes)
                    binding.labelText.setText(label)
                    // The chat state is read at bind time, so enablement changes only on rebind.
                    // Example: while a chat runs, every item is disabled. Otherwise, an item with
                    // needsHistory is enabled only if views.hasHistory is true.
                    val busy = ChatGuard.started.get()
                    // Disabled while a chat is running, or when the action needs history that is missing
                    val enabled = !busy && (!item.needsHistory || views.hasHistory)
                    ViewUtils.setEnabledAlpha(binding.containerFrame, enabled)
                    // The label's alpha is set on its own: 0.6 when disabled and 1.0 when enabled.
                    binding.labelText.alpha = if (enabled) 1.0f else 0.6f
                    // Every other action hides the marker, so a recycled view never keeps a
                    // previous item's marker.
                    when (item.action) {
                        ManageViews.Action.Memory -> {
                            val cached = ManageViews.roleConfigCache.get(views.bondRoleId)
                            var visible = false
                            if (cached != null) {
                                val mem = cached.memory
                                // An empty memory string counts as no memory and hides the marker.
                                visible = mem.length > 0
                            }
                            binding.actionImage.setVisibility(if (visible) View.VISIBLE else View.GONE)
                        }
                        ManageViews.Action.Persona -> {
                            val cached2 = ManageViews.roleConfigCache.get(views.bondRoleId)
                            var visible = false
                            if (cached2 != null) {
                                visible = cached2.hasPersonaInfo()
                            }
                            binding.actionImage.setVisibility(if (visible) View.VISIBLE else View.GONE)
                        }
                        else -> binding.actionImage.setVisibility(View.GONE)
                    }
                }
    }
}
