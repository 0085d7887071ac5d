package mivatia.ai.ui.role.create.helper

/**
 * Always returns its constructor layout, ignoring both the item and its position.
 */
class PhotoResultHelperFitRvAddType2(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(obj: Any, pos: Int): Int = layout
}
