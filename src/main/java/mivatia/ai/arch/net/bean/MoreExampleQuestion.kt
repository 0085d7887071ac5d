/*
 * Example question with an id and text that converts to a demo chat item and implements Parcelable
 * by hand, so writeToParcel and the parcel constructor must keep the same field order.
 */
package mivatia.ai.arch.net.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import mivatia.ai.ui.chat.ChatDemoMessage as DemoItem
import mivatia.ai.ui.chat.DemoIconTable as DemoIcons

data class MoreExampleQuestion(
    @SerializedName("id")
    val id: Int,
    @SerializedName("question")
    val question: String,
) : Parcelable {

    /**
     * The id doubles as the event name, and only mode 1 looks up an icon count by id; every other
     * mode gives a count of 0.
     */
    fun toDemo(mode: Int): DemoItem {
        return DemoItem(
            title = question,
            eventName = id.toString(),
            count = if (mode == 1) DemoIcons.questionIcons.get(id) else 0
        )
    }

    override fun describeContents(): Int {
        return 0
    }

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
     * Reads the id, then the question, in the order writeToParcel wrote them; a null string from
     * the parcel throws here.
     */
    private constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString()!!)
}
