/*
 * Room row for the session table, also Parcelable, holding one session's description, role,
 * visibility, pin, archive and owner fields. Every constructor argument has a default, so a bare
 * ConvSessionEntity() gets an empty des, roleId 1, visible 1, pinDate 0 and archived 0.
 */
package mivatia.ai.arch.db.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity

import app.login.AuthManager

import app.parcel2.TypedParcelCreator

/**
 * Both date defaults read the clock when the object is built, and userId calls
 * AuthManager.getUid() at that moment. As a result, archivedDate is set even when archived is 0.
 */
@Entity(tableName = "session")
class ConvSessionEntity(
    var des: String = "",
    val desFrom: Int = 0,
    val roleId: Int = 1,
    val roleType: Int = 0,
    val visible: Int = 1,
    var pinDate: Long = 0L,
    val insertDate: Long = System.currentTimeMillis(),
    var archived: Int = 0,
    var archivedDate: Long = System.currentTimeMillis(),
    val userId: String = AuthManager.getUid(),
    var id: Long = 0L
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConvSessionEntity> = TypedParcelCreator<ConvSessionEntity>(22)
    }

    /**
     * Checks all eleven fields, so two sessions with the same id but different pinDate are
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConvSessionEntity) return false

        if (des != other.des) return false
        if (desFrom != other.desFrom) return false
        if (roleId != other.roleId) return false
        if (roleType != other.roleType) return false
        if (visible != other.visible) return false
        if (pinDate != other.pinDate) return false
        if (insertDate != other.insertDate) return false
        if (archived != other.archived) return false
        if (archivedDate != other.archivedDate) return false
        if (userId != other.userId) return false
        return id == other.id
    }

    /**
     * Combines the fields in the same order as equals, using multiplier 31; Long fields go through
     * hashCode().
     */
    override fun hashCode(): Int {
        var result = des.hashCode()
        result = 31 * result + desFrom
        result = 31 * result + roleId
        result = 31 * result + roleType
        result = 31 * result + visible
        result = 31 * result + pinDate.hashCode()
        result = 31 * result + insertDate.hashCode()
        result = 31 * result + archived
        result = 31 * result + archivedDate.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "ConvSessionEntity(des=$des, " +
                "desFrom=$desFrom, " +
                "roleId=$roleId, " +
                "roleType=$roleType, " +
                "visible=$visible, " +
                "pinDate=$pinDate, " +
                "insertDate=$insertDate, " +
                "archived=$archived, " +
                "archivedDate=$archivedDate, " +
                "userId=$userId, " +
                "id=$id)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the eleven fields in constructor order; des and userId are the only strings.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(des)
        out.writeInt(desFrom)
        out.writeInt(roleId)
        out.writeInt(roleType)
        out.writeInt(visible)
        out.writeLong(pinDate)
        out.writeLong(insertDate)
        out.writeInt(archived)
        out.writeLong(archivedDate)
        out.writeString(userId)
        out.writeLong(id)
    }
}
