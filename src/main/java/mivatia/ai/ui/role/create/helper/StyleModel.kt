/*
 * Holds one style option as three integers and finds its drawable by building a resource name from
 * the style id and a gender code. It is Parcelable, writing and reading its fields in a fixed
 * order, and two instances are equal when all three fields match.
 */
package mivatia.ai.ui.role.create.helper

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

class StyleModel(
    val styleId: Int,
    val position: Int,
    val title: Int
) : Parcelable {
    
    /**
     * Gender 0 gives "male", 1 gives "female" and any other value gives "non"; styleId 4 with
     * gender 1 looks up style_female_4, and getIdentifier returns 0 when no such drawable exists.
     */
    fun getDrawableId(context: Context, gender: Int): Int {
        val genderStr = when (gender) {
            0 -> "male"
            1 -> "female"
            else -> "non"
        }
        val resourceName = "style_${genderStr}_${styleId}"
        return context.resources.getIdentifier(resourceName, "drawable", context.packageName)
    }
    
    override fun toString(): String {
        return "StyleModel(id=$styleId, position=$position, title=$title)"
    }
    
    override fun describeContents(): Int {
        return 0
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StyleModel) return false
        
        return styleId == other.styleId && 
               position == other.position && 
               title == other.title
    }
    
    override fun hashCode(): Int {
        var result = styleId
        result = 31 * result + position
        result = 31 * result + title
        return result
    }
    
    /**
     * Fields are written in the order createFromParcel reads them, so changing one order without
     * the other swaps the values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(styleId)
        parcel.writeInt(position)
        parcel.writeInt(title)
    }
    
    companion object CREATOR : Parcelable.Creator<StyleModel> {
        override fun createFromParcel(parcel: Parcel) = StyleModel(
            styleId = parcel.readInt(),
            position = parcel.readInt(),
            title = parcel.readInt()
        )
        override fun newArray(size: Int): Array<StyleModel?> = arrayOfNulls(size)
    }
}
