/*
 * Wraps a Glide image-view target so a loaded drawable reaches the ImageView only while the view's
 * tag still equals the tag given at construction, and releases that tag when the load is cleared.
 * The caller must put the same tag on the view before starting the load, or nothing is shown.
 */
package app.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.conversation.db.LogUtils
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition

class TagGuardedImageTarget(
    imageView: ImageView,
    @JvmField val tag: String,
) :
    DrawableImageViewTarget(imageView) {

    // Only deliver the drawable while the view still carries the tag this load was started for.
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        val v = (view as ImageView?)
        val existTag = v?.tag
        // A null view gives a null tag, which never equals the non-null tag, so the drawable is
        // dropped and only logged.
        if (existTag == tag) {
            super.onResourceReady(resource, transition)
        } else {
            Exception("tag changed $tag")
            LogUtils.log(this, "onResourceReady")
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        super.onLoadCleared(placeholder)
        val imageView = (view as ImageView?)
        // The tag is reset only if it is still this target's, so a tag set on the view for a newer
        // load survives.
        if (imageView?.tag == tag && imageView != null) {
            imageView.tag = null
        }
    }
}
