package mivatia.ai.ui.role.create.helper

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.drake.brv.BindingAdapter
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf
import mivatia.ai.R
import mivatia.ai.ui.chat.draw.BindingSetupLambda

/**
 * Tracks one selected index and notifies only the old and new rows when it changes.
 */
class ImageSelector {
    var position = 0
    var url: String? = null
    var onSelected: ((
        Int, Any?, String
    ) -> Unit)? = null
    var onDeselected: ((
        View, List<String>?, Int
    ) -> Unit)? = null

    /** A page is to be previewed: its index. */
    var onPreview: ((Int) -> Unit)? = null
    var onLoaded: ((String?) -> Unit)? = null

    /**
     * Selection state is updated before url and the callback, so the callback sees the new
     * position.
     */
    fun select(index: Int, rv: RecyclerView, url: String) {
        updateSelection(rv, index)
        this.url = url
        onSelected?.invoke(index, com.facebook.share.internal.d.S(rv).i(), url)
    }

    fun updateSelection(rv: RecyclerView, index: Int) {
        val rvAdapter = com.facebook.share.internal.d.S(rv)
        val last = position
        position = index
        // Reselecting the same index refreshes nothing.
        if (last == index) {
            return
        }
        // The old row is refreshed only if it is still within the adapter's item count.
        if (last >= 0 && last < rvAdapter.itemCount) {
            rvAdapter.notifyItemChanged(last)
        }
        rvAdapter.notifyItemChanged(index)
    }

    /**
     * The pager of generated images, one item_ai_photo page per url (registered as addType does);
     * a tap on a page's image goes to [onDeselected] with the pager's urls, a page change selects
     * its thumbnail in [rv] (PagerPageChangeHandler).
     */
    fun fitViewPager(viewPager: ViewPager2, rv: RecyclerView) {
        viewPager.adapter = BindingAdapter().apply {
            if (Modifier.isInterface(String::class.java.modifiers)) {
                interfacePool[typeOf<String>()] = PhotoResultHelperFitViewPagerAddType1(R.layout.item_ai_photo)
            } else {
                typePool[typeOf<String>()] = PhotoResultHelperFitViewPagerAddType2(R.layout.item_ai_photo)
            }
            e = PhotoBinder
            o(R.id.photoImage) {
                onDeselected?.invoke(findView<ImageView>(R.id.photoImage), models.orEmpty().filterIsInstance<String>(), bindingAdapterPosition)
            }
        }
        val onPage = PagerPageChangeHandler(viewPager, this, rv)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = onPage(position)
        })
    }

    /** The thumbnail strip (BindingSetupLambda kind 2): a tap selects its image. */
    fun setup(rv: RecyclerView) {
        if (rv.layoutManager == null) {
            rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.HORIZONTAL, false)
        }
        com.facebook.share.internal.d.H0(rv, BindingSetupLambda(2, this, rv))
    }

}
