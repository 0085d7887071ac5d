/*
 * Describes an image as a source type plus a string res. Depending on the type, it turns that
 * image into a local file, a model Glide can load, a URL-like string or a source label. Types come
 * in plain and clip pairs. It is Parcelable through ImageResCreator.
 */
package mivatia.ai.ui.role.create.step

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.core.net.toFile
import com.renrafen.glie.HttpUrl
import com.renrafen.glie.PathUrl
import com.renrafen.glie.StorageUrl
import com.bumptech.glide.Glide
import com.google.gson.annotations.SerializedName
import appcontext.AppContextProvider
import java.io.File
import app.conversation.db.LogUtils

@Keep
data class ImageRes(val type: Type, val res: String, var storagePath: String?) : Parcelable {

    enum class Type(@SerializedName(value = "id", alternate = ["name"]) val id: Int) {
        UPLOAD(0), UPLOAD_CLIP(1), STORAGE_URL(2), STORAGE_CLIP(3), URL(4), URL_CLIP(5);

        /**
         * Clip types map to themselves, so the call is idempotent: URL gives URL_CLIP, and
         * URL_CLIP gives URL_CLIP again.
         */
        fun clip(): Type = when (this) {
            UPLOAD, UPLOAD_CLIP -> UPLOAD_CLIP
            STORAGE_URL, STORAGE_CLIP -> STORAGE_CLIP
            URL, URL_CLIP -> URL_CLIP
        }
    }

    /**
     * STORAGE_URL and URL block on Glide's submit().get() until the download finishes, so this
     * must run off the main thread. Clip types treat res as a file path, and UPLOAD as a file Uri.
     * Any exception is logged and returns null.
     */
    fun toFile(): File? = try {
        when (type) {
            Type.STORAGE_URL -> {
                Glide.with(AppContextProvider.getAppContext())
                    .asFile().load(StorageUrl(false, res))
                    .submit().get()
            }

            Type.STORAGE_CLIP -> {
                File(res)
            }

            Type.UPLOAD_CLIP -> {
                File(res)
            }

            Type.UPLOAD -> {
                Uri.parse(res).toFile()
            }

            Type.URL_CLIP -> {
                File(res)
            }

            Type.URL -> {
                Glide.with(AppContextProvider.getAppContext())
                    .asFile().load(res)
                    .submit().get()
            }
        }
    } catch (e: Exception) {
        LogUtils.log(this, "toFile")
        null
    }

    fun toGlideModel(): Parcelable = when (type) {
        Type.STORAGE_URL -> StorageUrl(false, res)
        Type.STORAGE_CLIP -> PathUrl(res)
        Type.UPLOAD_CLIP -> PathUrl(res)
        Type.UPLOAD -> Uri.parse(res)
        Type.URL_CLIP -> PathUrl(res)
        Type.URL -> HttpUrl(res)
    }

    /**
     * Only STORAGE_URL is expanded, through StorageUrl's fullUrl. Every other type returns res
     * unchanged, so UPLOAD yields its Uri string.
     */
    fun compatUrl(): String = when (type) {
        Type.STORAGE_URL -> StorageUrl(false, res).fullUrl
        Type.STORAGE_CLIP -> res
        Type.UPLOAD_CLIP -> res
        Type.URL_CLIP -> res
        Type.UPLOAD -> res
        Type.URL -> res
    }

    /**
     * Both storage types share one label and both upload types another, while URL and URL_CLIP get
     * different labels.
     */
    fun from(): String = when (type) {
        Type.STORAGE_URL -> "ai"
        Type.STORAGE_CLIP -> "ai"
        Type.UPLOAD_CLIP -> "upload"
        Type.URL_CLIP -> "clip"
        Type.UPLOAD -> "upload"
        Type.URL -> "not_edit"
    }

    override fun equals(other: Any?): Boolean {
        return (other as? ImageRes)?.run {
            type == this@ImageRes.type && res == this@ImageRes.res && storagePath == this@ImageRes.storagePath
        } == true
    }

    // storagePath is left out of the hash; equal objects still hash alike
    override fun hashCode(): Int {
        return type.hashCode() * 31 + res.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the enum name rather than id. ImageResCreator must read the three strings back in
     * this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeString(res)
        parcel.writeString(storagePath)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageRes> = ImageResCreator()
    }

}
