package mivatia.ai.ui.role.create.helper

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.roles.RoleIntroPrompts as AppData
import com.bumptech.glide.e_2
import com.facebook.share.internal.d
import com.google.android.flexbox.FlexboxLayoutManager
import mivatia.ai.arch.net.role.TagData
import mivatia.ai.ui.chat.draw.BindingSetupLambda
import kotlinx.coroutines.flow.MutableStateFlow

class TagChooserController {

    /**
     * Ids of the chosen tags, at most MAX_COUNT. The click handler changes this set directly.
     */
    val selectedIds = HashSet<Int>()

    /**
     * Null when nothing is selected or the tag list is not loaded. Otherwise the selected tags in
     * AppData.tagItems order, with non-TagData entries dropped.
     */
    val selectedTags: List<TagData>?
        get() {
            if (selectedIds.isEmpty()) {
                return null
            }
            return AppData.tagItems?.filter {
                it is TagData && selectedIds.contains(it.id)
            }?.map {
                it as TagData
            }
        }

    fun setupRecyclerView(recyclerView: RecyclerView) {
        // Running setup a second time would subtract the 26 top margin again, so a view that
        // already has an adapter is left unchanged.
        if (recyclerView.adapter != null) {
            return
        }
        // add negative top margin and side margins
        (recyclerView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin -= e_2.s(26)
            leftMargin = e_2.s(13)
            rightMargin = e_2.s(13)
            recyclerView.layoutParams = this
        }
        // init flex layout manager
        val lm = FlexboxLayoutManager(recyclerView.context).apply {
            // zero the option held in c, relayout only when it changes
            if (justifyContent != 0) {
                justifyContent = 0
                requestLayout()
            }
            setFlexDirection(0)
        }
        recyclerView.layoutManager = lm
        // setup recycler view
        d.H0(recyclerView, BindingSetupLambda(4, this, recyclerView))
        // Items are added only while the list is empty, so existing content is not replaced.
        if (!(d.Z(recyclerView) as Collection<*>?).isNullOrEmpty()) {
            return
        }
        // add items to content
        d.E0(recyclerView, AppData.tagItems)
    }

    /**
     * The tag list shown by TagsChooserBottomDialog: category titles ([TitleModel]) each followed
     * by its tags, as loaded before this controller was made (FlowTagLoader fills the list itself).
     */
    val tagsStateFlow = MutableStateFlow<List<Any>?>(AppData.tagItems)

    companion object {
        const val MAX_COUNT = 6
    }

    var onSelectionChanged: ((tags: List<TagData>?) -> Unit)? = null
}
