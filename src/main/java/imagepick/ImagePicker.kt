/*
 * Registers three activity-result launchers on the given caller, for pick, camera and crop, each
 * paired with an ImagePickCallback of kind 0, 1 or 2. Each public launch first stores the caller's
 * completion block in pickCallback or cropCallback, then launches, and the callback reads that
 * field back when the result comes. The registrations run in property initializers, and AndroidX
 * requires registration before the caller reaches STARTED, so the picker must be built early, for
 * example as an activity field. Only one pending block per field is kept, so a second launch
 * before the first returns replaces the first block.
 */
package imagepick

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.renrafen.crop.CropParams
import com.renrafen.crop.EditCropActivity

class ImagePicker(resultCaller: ActivityResultCaller) {
    var pickCallback: ((List<Uri>) -> Unit)? = null
    var cropCallback: ((String?) -> Unit)? = null

    /**
     * Read by the kind-1 callback on a successful result and must hold the photo's target by then.
     */
    internal lateinit var currentPhotoUri: Uri

    private val pickLauncher: ActivityResultLauncher<Intent> =
        resultCaller.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ImagePickCallback(this, 0)
        )

    private val cameraLauncher: ActivityResultLauncher<Intent> =
        resultCaller.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ImagePickCallback(this, 1)
        )

    private val cropLauncher: ActivityResultLauncher<Intent> =
        resultCaller.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ImagePickCallback(this, 2)
        )

    fun pickImage(chooseDoneBlock: (List<Uri>) -> Unit) {
        val pickIntent = Intent()
        pickIntent.type = "image/*"
        // Multiple selection is turned off, so the callback normally gets at most one Uri.
        pickIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        pickIntent.action = Intent.ACTION_PICK
        // Must be stored before launching so the callback finds it when the result returns.
        pickCallback = chooseDoneBlock
        // A null title lets the system use its default chooser title.
        val chooserIntent = Intent.createChooser(pickIntent, null)
        pickLauncher.launch(chooserIntent)
    }

    fun startCrop(context: Context, uri: Parcelable, cropParams: CropParams, doneBlock: ((String?) -> Unit)?) {
        // Overwrites any crop block still waiting for an earlier result.
        cropCallback = doneBlock
        val cropIntent = Intent(context, EditCropActivity::class.java)
        cropIntent.putExtra("uri", uri)
        cropIntent.putExtra("arg_params", cropParams)
        cropLauncher.launch(cropIntent)
    }

    /** Opens the gallery and hands the picked image (the first one) to [block]. */
    fun openGallery(block: (Uri) -> Unit) {
        // On cancel the list is empty, so block is never called.
        pickImage { list -> list.firstOrNull()?.let(block) }
    }

    companion object {
        @JvmStatic
        fun cropImageFrom(
            picker: ImagePicker,
            context: Context,
            parcelable: Parcelable,
            doneBlock: ((String?) -> Unit)?
        ) {
            // Uses a default CropParams for callers that have no crop settings of their own.
            picker.startCrop(context, parcelable, CropParams(), doneBlock)
        }
    }

}
