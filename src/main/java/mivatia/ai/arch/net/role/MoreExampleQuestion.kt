/*
 * Carries a suggested question with its numeric id, read from JSON under the keys id and question.
 * It can be parceled or turned into a chat demo message.
 */
package mivatia.ai.arch.net.role

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import app.parcel2.TypedParcelCreator

import mivatia.ai.ui.chat.ChatDemoMessage
import mivatia.ai.ui.chat.DemoIconTable

@Keep
data class MoreExampleQuestion(
  @SerializedName("id")
  val id: Int,
  @SerializedName("question")
  val question: String
): Parcelable {
  /**
   * Only iconMode 1 looks up an icon by id in the question icon table; any other mode, such as 0
   * or 2, passes icon 0.
   */
  fun toDemo(iconMode: Int): ChatDemoMessage =
    ChatDemoMessage(question, id.toString(), if(iconMode != 1) { 0 } else { DemoIconTable.questionIcons.get(id) })

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(id)
    out.writeString(question)
  }

  companion object {
    // Shared creator; the index selects the type it builds
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR: Parcelable.Creator<MoreExampleQuestion> =
      TypedParcelCreator<MoreExampleQuestion>(27) as Parcelable.Creator<MoreExampleQuestion>
  }
}
