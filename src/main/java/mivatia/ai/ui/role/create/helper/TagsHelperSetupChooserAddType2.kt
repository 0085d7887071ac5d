package mivatia.ai.ui.role.create.helper

/**
 * Maps every item and index to its one constructor layout value.
 */
class TagsHelperSetupChooserAddType2(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(obj: Any, index: Int): Int {
        return layout
    }
}
