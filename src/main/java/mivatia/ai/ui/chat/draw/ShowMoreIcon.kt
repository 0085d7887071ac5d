/*
 * Makes a draw item's overlay image visible; LoadDrawItem calls it after loading.
 */
package mivatia.ai.ui.chat.draw

import android.view.View
import mivatia.ai.databinding.ItemDrawAnsBinding

class ShowMoreIcon(private val binding: ItemDrawAnsBinding) {
    fun run() {
        binding.overlayImage.visibility = View.VISIBLE
    }
}
