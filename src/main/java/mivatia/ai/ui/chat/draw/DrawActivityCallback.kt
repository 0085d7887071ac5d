/*
 * One callback whose behavior is fixed by the mode given at construction. Mode 0 syncs the draw
 * editor with new text, and mode 1 selects a style and scrolls to it. Mode 2 colors a BarConfig
 * with the color_4B63FC resource, and any other mode colors it white. The argument's type depends
 * on the mode: a String, an Int or a BarConfig. A mismatch throws ClassCastException.
 */
package mivatia.ai.ui.chat.draw

import android.view.View
import androidx.core.content.ContextCompat
import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig
import app.ui.ViewUtils
import mivatia.ai.R

class DrawActivityCallback(
    private val activity: DrawActivity,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val text = p1 as String
                val hasText = text.isNotEmpty()
                activity.binding.layoutDrawEdit.apply {
                    // Empty text shows the counter and hides the input, and non-empty text does
                    // the reverse. The first icon is removed from layout (GONE) when the text is
                    // empty.
                    counterText.visibility =
                        if (hasText) View.INVISIBLE else View.VISIBLE
                    inputText.visibility = if (!hasText) View.INVISIBLE else View.VISIBLE
                    inputText.setText(text)
                    firstIcon.visibility =
                        if (hasText) View.VISIBLE else View.GONE
                    // Send is enabled only for non-blank text, so input such as "  " shows the
                    // input field but keeps the button disabled.
                    ViewUtils.setEnabledWithBackground(
                        actionText,
                        R.drawable.bg_chat_send_enable,
                        R.drawable.bg_btn_disable,
                        text.isNotBlank()
                    )
                }
            }

            1 -> {
                val currentPosition = p1 as Int
                activity.styleViewModel.selectStylePosition(
                    activity.styleDecoration,
                    activity.binding.layoutDrawEdit.recyclerView,
                    currentPosition
                )
                activity.binding.layoutDrawEdit.recyclerView.scrollToPosition(currentPosition)
            }

            2 -> (p1 as BarConfig).setColor(
                ContextCompat.getColor(
                    activity,
                    R.color.color_4B63FC
                )
            )
            else -> (p1 as BarConfig).setColor(
                ContextCompat.getColor(
                    activity,
                    R.color.white
                )
            )
        }
    }
}
