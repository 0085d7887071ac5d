package mivatia.ai.ui.role.create.helper

/**
 * Returns the same layout for every item and position it receives.
 */
class TagsHelperSetupAddType1(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(obj: Any, position: Int): Int {
        return layout
    }
}
