/*
 * Binds an example art row by finding or creating its ItemDrawTryBinding and loading the item's
 * preview_url into drawCover at the item view's current layout size.
 */
package mivatia.ai.ui.chat.draw

import android.view.View
import com.bumptech.glide.e_2
import com.drake.brv.BindingAdapter
import com.facebook.internal.r0_2
import app.imageload.ImageLoader
import java.lang.reflect.InvocationTargetException
import mivatia.ai.arch.net.role.ExampleArt
import mivatia.ai.databinding.ItemDrawTryBinding

object TryItemBinder : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val preview = holder.d<ExampleArt>()
        val viewBinding = holder.c
        var binding: ItemDrawTryBinding? = null
        // The binding is created once by reflectively calling the static bind(View) method and is
        // cached in holder.c, so later binds of the same holder reuse it.
        if (viewBinding == null) {
            try {
                val bound = ItemDrawTryBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as? ItemDrawTryBinding
                holder.c = bound
                binding = bound
            } catch (e: InvocationTargetException) {
                // binding stays null and nothing is loaded
            }
        } else {
            // A cached binding of any other type becomes null and no image is loaded.
            binding = viewBinding as? ItemDrawTryBinding
        }

        binding?.run {
            ImageLoader.loadUrlWithSize(
                preview.preview_url,
                r0_2.Y(preview, holder.a),
                drawCover,
                e_2.s(6),
                holder.itemView.layoutParams.width,
                holder.itemView.layoutParams.height
            )
        }
    }
}
