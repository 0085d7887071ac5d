/*
 * Saves the image bound to a list row into the device's shared Pictures storage and shows a toast
 * with the outcome. run loads the row's ConvDrawItem as a Bitmap through Glide and writes it out
 * as a PNG named by timestamp. On API 29 and up it inserts a MediaStore entry and writes into it.
 * Below that it writes into a LOCKET folder under the public Pictures directory and broadcasts a
 * media scan. If write permission is missing on an older device, it only asks the DrawController's
 * permission launcher and saves nothing.
 */
package mivatia.ai.ui.chat.draw

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import message.ConvDrawItem
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import appcontext.AppContextProvider
import util.ContextUtils
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import lifecycle.ActivityTracker
import toast.ToastUtils
import mivatia.ai.R

// Coroutine: save the draw image to the gallery (Android Q+ via MediaStore, older via public dir)
class SaveDrawImageTask(
    private val holder: BindingAdapter.BindingViewHolder,
    private val launcher: DrawController
) {

    suspend fun run() {
        val isScopedStorage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        val isPermissionGranted = ContextCompat.checkSelfPermission(
            holder.context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED


        // Scoped storage needs no write permission, so on API 29 and up the permission result is
        // ignored.
        if (isScopedStorage || isPermissionGranted) {
            // submit().get() blocks until the bitmap is decoded; any exception from the load
            // becomes null and ends in the failure toast.
            val bitmap = try {
                val model = holder.getModel<ConvDrawItem>()
                Glide.with(
                    ContextUtils.validContext(ActivityTracker.currentActivity?.get())
                        ?: AppContextProvider.getAppContext()
                )
                    .asBitmap()
                    .load(model)
                    .submit()
                    .get()

            } catch (e: Exception) {
                null
            }

            // A null bitmap makes this safe call null, and the == true comparison turns that into
            // false, so result is true only when a branch below returned true.
            val result = bitmap?.run {
                val ts = System.currentTimeMillis()
                // Seventeen digits from year down to millisecond plus .png, so two saves within
                // the same millisecond get the same name.
                val name = "${kotlin.run {
                    val sdf = SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US)
                    sdf.format(Date(ts))
                }}.png"
                if (isScopedStorage) {
                    try {
                        val relPath =
                            Environment.DIRECTORY_PICTURES
                        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        val context = holder.context
                        // The name is always built with a .png suffix, so the MIME type here is
                        // always image/png.
                        val mime = if (name.endsWith("png")) "image/png" else "image/jpeg"
                        val values = ContentValues()
                        values.put(MediaStore.Images.Media.DISPLAY_NAME, name)
                        values.put(MediaStore.Images.Media.MIME_TYPE, mime)
                        values.put(MediaStore.Images.Media.RELATIVE_PATH, relPath)
                        val resolver = context.contentResolver
                        // insert can return null; ok then stays false and the save counts as
                        // failed.
                        val imageUri = resolver.insert(uri, values)
                        var ok = false
                        if (imageUri != null) {
                            // openOutputStream can return null, in which case the block never
                            // runs; ok becomes true only after compress and flush return without
                            // throwing.
                            resolver.openOutputStream(imageUri)?.use {
                                this.compress(
                                    Bitmap.CompressFormat.PNG,
                                    100,
                                    it
                                )
                                it.flush()
                                ok = true
                            }
                        }
                        ok
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                } else {
                    try {
                        val relPath =
                            Environment.DIRECTORY_PICTURES
                        val folderPath =
                            "${Environment.getExternalStoragePublicDirectory(relPath).absolutePath}${File.separator}LOCKET/"
                        with(File(folderPath)) {
                            // The result of mkdirs is not checked; if the folder cannot be made,
                            // the FileOutputStream below throws and the catch returns false.
                            if (!exists()) mkdirs()
                        }
                        val file = File(folderPath, name)
                        FileOutputStream(file).use { outputStream ->
                            this.compress(
                                Bitmap.CompressFormat.PNG,
                                100,
                                outputStream
                            )
                            outputStream.flush()
                        }
                        // The scan broadcast lets gallery apps index the new file.
                        val intent =
                            Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                        intent.data =
                            Uri.fromFile(file)
                        AppContextProvider.getAppContext().sendBroadcast(intent)
                        true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                }
            } == true
            ToastUtils.show(
                if (result) R.string.img_saved_success else R.string.img_saved_failure
            )
        } else {
            // Nothing is saved on this path; the permission request is the only effect.
            launcher.permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

}
