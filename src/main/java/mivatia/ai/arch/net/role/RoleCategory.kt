/*
 * Represents a role category as an id and name pair that compares by both fields. It can be
 * parceled, writing the id and then the name for the shared creator.
 */
package mivatia.ai.arch.net.role

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.parcel2.TypedParcelCreator

@Keep
data class RoleCategory(
  val id: Int,
  val name: String
) : Parcelable {
  override fun equals(other: Any?): Boolean {
    if (this === other)
      return true
    if (other !is RoleCategory)
      return false

    return this.id == other.id &&
        this.name == other.name
  }

  /**
   * Adds the name hash to id times 31; for example, id 2 contributes 62. Equal objects always hash
   * alike.
   */
  override fun hashCode(): Int = name.hashCode() + (id * 31)

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(id)
    out.writeString(name)
  }

  companion object {
    // Shared creator; the index selects the type it builds
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR: Parcelable.Creator<RoleCategory> =
      TypedParcelCreator<RoleCategory>(28) as Parcelable.Creator<RoleCategory>
  }
}
