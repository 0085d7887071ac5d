/*
 * Returns the same layout value for every item and position given.
 */
package mivatia.ai.ui.home

class AddTypeLayout6(private val layout: Int): (Any, Int) -> Int {
    override fun invoke(item: Any, position: Int): Int {
        return layout
    }
}
