/*
 * Saves the cropped image as a JPEG in the app's files directory, shrinks it to the crop
 * parameters' output limits and returns its path as the activity result. Invoking the object as a
 * suspending function just runs save(). The file work runs on the IO dispatcher. The result,
 * finish and hiding of the loading view run on the main dispatcher.
 */
package app.crop.work

import android.app.Activity
import android.graphics.Bitmap

import com.renrafen.crop.EditCropActivity

import id.zelory.compressor.constraint.DefaultConstraint
import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ローディング表示 -> トリミング画像を保存・圧縮して結果を返す
 */
class CropSaveLauncher(
    private val activity: EditCropActivity
) : suspend (CoroutineScope) -> Unit {

    /** Launched as the coroutine body of the done button: runs [save]. */
    override suspend fun invoke(scope: CoroutineScope) = save()

    suspend fun save() {

        // Shown before the switch to IO. The finally block hides it again on every outcome: saved,
        // null crop or exception.
        activity.binding.loadingView.show()

        withContext(Dispatchers.IO) {
            try {
                val cropImageView = activity.binding.cropImageView
                // A null crop ends the block early: nothing is written, no result is set and the
                // activity stays open.
                val croppedImage = cropImageView.getCroppedImage() ?: return@withContext

                val bytes = System.currentTimeMillis()
                // Named from the current milliseconds, so 1700 gives temp_crop_1700.jpg. A
                // leftover file with that name is replaced by a new empty one.
                val newName = "temp_crop_$bytes"
                val file = File(activity.filesDir, "$newName.jpg")
                if (file.exists()) {
                    file.delete()
                }
                file.createNewFile()

                // ここではUI操作を避け、同期的にファイルを書き出すのみ
                FileOutputStream(file).use {
                    // Written at quality 100 first. The loop below then rewrites the same file in
                    // place at quality 80, within outMaxW by outMaxH.
                    croppedImage.compress(Bitmap.CompressFormat.JPEG, 100, it)
                }

                // 制約を満たすまでファイルを圧縮
                val configs = listOf(
                    DefaultConstraint(
                        activity.cropParams.outMaxW,
                        activity.cropParams.outMaxH,
                        Bitmap.CompressFormat.JPEG,
                        80
                    )
                )
                for (config in configs) {
                    while (!config.isSatisfied(file)) {
                        config.satisfy(file)
                    }
                }

                withContext(Dispatchers.Main) {
                    activity.setResult(
                        Activity.RESULT_OK, activity.intent.putExtra("result_crop_file_path", file.path)
                    )
                    activity.finish()
                }

            } catch (e: Exception) {
                e.printStackTrace()
            } finally {

                withContext(Dispatchers.Main) {
                    activity.binding.loadingView.hide()
                }
            }
        }
    }
}
