/*
 * Glide bitmap target for one preview page: a successful load first fires and then clears the
 * adapter's one-time onBindCallback, then shows the bitmap; a failed load posts a w_2 runnable to
 * the page's group.
 */
package mivatia.ai.ui.views.gallery.preview

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.google.firebase.messaging.w_2

class PreviewImageTarget(
    private val adapter: PreviewPagerAdapter,
    private val holder: PreviewPagerAdapter.VHolder
) : com.bumptech.glide.request.target.CustomTarget<Bitmap>() {

    override fun onLoadCleared(placeholder: Drawable?) = Unit

    override fun onLoadFailed(errorDrawable: Drawable?) {
        holder.group.post(w_2(holder, 26))
    }

    override fun onResourceReady(resource: Bitmap, transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
        adapter.onBindCallback?.invoke(Unit)
        // Cleared after invoking, so only the first successful load fires it.
        adapter.onBindCallback = null
        holder.photoView.setImageBitmap(resource)
    }
}
