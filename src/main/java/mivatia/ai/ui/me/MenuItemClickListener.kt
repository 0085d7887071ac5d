/*
 * Sends the popup's callback R.id.action_edit for type 0 and R.id.action_delete for any other
 * type, then closes the popup.
 */
package mivatia.ai.ui.me

import android.view.View
import mivatia.ai.R

class MenuItemClickListener(private val popupMenu: CharacterPopupMenu, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                popupMenu.callback(R.id.action_edit)
                popupMenu.popupWindow?.dismiss()
            }

            else -> {
                popupMenu.callback(R.id.action_delete)
                popupMenu.popupWindow?.dismiss()
            }
        }
    }
}
