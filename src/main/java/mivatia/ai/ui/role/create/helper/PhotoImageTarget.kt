/*
 * A Glide target that shows the loaded drawable in the image view, then hides photoGroup when the
 * load succeeds or shows it when the load fails.
 */
package mivatia.ai.ui.role.create.helper

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import mivatia.ai.R
import mivatia.ai.databinding.ItemAiPhotoBinding

class PhotoImageTarget(
    private val imageView: View,
    private val tag: String,
    private val binding: ItemAiPhotoBinding
) : DrawableImageViewTarget(imageView as ImageView) {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        super.onResourceReady(resource, transition)
        // photoGroup is changed only while the view's double_click_data tag still equals this
        // target's tag. A result that arrives after that tag has changed leaves the group as it
        // is.
        if (imageView.getTag(R.id.double_click_data) == tag) {
            binding.photoGroup.visibility = View.GONE
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        if (imageView.getTag(R.id.double_click_data) == tag) {
            binding.photoGroup.visibility = View.VISIBLE
        }
    }
}
