/*
 * One bind callback serves two idea layouts. Each binding type is checked separately: a normal
 * idea gets its text, and the loading placeholder gets a rotation. A holder with neither binding
 * is left unchanged.
 */
package mivatia.ai.ui.chat.input

import android.view.animation.AnimationUtils
import com.drake.brv.BindingAdapter
import mivatia.ai.databinding.ItemCharIdeaBinding
import mivatia.ai.databinding.ItemCharIdeaLoadingBinding

/**
 * Binds an idea item's text, or starts the loading animation on a loading item.
 */
object IdeaItemBinder : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
                val item = holder.getBindingOrNull<ItemCharIdeaBinding>()
                if (item != null) {
                    val quick = holder.getModel<QuickReplyItem>()
                    item.ideaText.setText(quick.title)
                }
                val loadingBinding = holder.getBindingOrNull<ItemCharIdeaLoadingBinding>()
                if (loadingBinding != null) {
                    val loading = loadingBinding.loadingImage
                    var needStart = true
                    // If a view already has an animation attached, it keeps it. Rebinding a
                    // recycled loading item therefore does not restart the rotation.
                    if (loading.animation != null) {
                        needStart = false
                    }
                    if (needStart) {
                        loading.startAnimation(AnimationUtils.loadAnimation(holder.context, mivatia.ai.R.anim.idea_loading_rotate))
                    }
                }
    }
}
