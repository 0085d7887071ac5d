/*
 * Function of (Any, Int) that ignores both arguments and returns its constructor Int.
 */
package mivatia.ai.ui.chat

class ChatAddTypeLayout6a(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int) = layout
}
