package image

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey

/**
 * Glide loads for the app's screens: drawables (optionally rounded or blurred) and urls or other
 * Glide models into an ImageView.
 *
 * In the drawable loads, `signature` keys Glide's cache entry (the same resource loaded with
 * another signature is decoded again), a null context means the view's own, and `defaults` is the
 * default-argument mask that the call sites carry; it changes nothing.
 */
object ImageLoader {

    private fun glide(context: Context?, imageView: ImageView): RequestManager =
        if (context == null) Glide.with(imageView) else Glide.with(context)

    @JvmStatic
    fun load(resId: Int, defaults: Int, signature: Long, context: Context?, imageView: ImageView) {
        glide(context, imageView).load(resId)
            .apply(RequestOptions.signatureOf(ObjectKey(signature)))
            .into(imageView)
    }

    /** Center-crops the drawable and rounds its corners by radius pixels. */
    @JvmStatic
    fun loadRounded(
        resId: Int, radius: Int, defaults: Int, signature: Long, context: Context?,
        imageView: ImageView
    ) {
        glide(context, imageView).load(resId)
            .apply(RequestOptions.signatureOf(ObjectKey(signature)))
            .transform(CenterCrop(), RoundedCorners(radius.coerceAtLeast(1)))
            .into(imageView)
    }

    /** Center-crops the drawable and blurs it with the given radius in pixels. */
    @JvmStatic
    fun loadBlurred(resId: Int, radius: Int, signature: Long, context: Context?, imageView: ImageView) {
        glide(context, imageView).load(resId)
            .apply(RequestOptions.signatureOf(ObjectKey(signature)))
            .transform(CenterCrop(), BlurTransformation(radius))
            .into(imageView)
    }

    /** Loads a url, Uri or other Glide model bound to the view's lifecycle. */
    @JvmStatic
    fun load(model: Any?, imageView: ImageView) {
        Glide.with(imageView).load(model).into(imageView)
    }

    @JvmStatic
    fun load(model: Any?, imageView: ImageView, activity: Activity) {
        Glide.with(activity).load(model).into(imageView)
    }

    @JvmStatic
    fun load(model: Any?, imageView: ImageView, context: Context?, defaults: Int) {
        glide(context, imageView).load(model).into(imageView)
    }

    @JvmStatic
    fun loadImage(url: String?, imageView: ImageView, activity: Activity) {
        load(url, imageView, activity)
    }

    /** host is the Activity (or other Context) whose lifecycle the request follows. */
    @JvmStatic
    fun loadImageInto(host: Any, imageView: ImageView, url: String?) {
        glide(host as? Context, imageView).load(url).into(imageView)
    }
}
