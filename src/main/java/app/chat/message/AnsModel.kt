/*
 * Wraps a stored conversation entity as a chat message, with a list position and a selection mark.
 * Every ChatMessage property reads straight from data, and content and the three setters write
 * back into it, so edits made through the model change the shared entity. isVisible filters by
 * flag and state, and equality counts data and topDownPos but not selected.
 */
package app.chat.message

import message.ChatMessage
import mivatia.ai.arch.db.entity.ConvEntity

class AnsModel(val data: ConvEntity, var topDownPos: Int) : ChatMessage {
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
    override val timestamp: Long
        get() = data.insertDate
    override var content: String
        get() = data.content
        set(value) {
            data.content = value
        }

    /**
     * Left out of equals and hashCode, so toggling selection leaves two otherwise equal models
     * equal.
     */
    var selected: Boolean = false

    // False for the flag values 3, 4, 17, 129, 257 and the states 4, 2
    fun isVisible(): Boolean {
        if (data.flag == 3
            || data.flag == 4
            || data.flag == 17
            || data.flag == 129
            || data.flag == 257
        ) {
            return false
        }
        if (data.state == 4 || data.state == 2) {
            return false
        }
        return true
    }

    override fun setId(id: Long) {
        data.id = id
    }

    override fun setState(state: Int) {
        data.state = state
    }

    override fun setFlags(flags: Int) {
        data.flag = flags
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnsModel) return false

        if (data != other.data) return false
        if (topDownPos != other.topDownPos) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        // For example, a data hash of 10 and a topDownPos of 3 give 31*10+3 = 313.
        result = 31 * result + topDownPos
        return result
    }

    override fun toString(): String {
        return "AnsModel(data=$data, topDownPos=$topDownPos)"
    }
}
