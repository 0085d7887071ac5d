/*
 * Click handler that opens the image cropper on the profile's original picture. The crop result
 * goes to an AvatarConfirmImageCallback bound to the same fragment and source picture.
 */
package mivatia.ai.ui.role.create.ui

import android.view.View
import imagepick.ImagePicker

internal class AvatarPhotoClick(private val fragment: CreateAvatarConfirmFragment<*>) :
    (View) -> Unit {
    override fun invoke(it: View) {
        val context = fragment.context ?: return
        val profileData = fragment.data.profileData
        val profileRes = profileData!!.originProfileRes
        ImagePicker.cropImageFrom(
            fragment.photoChooser,
            context,
            profileRes.toGlideModel(),
            AvatarConfirmImageCallback(fragment, profileRes)
        )
    }
}
