/*
 * Row model holding a list and a des text that starts empty.
 */
package mivatia.ai.ui.chat.draw

class DrawPromptState(
    var list: List<*>
) {
    var des: String = ""
}
