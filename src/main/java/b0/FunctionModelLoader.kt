package b0

import app.shared.TaggedWrapper
import app.wrapper.MultiAdapter
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey

/**
 * Loads byte-array models: the bytes are handed to [converter], which turns them into the data
 * Glide decodes (a ByteBuffer for app.shared.TaggedWrapper kind 4, an InputStream for
 * app.wrapper.MultiAdapter kind 6). com.google.common.reflect.z_2 creates it with kind 0, the
 * only variant.
 */
class FunctionModelLoader(@JvmField val converter: Any, @JvmField val kind: Int) : ModelLoader<Any, Any> {

    override fun handles(model: Any): Boolean = model is ByteArray

    override fun buildLoadData(model: Any, width: Int, height: Int, options: Options): ModelLoader.LoadData<Any>? {
        val bytes = model as ByteArray
        return ModelLoader.LoadData(ObjectKey(bytes), BytesFetcher(bytes, this))
    }

    /** The data the converter makes of [bytes]; a converter of another class throws. */
    fun convert(bytes: ByteArray): Any = when (converter) {
        is TaggedWrapper -> converter.wrap(bytes)
        is MultiAdapter -> converter.convert(bytes)
        else -> throw IllegalStateException("No byte converter in " + converter.javaClass.name)
    }

    /** The class of what [convert] returns. */
    @Suppress("UNCHECKED_CAST")
    fun dataClass(): Class<Any> = when (converter) {
        is TaggedWrapper -> converter.getElementClass()
        is MultiAdapter -> converter.getDataClass()
        else -> throw IllegalStateException("No byte converter in " + converter.javaClass.name)
    } as Class<Any>

    /** Converts the bytes once per load; nothing to clean up or cancel. */
    class BytesFetcher(private val bytes: ByteArray, private val loader: FunctionModelLoader) : DataFetcher<Any> {
        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Any>) {
            callback.onDataReady(loader.convert(bytes))
        }

        override fun cleanup() {
        }

        override fun cancel() {
        }

        override fun getDataClass(): Class<Any> = loader.dataClass()

        override fun getDataSource(): DataSource = DataSource.LOCAL
    }
}
