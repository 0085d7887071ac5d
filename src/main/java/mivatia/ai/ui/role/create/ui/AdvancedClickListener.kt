/*
 * Handles the advanced-options button. It logs a click event, then collapses the section when
 * image3Delete is selected, and otherwise shows the fragment's tags in it.
 */
package mivatia.ai.ui.role.create.ui

import android.view.View
import analytics.EventTracker
import mivatia.ai.databinding.FragmentCreateCharInfoBinding

// 高级选项按钮点击：已展开则收起，否则展开并显示标签

class AdvancedClickListener(
    private val binding: FragmentCreateCharInfoBinding,
    private val fragment: CreateCharInfoFragment<*>,
) : (View) -> Unit {
    override fun invoke(it: View) {
        val parent = fragment
        EventTracker.trackEventChecked("create_character_intro_advanced_click", null)
        if (binding.image3Delete.isSelected) {
            AdvancedPart.collapseAdvanced(binding)
        } else {
            // Tags are shown only while the fragment has a context. A null tags list is passed as
            // empty.
            parent.context?.also { ctx ->
                parent.mAdvancedPart.showTags(binding, ctx, parent.data.tags ?: emptyList())
            }
        }
    }
}
