/*
 * Wraps a local file path as a Parcelable, writing only the path string.
 */
package com.renrafen.glie

import android.os.Parcel
import android.os.Parcelable
import app.crop.work.ParcelCreator

// 本地文件路径
class PathUrl(val path: String) : Parcelable {

    // 实现Parcelable
    override fun describeContents(): Int = 0

    /**
     * Only path is written, so the creator must read back exactly one string.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(path)
    }

    companion object {
        /**
         * The creator is built with code 4, and the unchecked cast assumes it yields PathUrl
         * instances.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PathUrl> = ParcelCreator<PathUrl>(4) as Parcelable.Creator<PathUrl>
    }
}
