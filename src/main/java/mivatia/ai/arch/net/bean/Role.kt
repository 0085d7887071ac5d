/*
 * Role definition passed between Android components through a hand-written Parcelable.
 * writeToParcel writes the scalars in declaration order, then a size-prefixed question list, then
 * a flag-guarded optional art list. The private parcel constructor reads them back in exactly that
 * sequence, so adding or reordering a field means changing both sides.
 */
package mivatia.ai.arch.net.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Role(
    val type: Int,

    val role_id: Int,

    val role_name: String,

    val nickname: String,

    val name_color: String,

    val avatar: String,

    val background_image: String,

    val paid: Int,

    val model_id: Int,

    val android_min_version: Int,

    val system_prompt: String,

    val brief_intro: String,

    val in_conversation_intro: String,

    val more_example_questions: List<MoreExampleQuestion>,

    val more_example_art: List<ExampleArt>?,
    ) : Parcelable {

    /**
     * True only when paid equals 1; any other value counts as not paid.
     */
    fun consume() = paid == 1

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.type)
        dest.writeInt(this.role_id)
        dest.writeString(this.role_name)
        dest.writeString(this.nickname)
        dest.writeString(this.name_color)
        dest.writeString(this.avatar)
        dest.writeString(this.background_image)
        dest.writeInt(this.paid)
        dest.writeInt(this.model_id)
        dest.writeInt(this.android_min_version)
        dest.writeString(this.system_prompt)
        dest.writeString(this.brief_intro)
        dest.writeString(this.in_conversation_intro)

        // The size prefix tells the reader how many questions follow; each question writes its own
        // id and text, so two questions produce the count 2 followed by four values.
        dest.writeInt(this.more_example_questions.size)
        more_example_questions.forEach { it.writeToParcel(dest, flags) }

        // An explicit flag keeps null art apart from an empty list; a present list then writes its
        // size followed by its items.
        if (this.more_example_art == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.more_example_art.size)
            this.more_example_art.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<Role> {
        override fun createFromParcel(parcel: Parcel): Role {
            return Role(parcel)
        }

        override fun newArray(size: Int): Array<Role?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Arguments follow the primary constructor's parameter order, matching writeToParcel; every
     * string read uses !!, so a null string in the parcel throws.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { size ->
            mutableListOf<MoreExampleQuestion>().apply {
                repeat(size) { add(MoreExampleQuestion.CREATOR.createFromParcel(parcel)) }
            }
        },
        // a leading 0 marks a missing art list
        if (parcel.readInt() == 0) null else {
            // This size is read only after the presence flag, mirroring the write side, so exactly
            // this many art items are consumed.
            val size = parcel.readInt()
            mutableListOf<ExampleArt>().apply {
                repeat(size) { add(parcelableCreator<ExampleArt>().createFromParcel(parcel)!!) }
            }
        }
    )
}
