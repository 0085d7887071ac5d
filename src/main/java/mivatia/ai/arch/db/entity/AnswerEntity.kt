/*
 * Room row for the answer table that can also be written to a Parcel. Equality, hash and string
 * form all cover its four fields.
 */
package mivatia.ai.arch.db.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity

import app.parcel2.TypedParcelCreator

@Entity(tableName = "answer")
class AnswerEntity(val insertDate: Long, val content: String, val id: Long, val funId: Int) :
    Parcelable {

    companion object {
        /**
         * Changing the field order in writeToParcel changes the parcel layout that this creator
         * receives.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AnswerEntity> = TypedParcelCreator<AnswerEntity>(20)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnswerEntity) return false

        if (funId != other.funId) return false
        if (content != other.content) return false
        if (insertDate != other.insertDate) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        var result: Int = funId
        result = 31 * result + content.hashCode()
        result = 31 * result + insertDate.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "AnswerEntity(funId=$funId, content=$content, insertDate=$insertDate, id=$id)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Layout in order: funId Int, content String, insertDate Long, id Long.
        out.writeInt(funId)
        out.writeString(content)
        out.writeLong(insertDate)
        out.writeLong(id)
    }
}
