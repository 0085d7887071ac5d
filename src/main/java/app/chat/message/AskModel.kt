/*
 * Presents a stored conversation entity as a chat message with no state of its own. Each property
 * reads from data and the setters write into it, so this model and any other holder of the same
 * entity see the same values.
 */
package app.chat.message

import message.ChatMessage
import mivatia.ai.arch.db.entity.ConvEntity

class AskModel(val data: ConvEntity) : ChatMessage {
    override val id: Long
        get() = data.id
    override val sessionId: Long
        get() = data.sessionId
    override val state: Int
        get() = data.state
    override val flags: Int
        get() = data.flag
    override val index: Int
        get() = data.role
    override val kind: Int
        get() = data.roleType
    override var content: String
        get() = data.content
        set(value) {
            data.content = value
        }
    override val timestamp: Long
        get() = data.insertDate

    override fun setId(id: Long) {
        data.id = id
    }

    override fun setState(state: Int) {
        data.state = state
    }

    override fun setFlags(flags: Int) {
        data.flag = flags
    }

    /**
     * Equality and hashCode rest wholly on the entity's own equals and hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AskModel) return false

        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return "AskModel(data=$data)"
    }
}
