/*
 * Holds a server role detail that Gson parses, reading create_by from the JSON key nick_name, and
 * that Android parcels between components. toRoleInfo converts it to the local RoleInfo and puts
 * empty strings or lists in place of null fields. writeToParcel writes every field in a fixed
 * order and marks whether the nullable tag list is present.
 */
package mivatia.ai.arch.net.role

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.parcel2.TypedParcelCreator

import com.google.gson.annotations.SerializedName as b

/**
 * Role detail
 */
@Keep
data class CharacterData(
    val role_id: Int,
    val name: String,
    val card_image: String,
    val bg_image: String,
    val avatar_image: String?,
    val brief_intro: String,
    val first: String,
    val tags: List<TagData>?,
    val gender: Int,
    @b("nick_name") val create_by: String?,
    val describe: String,
    val permission: Int
) : Parcelable {

    /**
     * chatId defaults to 0; role_id is carried into the RoleInfo, and a null avatar, creator or
     * tag list becomes "" or an empty list.
     */
    fun toRoleInfo(chatId: Int = 0) = RoleInfo(
        chatId,
        name,
        gender,
        false,
        card_image,
        bg_image,
        avatar_image ?: "",
        0,
        0,
        0,
        role_id,
        2,
        brief_intro,
        first,
        create_by ?: "",
        tags ?: emptyList(),
        permission,
        0,
        "",
        emptyList(),
        emptyList()
    )

    /**
     * The field order here is the wire format; the reading side must consume the same sequence,
     * including the tag presence marker.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(role_id)
        parcel.writeString(name)
        parcel.writeString(card_image)
        parcel.writeString(bg_image)
        parcel.writeString(avatar_image)
        parcel.writeString(brief_intro)
        parcel.writeString(first)
        // 1 and the list size when tags exist, 0 otherwise
        if (tags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tags.size)
            for (tag in tags) {
                // Each tag writes itself inline, so a reader must decode tags.size TagData entries
                // before it reads gender.
                tag.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(gender)
        // create_by and avatar_image may be null; Parcel.writeString accepts null, and reading
        // gives null back.
        parcel.writeString(create_by)
        parcel.writeString(describe)
        parcel.writeInt(permission)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CharacterData> = TypedParcelCreator(25)
    }
}
