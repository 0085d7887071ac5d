package mivatia.ai.arch.net.role

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.roles.ParcelCreator
import com.google.gson.annotations.SerializedName

/**
 * A role tag as the server sends it: `{"id": 3, "name": "Romance"}`.
 */
@Keep
data class TagData(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String = "",
) : Parcelable {

    override fun describeContents(): Int = 0

    /** Written as id then name; the shared creator (kind 0) reads them back in that order. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TagData> = ParcelCreator(0)
    }
}
