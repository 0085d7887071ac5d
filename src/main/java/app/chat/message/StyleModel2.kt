package app.chat.message

import androidx.annotation.DrawableRes

/**
 * One drawing style row in the draw screen's style list: the server style [id], its [position]
 * in the list, the shown [title] and the sample picture [resId].
 */
data class StyleModel2(
    val id: Int,
    val position: Int,
    val title: String,
    @DrawableRes val resId: Int
)
