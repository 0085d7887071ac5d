/*
 * Lists entry points for creating an event, each with a string tag.
 */
package mivatia.ai.ui.discover.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class CreateFrom(val from: String) : Parcelable {
    HOME("home"),
    CHAT("chat"),
    NOTIFICATION("push")
}
