package mivatia.ai.ui.role.create.helper

/**
 * Returns the stored layout for every call, whichever item or position arrives.
 */
class PhotoResultHelperFitViewPagerAddType1(private val layout: Int): Function2<Any, Int, Int> {
    override fun invoke(obj: Any, pos: Int): Int = layout
}
