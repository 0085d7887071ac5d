/*
 * Rebuilds an ImageRes by reading the type name, res and storagePath in the order writeToParcel
 * writes them. Only storagePath may come back null.
 */
package mivatia.ai.ui.role.create.step

import android.os.Parcel
import android.os.Parcelable

class ImageResCreator : Parcelable.Creator<ImageRes> {
    override fun createFromParcel(parcel: Parcel): ImageRes =
        ImageRes(
            ImageRes.Type.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString()
        )

    override fun newArray(size: Int): Array<ImageRes?> = arrayOfNulls<ImageRes?>(size)
}
