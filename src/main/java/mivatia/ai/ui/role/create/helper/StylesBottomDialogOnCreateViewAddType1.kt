package mivatia.ai.ui.role.create.helper

/**
 * Returns its constructor layout for every item and index passed in.
 */
class StylesBottomDialogOnCreateViewAddType1(private val layout: Int): Function2<Any, Int, Int> {
    override fun invoke(obj: Any, index: Int): Int {
        return layout
    }
}
