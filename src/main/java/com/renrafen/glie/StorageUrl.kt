package com.renrafen.glie

import android.os.Parcel
import android.os.Parcelable
import app.crop.work.ParcelCreator
import com.renrafen.lib.net.ApiBase

// Storage图片 (需要拼接完整URL)
data class StorageUrl(val isTest: Boolean, val baseUrl: String) : Parcelable {
    val fullUrl: String
        get() {
            // An empty baseUrl gives an empty fullUrl, not a bare host prefix.
            if (baseUrl.isEmpty()) return ""
            // isTest picks the host (the storage host follows the ApiBase setting), and a leading
            // slash is dropped, so "/a.jpg" and "a.jpg" give the same URL.
            return if (isTest) {
                "https://storage.googleapis.com/sample-bucket/" + baseUrl.removePrefix("/")
            } else {
                ApiBase.url("https://cdn.images.example/", baseUrl)
            }
        }

    // 实现Parcelable
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The field order is the Boolean as 1 or 0, then baseUrl, and reading must follow it.
        out.writeInt(if (isTest) 1 else 0)
        out.writeString(baseUrl)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<StorageUrl> = ParcelCreator<StorageUrl>(5) as Parcelable.Creator<StorageUrl>
    }
}
