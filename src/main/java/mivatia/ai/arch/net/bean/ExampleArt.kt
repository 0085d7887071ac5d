/*
 * Defines a Parcelable example artwork; compatExampleArts keeps only arts whose style_id is in 1
 * to 8.
 */
package mivatia.ai.arch.net.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ExampleArt(
    val id: Int,
    val preview_url: String,
    val prompt: String,
    val style_id: Int
) : Parcelable
