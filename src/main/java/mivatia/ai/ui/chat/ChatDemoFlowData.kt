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

    /** Built from the role's demo questions (MoreExampleQuestion.toDemo); the rows show their titles. */
    constructor(des: String, role: String, demos: List<ChatDemoMessage>) :
        this(des, role, demos.mapTo(ArrayList()) { it.title })
}
