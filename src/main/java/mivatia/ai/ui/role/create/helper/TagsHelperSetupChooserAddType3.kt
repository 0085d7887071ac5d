package mivatia.ai.ui.role.create.helper

/**
 * Yields the single layout it stores, whatever item or index arrives.
 */
class TagsHelperSetupChooserAddType3(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(obj: Any, index: Int): Int {
        return layout
    }
}
