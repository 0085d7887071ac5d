package render

import mivatia.ai.databinding.FragmentCreateCharInfoBinding

/**
 * Shows whether a step can move on, from the observed Boolean state; the kind picks the screen.
 * Kind 29 (binding: CreateCharInfoFragment's): the Next button (textCenter) is shown selected while
 * Next is allowed. It stays clickable either way, so its click can ask for the missing input.
 */
class NextStateRenderer(private val binding: Any, private val kind: Int) : (Boolean?) -> Unit {
    override fun invoke(canNext: Boolean?) {
        when (kind) {
            29 -> (binding as FragmentCreateCharInfoBinding).textCenter.isSelected = canNext == true
            else -> throw IllegalStateException("NextStateRenderer kind $kind is not defined")
        }
    }
}
