package clicks

import android.view.View
import android.widget.PopupWindow
import mivatia.ai.ui.role.create.ui.preview.EditMoreMenu
import popup.PopupMenuHelper

/**
 * Click on an item of the edit popup (popup.PopupMenuHelper built with a menu action): closes the
 * popup and hands the chosen item to the helper's action. [kind] 0 is the intro item
 * ([EditMoreMenu.Type.Intro]), 1 the avatar item ([EditMoreMenu.Type.Avatar]).
 */
class ItemClickListener(private val helper: PopupMenuHelper, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        (helper.target as PopupWindow?)?.dismiss()
        @Suppress("UNCHECKED_CAST")
        (helper.source as (EditMoreMenu.Type) -> Unit).invoke(
            if (kind == 0) EditMoreMenu.Type.Intro else EditMoreMenu.Type.Avatar
        )
    }
}
