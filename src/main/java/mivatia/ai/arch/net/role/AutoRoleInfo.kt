/*
 * Holds a role draft made of a name, gender, intro and first line, and can be parceled between
 * Android components. invalid rejects a draft if any of its text fields is empty, concat joins the
 * three texts, and toRoleInfo expands the draft into a full RoleInfo filled with fixed defaults.
 */
package mivatia.ai.arch.net.role

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.parcel2.TypedParcelCreator

/**
 * auto roleInfo
 */
@Keep
data class AutoRoleInfo(
    val name: String,
    val gender: Int,
    val brief_intro: String,
    val first: String
) : Parcelable {

    fun concat(): String {
        // For example, name "A", intro "B" and first "C" produce "A_B_C"; gender is not included.
        return "${name}_${brief_intro}_$first"
    }

    fun invalid(): Boolean {
        // Only the three strings are checked; gender can hold any value.
        return name.isEmpty() || brief_intro.isEmpty() || first.isEmpty()
    }

    /**
     * brief_intro fills two RoleInfo slots, while every other slot gets a fixed constant, an empty
     * string or an empty list.
     */
    fun toRoleInfo(chatId:Int): RoleInfo {
        return RoleInfo(
            chatId,
            name,
            gender,
            false,
            "",
            "",
            "",
            0,
            1,
            1,
            0,
            2,
            brief_intro,
            first,
            "Sample_Writer01",
            emptyList(),
            2,
            -1,
            brief_intro,
            emptyList(),
            emptyList()
        )
    }

    /**
     * Writes name, gender, brief_intro and first in this order; any reader must consume them in
     * the same sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(gender)
        parcel.writeString(brief_intro)
        parcel.writeString(first)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Exposed under the JvmField name CREATOR so that the Android Parcelable machinery can
         * find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AutoRoleInfo> = TypedParcelCreator(24)
    }
}
