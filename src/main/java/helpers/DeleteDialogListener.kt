package helpers

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import mivatia.ai.ui.me.settings.DeleteAccountFragment

/** The "important reminder" link inside the delete-account description; opens the reminder page. */
class DeleteDialogListener(
    private val fragment: DeleteAccountFragment,
    private val textView: TextView,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        fragment.importantReminderClick()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Link in the text's own colour, underlined.
        ds.color = textView.currentTextColor
        ds.isUnderlineText = true
    }
}
