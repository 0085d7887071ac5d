/*
 * Update prompt in a transparent-themed dialog whose title passes the clicked view to
 * SettingsLambda.storeLinkClick and whose icon closes it. The window is configured before the
 * click listeners are set.
 */
package mivatia.ai.ui.dialog

import android.app.Activity
import android.os.Bundle
import app.settings.SettingsLambda
import app.ui.setDebouncedClickListener
import mivatia.ai.R
import mivatia.ai.base.dialog.BaseDialog
import mivatia.ai.databinding.DialogUpgradeBinding

class UpgradeDialog(context: Activity) :
    BaseDialog<DialogUpgradeBinding>(context, R.style.DialogTransparentTheme) {

    /**
     * Only the close icon dismisses here; the update click is handled by
     * SettingsLambda.storeLinkClick.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureWindow()

        binding.title.setDebouncedClickListener { SettingsLambda.storeLinkClick(it) }
        binding.icon.setDebouncedClickListener {
            dismiss()
        }
    }
}
