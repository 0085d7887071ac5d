/*
 * Wraps one of four unrelated payloads, chosen by constructor and recorded in kind: a report
 * popup, an edit popup, a fixed list of permission entries, or measured text bounds. Each
 * constructor fills source, content and target with different types, so any reader must check kind
 * before casting them. show positions the popup for kind 2; for every other kind it treats target
 * as a PopupWindow and content as the edit binding.
 */
package popup

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import app.ui.UiUtils
import app.ui.ViewUtils
import app.usage.UsageRepository
import clicks.ItemClickListener
import com.applovin.impl.ui.click.c_2
import com.bumptech.glide.e_2
import markdown.TextBounds
import permission.FloatWindowPermission
import permission.PermissionFooter
import permission.PermissionGroupItem
import permission.PermissionRow
import ru.noties.jlatexmath.awt.Font
import mivatia.ai.databinding.PopupMenuEditBinding
import mivatia.ai.databinding.PopupMenuReportBinding
import mivatia.ai.ui.chat.ChatPopupDismissListener
import mivatia.ai.ui.role.create.ui.PreviewMenuActionLambda

class PopupMenuHelper {
    // Selects which constructor built this instance and how show() behaves
    @JvmField
    val kind: Int

    /**
     * By kind, source holds the callback, UsageRepository or the text's characters; content holds
     * the view binding, item list or font; target holds the PopupWindow, FloatWindowPermission or
     * TextBounds.
     */
    @JvmField
    val source: Any?

    @JvmField
    var content: Any?

    @JvmField
    val target: Any?

    constructor(context: Context, onReport: () -> Unit) {
        kind = 2
        source = onReport
        val binding = PopupMenuReportBinding.inflate(LayoutInflater.from(context))
        content = binding
        binding.reportText.setOnClickListener(c_2(this, 9))
        // -2 is WRAP_CONTENT for both width and height, and the window is created focusable.
        val popupWindow = PopupWindow((content as PopupMenuReportBinding).root, -2, -2, true)
        target = popupWindow
        popupWindow.setOnDismissListener(ChatPopupDismissListener(this, 0))
    }

    fun show(anchor: View) {
        when (kind) {
            2 -> {
                val window = target as PopupWindow?
                if (window != null && !window.isShowing) {
                    window.elevation = e_2.r(5.0f)
                    val x = e_2.s(19) + anchor.paddingStart
                    // showAsDropDown places the window below the anchor, so subtracting
                    // anchor.height lifts it to the anchor's top edge before the padding and fixed
                    // offsets are applied.
                    val y = e_2.s(22) - anchor.height + anchor.paddingTop
                    window.showAsDropDown(anchor, x, y, Gravity.TOP or Gravity.START)
                }
            }
            else -> {
                val window = target as PopupWindow?
                if (window != null && !window.isShowing) {
                    val binding = content as PopupMenuEditBinding?
                    if (binding != null) {
                        window.elevation = e_2.r(5.0f)
                        val widthSpec = View.MeasureSpec.makeMeasureSpec(UiUtils.getScreenWidth(), View.MeasureSpec.AT_MOST)
                        val heightSpec = View.MeasureSpec.makeMeasureSpec(UiUtils.getScreenHeight(), View.MeasureSpec.AT_MOST)
                        val root = binding.root
                        // The content is measured before showing, bounded by the screen size,
                        // because its height is needed to place it above the anchor: with an
                        // anchor 100 px tall and a menu 300 px tall, the y offset is -400, so the
                        // menu's bottom meets the anchor's top.
                        root.measure(widthSpec, heightSpec)
                        val measuredHeight = root.measuredHeight
                        window.showAsDropDown(anchor, e_2.s(-8), -anchor.height - measuredHeight, Gravity.TOP or Gravity.START)
                    }
                }
            }
        }
    }

    constructor(context: Context, onClick: PreviewMenuActionLambda) {
        kind = 3
        source = onClick
        val binding = PopupMenuEditBinding.inflate(LayoutInflater.from(context))
        content = binding
        ViewUtils.setClickListener(binding.layoutSecond, ItemClickListener(this, 0))
        ViewUtils.setClickListener(binding.layoutFirst, ItemClickListener(this, 1))
        val popupWindow = PopupWindow((content as PopupMenuEditBinding).root, -2, -2, true)
        target = popupWindow
        popupWindow.setOnDismissListener(ChatPopupDismissListener(this, 4))
    }

    constructor() {
        kind = 1
        source = UsageRepository
        val list = ArrayList<Any>()
        content = list
        list.add(PermissionRow())
        list.add(PermissionGroupItem(5))
        list.add(PermissionGroupItem(3))
        list.add(PermissionGroupItem(2))
        list.add(PermissionGroupItem(1))
        list.add(PermissionGroupItem(4))
        list.add(PermissionGroupItem(0))
        list.add(PermissionFooter(1))
        list.add(PermissionFooter(2))
        list.add(PermissionFooter(0))
        target = FloatWindowPermission()
    }

    constructor(text: String, style: Font) {
        kind = 0
        source = text.toCharArray()
        content = style
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.typeface = style.typeface()
        paint.textSize = style.size()
        val rect = Rect()
        // Bounds come from an anti-aliased paint set to the font's typeface and size; for a rect
        // from (0,-20) to (50,5), the stored width is 50 and the height is 25.
        paint.getTextBounds(text, 0, text.length, rect)
        target = TextBounds(rect.left, rect.top, rect.width(), rect.height(), 1)
    }
}
