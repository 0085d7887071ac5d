/*
 * Fills a failed-draw row on the main thread. It picks an error message from drawTask.failType and
 * shows the retry icon only when the row allows a retry.
 */
package mivatia.ai.ui.chat.draw

import android.view.View
import com.drake.brv.BindingAdapter
import message.ConvDrawItem
import app.chat.message.DrawAnsModel
import app.ui.UiUtils
import app.ads.gate.VipManager
import mivatia.ai.R
import mivatia.ai.databinding.ItemDrawFailedBinding

class DrawFailedStatusBinder(
    private val holder: BindingAdapter.BindingViewHolder,
    private val data: ConvDrawItem,
    private val binding: ItemDrawFailedBinding,
    private val item: DrawAnsModel
) {
    suspend operator fun invoke() {
        // The view may have been rebound to another item in the meantime
        if (binding.messageText.tag != item.id) return
        // Codes 1, 1006, 1007 and 1010 each get their own string, and 1006 also depends on VIP
        // status. Any other code, such as 0 or 1008, falls back to arts_failed.
        binding.messageText.text = when (item.drawTask.failType) {
            1 -> {
                UiUtils.getString2(R.string.common_error_try_again)
            }
            1006 -> {
                if (VipManager.isVip()) UiUtils.getString2(R.string.dr_banned_image_vip)
                else UiUtils.getString2(R.string.dr_banned_image)
            }
            1007 -> {
                UiUtils.getString2(R.string.dr_max_reached)
            }
            1010 -> {
                UiUtils.getString2(R.string.daily_gens_reached)
            }
            else -> {
                UiUtils.getString2(R.string.arts_failed)
            }
        }
        // The retry icon is visible only for the row at model position 0 whose task reports
        // canRetry(). Because data is cast, it must be a DrawAnsModel.
        binding.iconImage.visibility =
        if (holder.modelPosition != 0 || !(data as DrawAnsModel).drawTask.canRetry()) View.GONE else View.VISIBLE
    }
}
