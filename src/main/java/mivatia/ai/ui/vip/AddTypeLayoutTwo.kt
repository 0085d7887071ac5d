/*
 * Returns its stored layout no matter which item or position it is called with.
 */
package mivatia.ai.ui.vip

class AddTypeLayoutTwo(val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(item: Any, position: Int): Int {
        return layout
    }
}
