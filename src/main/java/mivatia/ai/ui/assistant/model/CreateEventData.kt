/*
 * Wraps a CreateFrom value so it can cross a Parcel. The enum writes and reads itself here, so
 * nothing else is stored and both ends must go through this CREATOR.
 */
package mivatia.ai.ui.assistant.model

import android.os.Parcel
import android.os.Parcelable

data class CreateEventData(
    val createFrom: CreateFrom
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Delegates to the enum, so the parcel holds only the constant's name string.
        createFrom.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CreateEventData> {
            override fun createFromParcel(parcel: Parcel): CreateEventData {
                return CreateEventData(CreateFrom.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<CreateEventData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
