/*
 * Handles the tag button. It logs a click, opens the tags dialog, then redraws the advanced
 * section's tags from the fragment's current data.
 */
package mivatia.ai.ui.role.create.ui

import android.view.View
import analytics.EventTracker
import mivatia.ai.databinding.FragmentCreateCharInfoBinding

// 标签选择按钮点击

class TagsClickListener(
    private val binding: FragmentCreateCharInfoBinding,
    private val fragment: CreateCharInfoFragment<*>,
) : (View) -> Unit {
    override fun invoke(it: View) {
        EventTracker.trackEventChecked("create_character_intro_tag_click", null)
        fragment.tagsDialog.show()
        // Without a context, the dialog still opens but the tags are not redrawn. Null tags are
        // shown as empty.
        fragment.context?.also { ctx ->
            fragment.mAdvancedPart.showTags(binding, ctx, fragment.data.tags ?: emptyList())
        }
    }
}
