package mivatia.ai.ui.role.create.helper

/**
 * Always yields the single layout it holds, whatever item or index.
 */
class StylesBottomDialogOnCreateViewAddType2(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(obj: Any, index: Int): Int {
        return layout
    }
}
