/*
 * Ignores item and position and always returns the layout given at construction.
 */
package mivatia.ai.ui.dialog

class FillUserInfoBottomDialogOnCreateView2AddType1(
    private val layout: Int
) : Function2<Any, Int, Int> {

    override fun invoke(item: Any, position: Int): Int {
        return layout
    }
}
