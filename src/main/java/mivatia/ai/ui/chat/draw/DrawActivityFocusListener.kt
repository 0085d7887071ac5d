/*
 * Turns focus on an input view into opening the draw edit helper. When focus arrives, the samples
 * are shuffled only if isFirstLoad is already true, then the flag is set and the helper shown.
 * Mode 0 and every other mode run the same steps.
 */
package mivatia.ai.ui.chat.draw

import android.view.View

internal class DrawActivityFocusListener(
    private val activity: DrawActivity,
    private val mode: Int,
) : View.OnFocusChangeListener {
    override fun onFocusChange(
        view: View,
        hasFocus: Boolean,
    ) {
        when (mode) {
            0 -> {
                if (hasFocus) {
                    if (activity.isFirstLoad) {
                        activity.styleViewModel.shuffleSamples()
                    }
                    activity.isFirstLoad = true
                    activity.getLazyDrawEditHelper().show()
                }
                // Focus is dropped in every case, so the view never keeps it and the next tap
                // fires this listener again.
                view.clearFocus()
            }

            else -> {
                if (hasFocus) {
                    if (activity.isFirstLoad) {
                        activity.styleViewModel.shuffleSamples()
                    }
                    activity.isFirstLoad = true
                    activity.getLazyDrawEditHelper().show()
                }
                view.clearFocus()
            }
        }
    }
}
