/*
 * One callback class for DiscountDialog's countdown either writes a tick into three text fields or
 * dismisses the dialog, depending on the kind fixed at construction.
 */
package mivatia.ai.ui.dialog

import app.ui.TimeFormatter
import mivatia.ai.databinding.DialogDiscountBinding

class CountdownTextLambda(
    private val dialog: DiscountDialog,
    private val kind: Int,
) : Function1<Any, Unit> {
    /**
     * Kind 0 expects arg to be a Number; it is formatted by TimeFormatter and split on colons.
     */
    override fun invoke(arg: Any) {
        when (kind) {
            0 -> {
                // formatted as hours:minutes:seconds
                val parts = TimeFormatter.formatDuration((arg as Number).toLong()).split(":")
                // Output without exactly three parts is skipped and the fields keep their old
                // text; for example, "05:30" splits into two parts and changes nothing.
                if (parts.size == 3) {
                    (dialog.getBinding() as DialogDiscountBinding).firstCountDown.setTextIfChanged(parts[0])
                    (dialog.getBinding() as DialogDiscountBinding).secondCountDown.setTextIfChanged(parts[1])
                    (dialog.getBinding() as DialogDiscountBinding).thirdCountDown.setTextIfChanged(parts[2])
                }
            }
            else -> {
                // Any other kind ignores arg and closes the dialog.
                dialog.dismiss()
            }
        }
    }
}
