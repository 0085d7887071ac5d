package mivatia.ai.ui.role.create.helper

/**
 * Always returns the layout given at construction, whatever the item and position.
 */
class PhotoResultHelperFitRvAddType1(private val layout: Int): Function2<Any, Int, Int> {
    override fun invoke(obj: Any, pos: Int): Int = layout
}
