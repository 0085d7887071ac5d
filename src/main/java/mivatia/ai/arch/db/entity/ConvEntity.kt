/*
 * One chat message row in the conv table, tied to a session by sessionId, which also implements
 * ChatMessage and Parcelable. It converts itself into an AnsModel or AskModel chosen by role, or
 * into a network Message whose role is a name string. Equality, hashing and the parcel layout
 * cover all eight constructor fields. insertDate defaults to the clock at construction and id
 * defaults to 0.
 */
package mivatia.ai.arch.db.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity

import chat.ChatMessage

import app.chat.message.AnsModel
import app.chat.message.AskModel

import app.parcel2.TypedParcelCreator

import mivatia.ai.arch.net.bean.Message

@Entity(tableName = "conv")
class ConvEntity(
    override val role: Int,
    override val roleType: Int = 0,
    override var content: String,
    override var sessionId: Long,
    override var state: Int,
    override var flag: Int,
    override val insertDate: Long = System.currentTimeMillis(),
    override var id: Long = 0L
) : ChatMessage, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConvEntity> = TypedParcelCreator<ConvEntity>(21)
    }

    fun toChatMessage(): message.ChatMessage {
        // Only role 2 becomes an AnsModel; roles 0, 1 and any other value become an AskModel.
        if (role == 2) {
            return AnsModel(this, 0)
        } else {
            return AskModel(this)
        }
    }

    fun toMessage(): Message {
        // Roles 0, 1 and 2 map to system, user and assistant. Any other role throws; for example,
        // role 3 throws IllegalArgumentException with message "3".
        val roleName = when (role) {
            0 -> "system"
            1 -> "user"
            2 -> "assistant"
            else -> {
                throw IllegalArgumentException(role.toString())
            }
        }
        return Message(roleName, content, insertDate)
    }

    /**
     * Compares every field including id and insertDate, so an entity with id 0 differs from an
     * otherwise identical one with id 5.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConvEntity) return false

        if (role != other.role) return false
        if (roleType != other.roleType) return false
        if (content != other.content) return false
        if (sessionId != other.sessionId) return false
        if (state != other.state) return false
        if (flag != other.flag) return false
        if (insertDate != other.insertDate) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        var result = role
        result = 31 * result + roleType
        result = 31 * result + content.hashCode()
        result = 31 * result + sessionId.hashCode()
        result = 31 * result + state
        result = 31 * result + flag
        result = 31 * result + insertDate.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "ConvEntity(role=$role, roleType=$roleType, content=$content, sessionId=$sessionId, state=$state, " +
                "flag=$flag, insertDate=$insertDate, id=$id)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the eight fields in constructor order: role, roleType, content, sessionId, state,
     * flag, insertDate, id.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(role)
        out.writeInt(roleType)
        out.writeString(content)
        out.writeLong(sessionId)
        out.writeInt(state)
        out.writeInt(flag)
        out.writeLong(insertDate)
        out.writeLong(id)
    }
}
