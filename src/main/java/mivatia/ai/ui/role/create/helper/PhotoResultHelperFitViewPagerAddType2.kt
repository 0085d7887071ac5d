package mivatia.ai.ui.role.create.helper

/**
 * Maps every item and position to the single layout it was built with.
 */
class PhotoResultHelperFitViewPagerAddType2(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(obj: Any, pos: Int): Int = layout
}
