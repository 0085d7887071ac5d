package b0

import chat.storage.ConvDao
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey
import com.google.gson.Gson
import message.ConvDrawItem
import mivatia.ai.ui.chat.model.DrawTaskResult
import java.net.URL
import java.nio.ByteBuffer

/**
 * com.google.common.reflect.z_2's loaders without a model loader of their own. Kind 2 (every kind z_2
 * has no other loader for; MyAppGlideModule registers it for the draw list's rows) turns a picture
 * row into its image bytes: the row's stored content names its result_image, which is fetched.
 * Kind 0 (z_2's kind 5) takes no model: Glide skips it and tries the next registered loader.
 */
class EmptyModelLoader(@JvmField val kind: Int) : ModelLoader<Any, Any> {

    override fun handles(model: Any): Boolean = kind == 2 && model is ConvDrawItem

    override fun buildLoadData(model: Any, width: Int, height: Int, options: Options): ModelLoader.LoadData<Any>? {
        val row = model as? ConvDrawItem ?: return null
        return ModelLoader.LoadData(ObjectKey("conv_draw_${row.id}_${row.state}"), DrawRowFetcher(row.id))
    }

    /** Reads the row's result_image (a blocking read: Glide fetches off the main thread) and fetches it. */
    private class DrawRowFetcher(private val rowId: Long) : DataFetcher<Any> {
        @Volatile
        private var cancelled = false

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Any>) {
            try {
                val content = ConvDao.getInstance().findContent(rowId)?.getContent().orEmpty()
                val image = Gson().fromJson(content, DrawTaskResult::class.java)?.resultImage.orEmpty()
                if (image.isEmpty() || cancelled) {
                    callback.onLoadFailed(IllegalStateException("no result image for conv $rowId"))
                    return
                }
                callback.onDataReady(ByteBuffer.wrap(URL(image).openStream().use { it.readBytes() }))
            } catch (e: Exception) {
                callback.onLoadFailed(e)
            }
        }

        override fun cleanup() {}

        override fun cancel() {
            cancelled = true
        }

        override fun getDataClass(): Class<Any> = ByteBuffer::class.java as Class<Any>

        override fun getDataSource(): DataSource = DataSource.REMOTE
    }
}
