/*
 * Carries crop limits, an optional fixed aspect ratio and output size caps as a Parcelable value.
 * EditCropActivity reads it from the "arg_params" extra and falls back to these defaults when the
 * extra is absent.
 */
package com.renrafen.crop

import android.os.Parcel
import android.os.Parcelable
import app.crop.work.ParcelCreator

data class CropParams(
    val maxW: Int = Int.MAX_VALUE,
    val maxH: Int = Int.MAX_VALUE,
    val fixedRatio: Boolean = true,
    val aspectRatioX: Int = 1,
    val aspectRatioY: Int = 1,
    val outMaxW: Int = 2048,
    val outMaxH: Int = 2048
) : Parcelable {

    override fun toString(): String =
        "CropParams(fixedRatio=$fixedRatio, maxW=$maxW, maxH=$maxH, aspectRatioX=$aspectRatioX, " +
            "aspectRatioY=$aspectRatioY, outMaxW=$outMaxW, outMaxH=$outMaxH)"

    /**
     * Starts from fixedRatio as 1 or 0, then folds in each Int field with multiplier 31, and
     * overflow simply wraps. For example, fixedRatio=false and maxW=3 gives 0*31+3=3 before maxH
     * is folded in.
     */
    override fun hashCode(): Int {
        var result = if (fixedRatio) 1 else 0
        result = result * 31 + maxW
        result = result * 31 + maxH
        result = result * 31 + aspectRatioX
        result = result * 31 + aspectRatioY
        result = result * 31 + outMaxW
        result = result * 31 + outMaxH
        return result
    }

    override fun describeContents() = 0

    /**
     * Writes fixedRatio as 1 or 0, then the six ints in declaration order. Whatever CREATOR reads
     * back must follow this exact order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (fixedRatio) 1 else 0)
        dest.writeInt(maxW)
        dest.writeInt(maxH)
        dest.writeInt(aspectRatioX)
        dest.writeInt(aspectRatioY)
        dest.writeInt(outMaxW)
        dest.writeInt(outMaxH)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CropParams> = ParcelCreator(0)
    }
}
