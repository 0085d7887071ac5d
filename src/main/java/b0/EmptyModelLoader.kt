package b0

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader

/**
 * A loader that takes no model: Glide skips it and tries the next registered loader.
 * com.google.common.reflect.z_2 creates it with kind 0 (its kind 5) and kind 2 (every kind it
 * has no loader of its own for); both behave the same.
 */
class EmptyModelLoader(@JvmField val kind: Int) : ModelLoader<Any, Any> {

    override fun handles(model: Any): Boolean = false

    override fun buildLoadData(model: Any, width: Int, height: Int, options: Options): ModelLoader.LoadData<Any>? = null
}
