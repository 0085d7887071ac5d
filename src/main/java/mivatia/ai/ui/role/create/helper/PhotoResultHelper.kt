package mivatia.ai.ui.role.create.helper

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.renrafen.glie.StorageUrl
import mivatia.ai.R
import mivatia.ai.databinding.ItemAiPhotoSmallBinding

/**
 * Keeps a pager of generated images and a strip of their thumbnails in step. The pager list may be
 * padded for looping (last image first, first image last, when there are more than two images);
 * the strip is never padded. [position] and [url] are the selected image in the strip.
 */
class PhotoResultHelper {
    /** Selected index in the thumbnail strip; -1 while nothing is selected. */
    var position = -1
    var url: String? = null

    /** Tap on a pager image: the image view, the pager's list and the tapped pager position. */
    var onSelected: ((ImageView, List<String>, Int) -> Unit)? = null

    /** A thumbnail was picked: the pager position to show. */
    var onDeselected: ((Int) -> Unit)? = null

    /** An image is about to be previewed (url of it). */
    var onPreview: ((String?) -> Unit)? = null

    /** An image has been loaded into the pager (url of it). */
    var onLoaded: ((String?) -> Unit)? = null

    private var pager: ViewPager2? = null

    /** Sets the pager's adapter (one page per url) and keeps the strip selection on page change. */
    fun fitViewPager(viewPager: ViewPager2, rv: RecyclerView) {
        pager = viewPager
        viewPager.adapter = BindingAdapter().apply {
            addType<String>(R.layout.item_ai_photo)
            onBind {
                PhotoBinder(this)
                val url = getModel<String>()
                onLoaded?.invoke(url)
                val holder = this
                (itemView.findViewById<ImageView>(R.id.photoImage)).setOnClickListener { view ->
                    val urls = models.orEmpty().filterIsInstance<String>()
                    val pos = holder.bindingAdapterPosition
                    if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                    onPreview?.invoke(urls.getOrNull(pos))
                    onSelected?.invoke(view as ImageView, urls, pos)
                }
            }
        }
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(page: Int) {
                val count = viewPager.adapter?.itemCount ?: return
                val looped = count > 2 && isPadded(rv, count)
                if (!looped) {
                    updateSelection(rv, page)
                    return
                }
                // The padded copies at both ends jump to the real page they copy.
                when (page) {
                    0 -> viewPager.setCurrentItem(count - 2, false)
                    count - 1 -> viewPager.setCurrentItem(1, false)
                    else -> updateSelection(rv, page - 1)
                }
            }
        })
    }

    /** Sets the thumbnail strip's adapter; a tap selects the image and moves the pager to it. */
    fun setup(rv: RecyclerView) {
        if (rv.layoutManager == null) {
            rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.HORIZONTAL, false)
        }
        rv.adapter = BindingAdapter().apply {
            addType<PhotoModel>(R.layout.item_ai_photo_small)
            onBind {
                val binding = ItemAiPhotoSmallBinding.bind(itemView)
                binding.borderView.visibility =
                    if (bindingAdapterPosition == position) android.view.View.VISIBLE else android.view.View.INVISIBLE
                Glide.with(binding.photoImage).load(StorageUrl(false, getModel<PhotoModel>().url))
                    .into(binding.photoImage)
                val holder = this
                itemView.setOnClickListener {
                    val index = holder.bindingAdapterPosition
                    if (index == RecyclerView.NO_POSITION) return@setOnClickListener
                    select(index, rv, holder.getModel<PhotoModel>().url)
                    val count = pager?.adapter?.itemCount ?: 0
                    onDeselected?.invoke(if (count > 2 && isPadded(rv, count)) index + 1 else index)
                }
            }
        }
    }

    /** Marks [index] of the strip as selected (refreshing the old and new rows) and keeps [url]. */
    fun select(index: Int, rv: RecyclerView, url: String) {
        updateSelection(rv, index)
        this.url = url
    }

    private fun updateSelection(rv: RecyclerView, index: Int) {
        val last = position
        position = index
        if (last == index) return
        val adapter = rv.adapter ?: return
        if (last in 0 until adapter.itemCount) adapter.notifyItemChanged(last)
        if (index in 0 until adapter.itemCount) adapter.notifyItemChanged(index)
    }

    /** The pager is padded when it holds two more pages than the strip has images. */
    private fun isPadded(rv: RecyclerView, pagerCount: Int): Boolean {
        val stripCount = rv.adapter?.itemCount ?: 0
        return stripCount == 0 || pagerCount == stripCount + 2
    }
}
