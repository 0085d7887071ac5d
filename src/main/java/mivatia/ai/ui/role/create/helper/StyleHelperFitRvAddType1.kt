package mivatia.ai.ui.role.create.helper

/**
 * Always returns the layout passed in, ignoring the item and index given.
 */
class StyleHelperFitRvAddType1(private val layout: Int): Function2<Any, Int, Int> {
    override fun invoke(obj: Any, index: Int): Int {
        return layout
    }
}
