/*
 * Sends an activity result back to its ImagePicker owner, branching on the kind it was built with.
 * Kind 0 collects gallery Uris, kind 1 reports the camera photo Uri, and any other kind reads a
 * cropped file path. Results reach the caller only through the owner's pickCallback or
 * cropCallback, so those fields must be set before the matching launch.
 */
package imagepick

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ImagePickCallback(
    private val owner: ImagePicker,
    private val kind: Int
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                val doneBlock = owner.pickCallback
                val uris = ArrayList<Uri>()
                if (result.resultCode == Activity.RESULT_OK) {
                    val clipData = result.data?.clipData
                    // A multi-select result carries its Uris in clipData, and a single pick
                    // arrives in data, so both are checked.
                    if (clipData != null) {
                        for (i in 0 until clipData.itemCount) {
                            val uri = clipData.getItemAt(i).uri
                            uris.add(uri)
                        }
                    } else {
                        result.data?.data?.let {
                            uris.add(it)
                        }
                    }
                }
                // Also runs on cancel, with an empty list.
                doneBlock?.invoke(uris)
            }
            1 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    // currentPhotoUri is lateinit, so it must be assigned before a successful
                    // camera result arrives or this read throws.
                    owner.pickCallback?.invoke(listOf(owner.currentPhotoUri))
                } else {
                    owner.pickCallback?.invoke(emptyList())
                }
            }
            else -> {
                // A cancelled or failed crop never invokes cropCallback.
                if (result.resultCode == Activity.RESULT_OK) {
                    val filePath =
                        result.data?.getStringExtra("result_crop_file_path")
                    owner.cropCallback?.invoke(filePath)
                }
            }
        }
    }
}
