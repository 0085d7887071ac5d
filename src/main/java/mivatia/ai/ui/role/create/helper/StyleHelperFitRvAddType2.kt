package mivatia.ai.ui.role.create.helper

/**
 * Returns one fixed layout, set at construction, for any item and index.
 */
class StyleHelperFitRvAddType2(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(obj: Any, index: Int): Int {
        return layout
    }
}
