package app.model

import android.net.Uri
import android.text.TextUtils
import com.renrafen.glie.HttpUrl
import com.renrafen.glie.PathUrl
import com.renrafen.glie.StorageUrl
import java.io.File
import java.net.URL
import com.bumptech.glide.load.model.ModelLoader.LoadData
import com.bumptech.glide.load.model.GlideUrl as LoaderUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.Options
/**
 * Hands [HttpUrl], [PathUrl], [StorageUrl], [String] and [URL] models on to a wrapped [ModelLoader].
 * [kind] selects which of these models this instance takes.
 */
class UrlModelLoader(loader: ModelLoader<*, *>, @JvmField val kind: Int) : ModelLoader<Any, Any> {

    // Glide builds the wrapped loader typed per model and data class (String, Uri or GlideUrl to
    // InputStream or a file descriptor), and kind decides which; it is kept erased here.
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val loader: ModelLoader<Any, Any> = loader as ModelLoader<Any, Any>

    // Same as the primary constructor; the last argument is not used.
    constructor(
        loader: ModelLoader<*, *>,
        kind: Int,
        @Suppress("UNUSED_PARAMETER") variant: Int
    ) : this(loader, kind)

    /**
     * The cast is the check: a model of the wrong type throws ClassCastException instead of
     * returning false.
     */
    override fun handles(model: Any): Boolean {
        return when (kind) {
            HTTP_URL -> {
                model as HttpUrl
                true
            }
            PATH_URL -> {
                model as PathUrl
                true
            }
            STORAGE_URL -> {
                model as StorageUrl
                true
            }
            STRING -> {
                model as String
                true
            }
            else -> {
                model as URL
                true
            }
        }
    }

    override fun buildLoadData(model: Any, width: Int, height: Int, options: Options): LoadData<Any>? {
        return when (kind) {
            HTTP_URL -> {
                loader.buildLoadData(
                    (model as HttpUrl).url, width, height, options
                )
            }
            PATH_URL -> {
                loader.buildLoadData((model as PathUrl).path, width, height, options)
            }
            STORAGE_URL -> {
                loader.buildLoadData(LoaderUrl((model as StorageUrl).fullUrl), width, height, options)
            }
            STRING -> {
                val uri: Uri?
                val string = model as String
                // An empty string yields no Uri and so no load data.
                uri = if (TextUtils.isEmpty(string)) {
                    null
                } else if (string[0] == '/') {
                    Uri.fromFile(File(string))
                } else {
                    // A string with no scheme, such as "img/a.png", is taken as a file path rather
                    // than left as a bare relative Uri.
                    Uri.parse(string).let {
                        if (it.scheme == null) {
                            Uri.fromFile(File(string))
                        } else {
                            it
                        }
                    }
                }
                // Returns null when the wrapped loader cannot take the built Uri, instead of
                // asking it to build anyway.
                if (uri != null && loader.handles(uri)) {
                    loader.buildLoadData(uri, width, height, options)
                } else {
                    null
                }
            }
            else -> {
                loader.buildLoadData(LoaderUrl(model as URL), width, height, options)
            }
        }
    }

    /**
     * These values select the branch in both methods; any other kind is treated as a URL model.
     */
    companion object {
        private const val HTTP_URL = 0
        private const val PATH_URL = 1
        private const val STORAGE_URL = 2
        private const val STRING = 3
    }
}
