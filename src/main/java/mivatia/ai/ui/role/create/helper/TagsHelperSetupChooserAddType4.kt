package mivatia.ai.ui.role.create.helper

/**
 * Returns its constructor layout for every call, ignoring the item and index.
 */
class TagsHelperSetupChooserAddType4(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(obj: Any, index: Int): Int {
        return layout
    }
}
