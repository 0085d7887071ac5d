/*
 * Hands a tapped photo to the owner's select method, passing the holder's bindingAdapterPosition
 * as the index, the list, and the url of the row's PhotoModel.
 */
package mivatia.ai.ui.role.create.helper

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter

class PhotoClickHandler(
    private val owner: ImageSelector, private val recyclerView: RecyclerView
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val index = holder.bindingAdapterPosition
        val model = holder.d<PhotoModel>()
        owner.select(index, recyclerView, model.url)
    }
}
