/*
 * Loads a picture URL into an ImageView with Glide, tying the request to the lifecycle of whatever
 * host is passed. When options are given, their flag bits pick the transformations: a center crop
 * plus rounded corners, then a border. With no options or no matching flag, the picture loads
 * untransformed.
 */
package loader

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import android.graphics.Bitmap
import image.BorderTransformation
import image.ImageLoadOptions

/** Glide loads of ad pictures into views of the ad pages, with optional ImageLoadOptions. */
object ImageLoader {

    /** The request follows host's lifecycle (a Fragment, an Activity or a Context). */
    private fun glide(host: Any?, view: ImageView): RequestManager = when (host) {
        is Fragment -> Glide.with(host)
        is FragmentActivity -> Glide.with(host)
        is Activity -> Glide.with(host)
        is Context -> Glide.with(host)
        else -> Glide.with(view)
    }

    @JvmStatic
    @JvmOverloads
    fun load(host: Any?, view: ImageView, url: String?, options: ImageLoadOptions? = null) {
        // The most specific host type is checked first, since a FragmentActivity is also an
        // Activity and a Context. Any other host, null included, ties the load to the view.
        val request = glide(host, view).load(url)
        val transforms = ArrayList<Transformation<Bitmap>>()
        if (options != null) {
            // Rounding needs both the flag and a positive radius, so a radius of 0 ignores the
            // flag. The crop runs before the corners are cut.
            if (options.flags and ImageLoadOptions.FLAG_ROUNDED != 0 && options.cornerRadius > 0) {
                transforms += CenterCrop()
                transforms += RoundedCorners(options.cornerRadius)
            }
            // The border is added after the rounding, so it is applied to the already rounded
            // picture.
            if (options.flags and ImageLoadOptions.FLAG_BORDER != 0) {
                transforms += BorderTransformation(options.border, options.borderColor)
            }
        }
        // When no transformation was chosen, transform is skipped and the plain request loads.
        if (transforms.isEmpty()) {
            request.into(view)
        } else {
            request.transform(*transforms.toTypedArray()).into(view)
        }
    }
}
