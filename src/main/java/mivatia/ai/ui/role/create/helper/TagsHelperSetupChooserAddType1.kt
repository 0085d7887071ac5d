package mivatia.ai.ui.role.create.helper

/**
 * Returns the fixed layout from the constructor for any item and index.
 */
class TagsHelperSetupChooserAddType1(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(obj: Any, index: Int): Int {
        return layout
    }
}
