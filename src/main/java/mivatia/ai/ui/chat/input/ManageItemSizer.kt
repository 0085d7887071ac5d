/*
 * Create hook that derives every size from one base width. equalWidth is a fifth of the panel
 * width minus padding and spacing. The icon scales from equalWidth and the badge from the icon.
 * Item width starts from a spanCount column, and packing can change the container's side padding.
 */
package mivatia.ai.ui.chat.input

import android.view.ViewGroup
import android.widget.ImageView
import app.ui.UiUtils
import com.bumptech.glide.e_2
import com.drake.brv.BindingAdapter
import mivatia.ai.R

/**
 * Sizes a created manage item, its icon and its badge from the panel width.
 * With fewer than five items the columns shrink and the panel gets side padding to center them.
 */
open class ManageItemSizer(
    private val container: ManageViews,
    private val padding: Int,
    private val spacing: Int,
    private val items: List<ManageItem>,
    private val spanCount: Int) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, pos: Int) {
                // Falls back from the laid-out width to the measured width, then to the screen
                // width, because both view widths are 0 before layout.
                val screenWidth = if (container.width > 0) {
                    container.width
                } else {
                    if (container.getMeasuredWidth() > 0) {
                        container.getMeasuredWidth()
                    } else UiUtils.getScreenWidth()
                }
                val available = (screenWidth - padding - spacing).toFloat()
                val equalWidth = (available / 5.0f).toInt()
                // Example: width 1080, padding 40, spacing 20, spanCount 4 and 4 items. Then
                // available is 1020, equalWidth is 204 and columnWidth is 255.
                val centerPacked = items.size < 5
                val columnWidth = (available / spanCount).toInt()
                val itemWidth = if (centerPacked) {
                    val extraPer = (columnWidth - equalWidth) * 1.1153846f
                    // Continuing: extraPer = 51 × 1.1153846 ≈ 56.9, and pack = (56.9 − 40) / (2 +
                    // 1.1153846) ≈ 5.4, truncated to 5, so items are 250 wide. If extraPer is
                    // below padding, pack is negative and items widen instead.
                    val pack = ((extraPer - padding) / (items.size / 2.0f + 1.1153846f)).toInt()
                    columnWidth - pack
                } else columnWidth
                if (centerPacked) {
                    // Same formula as above, so pack matches the value used for itemWidth.
                    val extraPer = (columnWidth - equalWidth) * 1.1153846f
                    val pack = ((extraPer - padding) / (items.size / 2.0f + 1.1153846f)).toInt()
                    // Example: 4 × 5 / 2 + 40 = 50 per side. Integer division drops a half when
                    // the product is odd.
                    val newPadding = items.size * pack / 2 + padding
                    // Padding is applied only when it differs, so repeated creates do not reapply
                    // it.
                    if (container.getPaddingLeft() != newPadding || container.getPaddingRight() != newPadding) {
                        container.setPadding(newPadding, container.getPaddingTop(), newPadding, container.getPaddingBottom())
                    }
                }
                val itemView = holder.itemView
                // Throws ClassCastException unless the parent gives MarginLayoutParams.
                val lp = itemView.layoutParams as ViewGroup.MarginLayoutParams
                lp.width = itemWidth
                lp.height = -2
                itemView.setLayoutParams(lp)
                // Example: 204 × 56 / 68 = 168 px icon. The inner area is 24 × 168 / 56 = 72,
                // leaving (168 − 72) / 2 = 48 padding per side.
                val iconSize = equalWidth * 56.0f / 68.0f
                val iconSizePx = iconSize.toInt()
                val basePad = (iconSizePx - (24 * iconSize / 56).toInt()) shr 1
                val img = holder.itemView.findViewById<ImageView>(R.id.iv_icon)
                // Missing iv_icon or iv_set views are skipped, and the item width is still set.
                if (img != null) {
                    val lp2 = img.layoutParams as ViewGroup.LayoutParams
                    lp2.height = iconSizePx
                    lp2.width = lp2.height
                    img.setPadding(basePad, basePad, basePad, basePad)
                    img.setLayoutParams(lp2)
                }
                val badge = holder.itemView.findViewById<ImageView>(R.id.iv_set)
                if (badge != null) {
                    // Example: 168 × 18 / 56 = 54 px badge, margin 54 / 9 = 6, raised to e_2.s(2)
                    // if that is larger.
                    val badgeSizePx = (iconSizePx * 18 / 56.0f).toInt()
                    val badgeMargin = (badgeSizePx / 9.0f).toInt()
                    var margin = badgeMargin
                    val minMargin = e_2.s(2)
                    if (margin < minMargin) {
                        margin = minMargin
                    }
                    val badgeLp = badge.layoutParams as ViewGroup.MarginLayoutParams
                    badgeLp.height = badgeSizePx
                    badgeLp.width = badgeLp.height
                    badgeLp.rightMargin = margin
                    badgeLp.leftMargin = margin
                    badgeLp.topMargin = margin
                    badgeLp.bottomMargin = margin
                    badge.setLayoutParams(badgeLp)
                }
    }
}
