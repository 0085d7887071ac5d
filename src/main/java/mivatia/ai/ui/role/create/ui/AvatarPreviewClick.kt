/*
 * Click handler that previews the fragment's avatar image from the clicked view. It does nothing
 * when there is no avatar or the fragment has no activity.
 */
package mivatia.ai.ui.role.create.ui

import android.view.View
import android.widget.ImageView
import mivatia.ai.ui.views.gallery.preview.PhotoPreviewView

internal class AvatarPreviewClick(private val fragment: CreateAvatarConfirmFragment<*>) :
    (View) -> Unit {
    override fun invoke(it: View) {
        val avatarRes = fragment.data.avatarRes ?: return
        val activity = fragment.activity ?: return
        // The clicked view is cast to ImageView, and index 0 selects the only entry in the
        // one-item list.
        PhotoPreviewView.showPhotoPreview(
            activity,
            it as ImageView,
            0,
            listOf(avatarRes.toGlideModel()),
            null
        )
    }
}
