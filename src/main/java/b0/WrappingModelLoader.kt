package b0

import android.net.Uri
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader

/**
 * Loads http and https [Uri] models by wrapping them in a [GlideUrl] for the given url loader
 * (GlideUrl to InputStream, as com.google.common.reflect.z_2 kind 9 builds it).
 */
class WrappingModelLoader(urlLoader: ModelLoader<GlideUrl, *>) : ModelLoader<Any, Any> {

    // Glide hands the url loader typed per data class; it is kept erased like the other loaders
    // that com.google.common.reflect.z_2 builds.
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val urlLoader: ModelLoader<GlideUrl, Any> = urlLoader as ModelLoader<GlideUrl, Any>

    override fun handles(model: Any): Boolean {
        val scheme = (model as? Uri)?.scheme ?: return false
        return scheme == "http" || scheme == "https"
    }

    override fun buildLoadData(model: Any, width: Int, height: Int, options: Options): ModelLoader.LoadData<Any>? {
        return urlLoader.buildLoadData(GlideUrl(model.toString()), width, height, options)
    }
}
