/*
 * Implements Parcelable.Creator for several role-creation and tag types, with kind choosing which
 * type is read and which array type is made. Fields are read in the order listed, so the writer of
 * each type must have written them in that same order. Any kind above 7 falls through to Preview.
 */
package app.roles

import android.os.Parcel
import android.os.Parcelable
import mivatia.ai.arch.art.ArtTaskEntity
import mivatia.ai.arch.net.role.AutoRoleInfo
import mivatia.ai.arch.net.role.TagData
import mivatia.ai.ui.discover.model.CreateEventData
import mivatia.ai.ui.discover.model.CreateFrom
import mivatia.ai.ui.role.create.auto.AutoCreateOperation.Data
import mivatia.ai.ui.role.create.helper.StyleModel
import mivatia.ai.ui.role.create.step.CreateAvatar
import mivatia.ai.ui.role.create.step.CreateAvatarConfirmStep
import mivatia.ai.ui.role.create.step.CreateCharInfoStep
import mivatia.ai.ui.role.create.step.Preview

internal class ParcelCreator<K : Any>(val kind: Int) : Parcelable.Creator<K> {

    override fun createFromParcel(source: Parcel): K = when (kind) {

        0 -> TagData(
            source.readInt(),
            source.readString()
        ) as K
        
        // CreateFrom is read inline through a kind-2 creator, which takes the next string from the
        // same parcel.
        1 -> CreateEventData(
            ParcelCreator<CreateFrom>(2).createFromParcel(source)
        ) as K
        
        // The enum is restored by name. A name that matches no CreateFrom constant makes valueOf
        // throw IllegalArgumentException.
        2 -> CreateFrom.valueOf(
            source.readString().toString()
        ) as K

        // Both nested objects are read one after the other from the same parcel, the role info
        // first.
        3 -> Data(
            AutoRoleInfo.CREATOR.createFromParcel(source),
            ArtTaskEntity.CREATOR.createFromParcel(source),
        ) as K
        
        4 -> StyleModel(
            source.readInt(),
            source.readInt(),
            source.readInt()
        ) as K
        
        5 -> CreateAvatar(
            source.readString().toString()
        ) as K

        6 -> CreateAvatarConfirmStep(
            source.readString().toString()
        ) as K
        
        7 -> CreateCharInfoStep(
            source.readString().toString()
        ) as K

        else -> Preview(
            source.readString().toString()
        ) as K
    }

    /**
     * Uses the same kind mapping as createFromParcel, so the array's element type matches the
     * objects created. The cast to Array<K?> is unchecked.
     */
    override fun newArray(size: Int): Array<K?> = when (kind) {

        0 -> arrayOfNulls<TagData>(size) as Array<K?>
        
        1 -> arrayOfNulls<CreateEventData>(size) as Array<K?>
        
        2 -> arrayOfNulls<CreateFrom>(size) as Array<K?>

        3 -> arrayOfNulls<Data>(size) as Array<K?>
        
        4 -> arrayOfNulls<StyleModel>(size) as Array<K?>
        
        5 -> arrayOfNulls<CreateAvatar>(size) as Array<K?>

        6 -> arrayOfNulls<CreateAvatarConfirmStep>(size) as Array<K?>

        7 -> arrayOfNulls<CreateCharInfoStep>(size) as Array<K?>
        
        else -> arrayOfNulls<Preview>(size) as Array<K?>
    }
}
