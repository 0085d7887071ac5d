/*
 * Forwards the clicked menu row's view id to the popup callback, then closes the popup.
 */
package mivatia.ai.ui.chatted

import android.view.View

class ChatMenuItemListener(
    private val kind: Int,
    private val popup: ChatMorePopup
) : (View) -> Unit {
    override fun invoke(view: View) {
        popup.onItemSelected(view.id)
        popup.popupWindow?.dismiss()
    }
}
