/*
 * Forwards observed values into DrawConfigDialog, and kind picks the cast: 0 takes an IME
 * ScrollEvent, 1 takes a style position, and any other kind takes prompt text.
 */
package mivatia.ai.ui.chat.draw

import app.async.ActionRunnable
import app.ui.ScrollEvent

class DrawConfigObserver(
val dialog: DrawConfigDialog,
val kind: Int
) : (@ParameterName("it") Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val it1 = it as ScrollEvent
                dialog.onImeChanged(it1.visible, it1.height)
            }

            1 -> {
                val it1 = it as Int?
                val styleSelectedPosition = dialog.styleAdapter.selectedPosition
                // A null position, or one equal to the adapter's current selection, is ignored, so
                // re-emitting the selection does nothing.
                if (it1 != null && it1 != styleSelectedPosition) {
                    dialog.drawEditHelper.selectStylePosition(
                        dialog.styleAdapter,
                        dialog.binding.rv2,
                        it1!!
                    )
                }
            }

            else -> {
                val it1 = it as String?
                if (it1 != dialog.binding.ed.text?.toString()) {
                    dialog.binding.ed.post(ActionRunnable(21, dialog, it1))
                }
            }
        }
    }
}
