package imageimpl

import android.content.Context
import android.widget.ImageView
import image.ImageEngine
import image.ImageLoadOptions
import loader.ImageLoader

/**
 * The ad SDK's default [ImageEngine]: Glide loads through [ImageLoader], tied to the lifecycle of
 * the host (a Fragment, an Activity or a Context).
 */
class DefaultImageEngine : ImageEngine {

    override fun load(context: Context, view: ImageView, url: String?, options: ImageLoadOptions?) {
        ImageLoader.load(context, view, url, options)
    }

    fun loadImage(host: Any?, view: ImageView, url: String?, options: ImageLoadOptions?) {
        ImageLoader.load(host, view, url, options)
    }
}
