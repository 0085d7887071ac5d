/*
 * Glide listener that, when reloadOnFinish is set, calls the owner's initPagerView2 once the load
 * ends, whether it failed or succeeded. Both callbacks return false, so Glide still hands the
 * result or error to the request's target.
 */
package mivatia.ai.ui.views.gallery.preview

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal class ImageLoadListener(owner: PhotoPreviewView?, reloadOnFinish: Boolean) :
    RequestListener<Drawable> {
    private var owner: PhotoPreviewView? = owner
    private val reloadOnFinish: Boolean

    init {
        this.reloadOnFinish = reloadOnFinish
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        if (this.reloadOnFinish) {
            // owner must be non-null when reloadOnFinish is true, or this throws
            // NullPointerException.
            this.owner!!.initPagerView2()
        }
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        if (this.reloadOnFinish) {
            this.owner!!.initPagerView2()
        }
        return false
    }
}
