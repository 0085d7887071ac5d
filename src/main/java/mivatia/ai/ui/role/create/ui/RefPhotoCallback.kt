/*
 * Turns a cropped reference photo path into an upload-clip image and passes it to the fragment.
 */
package mivatia.ai.ui.role.create.ui

import mivatia.ai.ui.role.create.step.ImageRes

class RefPhotoCallback(private val fragment: CreateAvatarViaFragment) :
    (Any?) -> Unit {
    override fun invoke(path: Any?) {
        // A null path becomes an empty string, and any non-String argument throws
        // ClassCastException.
        val res = ImageRes(ImageRes.Type.UPLOAD_CLIP, (path as String?) ?: "", null)
        fragment.onRefPhotoReady(res)
    }
}
