/*
 * Binds a drawing-style cell: it marks the cell selected by position and shows the style's preview
 * image and title.
 */
package mivatia.ai.ui.chat.draw

import android.view.View

import com.drake.brv.BindingAdapter

import java.lang.reflect.InvocationTargetException

import app.imageload.ImageLoader
import markdown.RoundedQuoteSpan
import app.chat.message.StyleModel2

import mivatia.ai.databinding.ItemDrawStyleBinding

/**
 * A cell counts as selected exactly when its adapter position equals adapter.selectedPosition.
 */
class StyleItemBinder(val adapter: RoundedQuoteSpan) :
    Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // The view binding is created once per holder and cached on it
        if (holder.c == null) {
            // A throwing bind is swallowed, leaving holder.c null, so the cell stays unfilled and
            // a later bind retries.
            try {
                holder.c = ItemDrawStyleBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as? ItemDrawStyleBinding
            } catch (e: InvocationTargetException) {
            }
        }

        val binding = holder.c as? ItemDrawStyleBinding

        if (binding != null) {
            // This is set on every bind, so a reused cell that was selected at its old position is
            // cleared here.
            binding.cardView.isSelected = holder.bindingAdapterPosition == adapter.selectedPosition

            // The cast throws if a row carries anything other than StyleModel2.
            var m = holder.d() as StyleModel2
            ImageLoader.loadResourceImage(m.resId, imageView = binding.previewImage)
            binding.labelText.text = m.title
        }
    }
}
