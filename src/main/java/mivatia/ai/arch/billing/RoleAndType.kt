/*
 * An immutable pair of a role id and a type string that can be sent in a Parcel, compared by value
 * and used as a hash key.
 */
package mivatia.ai.arch.billing

import android.os.Parcel
import android.os.Parcelable

class RoleAndType(
    val roleId: Int,
    val type: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<RoleAndType> {
        override fun createFromParcel(parcel: Parcel): RoleAndType {
            // Reads in the order writeToParcel writes: the int first, then the string. A null
            // string throws here.
            return RoleAndType(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RoleAndType?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(roleId)
        parcel.writeString(type)
    }

    /**
     * Compares both fields, which matches hashCode, so equal instances always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoleAndType) return false

        if (this.roleId != other.roleId) return false
        if (this.type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = roleId
        // Example: roleId 2 with type "a" (hash 97) gives 2 * 31 + 97 = 159.
        result = result * 31 + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "RoleAndType(roleId=$roleId, type=$type)"
    }

}
