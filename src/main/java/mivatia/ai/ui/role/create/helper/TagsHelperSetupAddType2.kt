package mivatia.ai.ui.role.create.helper

/**
 * Always returns the layout it was built with, ignoring its arguments.
 */
class TagsHelperSetupAddType2(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(obj: Any, index: Int): Int {
        return layout
    }
}
