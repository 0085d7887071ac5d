/*
 * Picks an action by index. At 0 it hides the fragment's keyboard and returns Unit. Any other
 * index builds a TagsChooserBottomDialog over the fragment's tagsHelper.
 */
package mivatia.ai.ui.role.create.ui

import app.ime.hideKeyboard

class TagsDialogFactory(
    val fragment: CreateCharInfoFragment<*>,
    val index: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (index) {
            0 -> {
                fragment.hideKeyboard()
                Unit
            }

            else -> {
                TagsChooserBottomDialog(fragment.requireContext(),fragment.tagsHelper)
            }
        }
    }
}
