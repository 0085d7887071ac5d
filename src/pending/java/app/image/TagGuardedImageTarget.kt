package app.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.conversation.db.LogUtils

class TagGuardedImageTarget(
    imageView: ImageView,
    @JvmField val tag: String,
) :
    l0.b<Drawable>(imageView, 1) {

    // Only deliver the drawable while the view still carries the tag this load was started for.
    override fun c(resource: Drawable, transition: m0.d<in Drawable>?) {
        val v = (a_4 as ImageView?)
        val existTag = v?.tag
        if (existTag == tag) {
            super.c(resource, transition)
        } else {
            Exception("tag changed $tag")
            LogUtils.log(this, "onResourceReady")
        }
    }

    /**
     * Clears the view's tag after the base handling, but only while it still holds this load's
     * tag, so a tag set by a newer load is left in place.
     */
    override fun j(placeholder: Drawable?) {
        super.j(placeholder)
        val imageView = (a_4 as ImageView?)
        // The null check repeats the safe call.
        if (imageView?.tag == tag && imageView != null) {
            imageView.tag = null
        }
    }
}
