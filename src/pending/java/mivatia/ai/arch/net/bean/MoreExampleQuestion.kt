package mivatia.ai.arch.net.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ni.DemoIcons
import ni.DemoItem

data class MoreExampleQuestion(
    @SerializedName("id")
    val id: Int,
    @SerializedName("question")
    val question: String,
) : Parcelable {

    /**
     * Icons are looked up by question id only when mode is 1; every other mode gets 0.
     */
    fun toDemo(mode: Int): DemoItem {
        return DemoItem(
            displayText = question,
            extra = id.toString(),
            iconRes = if (mode == 1) DemoIcons.icons.get(id) else 0
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the order the parcel constructor reads them back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.id)
        dest.writeString(this.question)
    }

    companion object CREATOR : Parcelable.Creator<MoreExampleQuestion> {
        override fun createFromParcel(parcel: Parcel): MoreExampleQuestion {
            return MoreExampleQuestion(parcel)
        }

        override fun newArray(size: Int): Array<MoreExampleQuestion?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A null question string in the parcel throws here instead of giving an empty string.
     */
    private constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString()!!)
}
