/*
 * Saves the picked tags into the fragment's data first, then, if the fragment has a context and a
 * binding, redraws them in the advanced section, showing null as an empty list.
 */
package mivatia.ai.ui.role.create.ui

import mivatia.ai.arch.net.role.TagData
import mivatia.ai.databinding.FragmentCreateCharInfoBinding

class CharTagsUpdateLambda(private val fragment: CreateCharInfoFragment<*>) :
    (List<TagData>?) -> Unit {
    override fun invoke(p1: List<TagData>?) {
        fragment.data.tags = p1
        val context = fragment.context ?: return
        fragment._binding?.let {
            fragment.mAdvancedPart.showTags(
                it as FragmentCreateCharInfoBinding, context, p1 ?: emptyList()
            )
        }
    }
}
