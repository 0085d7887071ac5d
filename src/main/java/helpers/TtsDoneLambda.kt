package helpers

import android.content.DialogInterface
import mivatia.ai.ui.me.settings.SettingsFragment

/**
 * Button listener of the privacy dialog opened from settings: whichever button was pressed, the
 * fragment re-applies the data-collection consent for the current privacy level.
 */
class TtsDoneLambda(private val fragment: SettingsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.setPrivacy(null)
    }
}
