/*
 * Switches the advanced section of the character-info form between collapsed and open on a
 * FragmentCreateCharInfoBinding, with the selected state of image3Delete marking which one is
 * showing. collapseAdvanced unselects it, restores the advanced label and hides linear2. showTags
 * does the reverse: it sets up recyclerView3 with a flexbox layout and spacing decoration when
 * needed, then rebinds the tag names, makes the TagChooserController's selected ids match the
 * given tags and scrolls the form to the bottom.
 */
package mivatia.ai.ui.role.create.ui

import android.content.Context
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import appcontext.AppContextProvider
import lifecycle.ActivityTracker
import app.ui.UiUtils
import mivatia.ai.R
import mivatia.ai.arch.net.role.TagData
import mivatia.ai.databinding.FragmentCreateCharInfoBinding
import mivatia.ai.ui.role.create.helper.TagChooserController
import mivatia.ai.ui.role.create.helper.TagSpacing

/**
 * Handles advanced section logic.
 */
class AdvancedPart(
    val tagsHelper: TagChooserController
) {
    companion object {
        @JvmStatic
        fun collapseAdvanced(binding: FragmentCreateCharInfoBinding) {
            binding.image3Delete.isSelected = false
            val labelStr = UiUtils.getString2(R.string.role_create_char_info_advanced)
            binding.textCharTips1.text = labelStr
            binding.linear2.isVisible = false
        }
    }
    
    fun showTags(
        binding: FragmentCreateCharInfoBinding,
        context: Context,
        tagsList: List<TagData>
    ) {
        binding.image3Delete.isSelected = true
        
        // Prefer the current activity, fall back to the application context
        val activityContext = ActivityTracker.currentActivity?.get() 
            ?: AppContextProvider.getAppContext()
        val labelStr = activityContext.getText(R.string.role_create_char_info_optional)
        binding.textCharTips1.text = labelStr
        binding.linear2.isVisible = true
        
        val recycleView = binding.recyclerView3
        val adapter = recycleView.adapter
        // Setup runs only while recyclerView3 has no adapter, so later calls skip straight to
        // rebinding names instead of adding another decoration each time.
        if (adapter == null) {
            val flexboxLayoutManager = FlexboxLayoutManager(context)
            if (flexboxLayoutManager.justifyContent != 0) {
                flexboxLayoutManager.justifyContent = 0
                flexboxLayoutManager.requestLayout()
            }
            flexboxLayoutManager.setFlexDirection(0)
            recycleView.layoutManager = flexboxLayoutManager
            val flexboxItemDecoration = FlexboxItemDecoration(context)
            flexboxItemDecoration.setDrawable(
                TagSpacing(com.bumptech.glide.e_2.s(5), com.bumptech.glide.e_2.s(5))
            )
            recycleView.addItemDecoration(flexboxItemDecoration)
            
            com.facebook.share.internal.d.H0(recycleView, kotlinx.coroutines.debug.internal.e_2.z)
        }
        com.facebook.share.internal.d.E0(recycleView, tagsList.map { it.name })
        
        // Clearing before addAll makes selectedIds match tagsList exactly, so ids from an earlier
        // call do not stay; an empty list leaves none selected.
        tagsHelper.selectedIds.clear()
        tagsHelper.selectedIds.addAll(tagsList.map { it.id })
        
        val isExpendOpen = tagsList.isNotEmpty()
        // The hint is hidden but keeps its space when there is at least one tag, and it shows only
        // for an empty list.
        binding.textCharTips4.isInvisible = isExpendOpen
        
        // Scroll to bottom when opening
        if (recycleView.isLaidOut && !recycleView.isLayoutRequested) {
            binding.scrollView.fullScroll(View.FOCUS_DOWN)
        } else {
            // Before the list has a settled layout, the scroll waits for a layout change so it
            // uses the final height; this listener also runs on every later layout change.
            recycleView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                binding.scrollView.fullScroll(View.FOCUS_DOWN)
            }
        }
    }
}
