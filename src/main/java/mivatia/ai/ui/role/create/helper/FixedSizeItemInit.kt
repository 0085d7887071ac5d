/*
 * Forces each item view to a fixed width and height, taken from the style_image_item dimension
 * resources. It changes the existing layout params in place.
 */
package mivatia.ai.ui.role.create.helper

import app.ui.UiUtils
import com.drake.brv.BindingAdapter
import mivatia.ai.R

val FixedSizeItemInit: BindingAdapter.BindingViewHolder.(Int) -> Unit = {
    itemView.apply {
        layoutParams = layoutParams.apply {
            width = UiUtils.getDimenPixelSize(R.dimen.style_image_item_width)
            height = UiUtils.getDimenPixelSize(R.dimen.style_image_item_height)
        }
    }
}
