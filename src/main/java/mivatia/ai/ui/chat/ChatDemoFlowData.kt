package mivatia.ai.ui.chat

/**
 * questions refers to the passed list itself, not a copy.
 */
class ChatDemoFlowData(
    des: String,
    role: String,
    list: ArrayList<String>
) {
    val description: String = des
    val questions: List<String> = list
}
