/*
 * Holds one example artwork entry (id, preview URL, prompt, style id) as an immutable value that
 * can travel in Android parcels. Equality and hashing cover all four fields. Parceling writes the
 * fields in declaration order for the shared creator to rebuild.
 */
package mivatia.ai.arch.net.role

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.parcel2.TypedParcelCreator

@Keep
data class ExampleArt(
  val id: Int,
  val preview_url: String,
  val prompt: String,
  val style_id: Int
) : Parcelable {
  /**
   * Folds the four fields together with multiplier 31 over the same fields equals compares, so
   * equal objects always get the same hash.
   */
  override fun hashCode(): Int =
      ((id * 31 + preview_url.hashCode()) * 31 + prompt.hashCode()) * 31 + style_id

  override fun equals(other: Any?): Boolean {
    if (this === other)
      return true
    if (other !is ExampleArt)
      return false

    return this.id == other.id &&
        this.preview_url == other.preview_url &&
        this.prompt == other.prompt &&
        this.style_id == other.style_id
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(id)
    out.writeString(preview_url)
    out.writeString(prompt)
    out.writeInt(style_id)
  }

  companion object {
    // Shared creator; the index selects the type it builds
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR: Parcelable.Creator<ExampleArt> =
      TypedParcelCreator<ExampleArt>(26) as Parcelable.Creator<ExampleArt>
  }
}
