/*
 * Wraps a remote image URL string as a Parcelable, writing only the url.
 */
package com.renrafen.glie

import android.os.Parcel
import android.os.Parcelable
import app.crop.work.ParcelCreator

// HTTP图片
class HttpUrl(val url: String) : Parcelable {

    // 实现Parcelable
    override fun describeContents(): Int = 0

    /**
     * Only url is written, so the creator must read back exactly one string.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
    }

    companion object {
        /**
         * The creator is built with code 3, and the unchecked cast assumes it yields HttpUrl
         * instances.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<HttpUrl> = ParcelCreator<HttpUrl>(3) as Parcelable.Creator<HttpUrl>
    }
}
