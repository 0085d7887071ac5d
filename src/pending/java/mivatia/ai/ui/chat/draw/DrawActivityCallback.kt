package mivatia.ai.ui.chat.draw

import android.view.View
import androidx.core.content.ContextCompat
import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig
import app.ui.ViewUtils
import mivatia.ai.R

/**
 * One callback serves several uses, chosen by mode. p1's type depends on mode (String, Int,
 * BarConfig), and a mismatch throws ClassCastException.
 */
class DrawActivityCallback(
    private val activity: DrawActivity,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val text = p1 as String
                // Empty text shows the hint in place of the editor. Whitespace-only text still
                // counts as text, so the clear button shows while Generate stays disabled through
                // isNotBlank below.
                val hasText = text.isNotEmpty()
                activity.binding.editGroup.apply {
                    editHint.visibility =
                        if (hasText) View.INVISIBLE else View.VISIBLE
                    edit.visibility = if (!hasText) View.INVISIBLE else View.VISIBLE
                    edit.setText(text)
                    ivClear.visibility =
                        if (hasText) View.VISIBLE else View.GONE
                    ViewUtils.setEnabledWithBackground(
                        tvGenerate,
                        R.drawable.bg_chat_send_enable,
                        R.drawable.bg_btn_disable,
                        text.isNotBlank()
                    )
                }
            }

            1 -> {
                // Marks the style as selected first, then scrolls so the selected style is on
                // screen.
                val currentPosition = p1 as Int
                activity.styleViewModel.selectStylePosition(
                    activity.styleDecoration,
                    activity.binding.editGroup.rvStyle,
                    currentPosition
                )
                activity.binding.editGroup.rvStyle.scrollToPosition(currentPosition)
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
