/*
 * Lists the places where event creation can start, each with a short source string. Each constant
 * parcels itself by constant name, not by that string, so NOTIFICATION travels as its name rather
 * than "push".
 */
package mivatia.ai.ui.assistant.model

import android.os.Parcel
import android.os.Parcelable

enum class CreateFrom(val from: String) : Parcelable {
    HOME("home"),
    CHAT("chat"),
    NOTIFICATION("push");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<CreateFrom> {
        override fun createFromParcel(parcel: Parcel): CreateFrom {
            // Reads back the constant name. A missing string or an unknown name throws here
            // instead of yielding null.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CreateFrom?> {
            return arrayOfNulls(size)
        }
    }
}
