package mivatia.ai.ui.role.create.helper

import android.view.View

/** Told when an input gains or loses focus, so the page can scroll it into view. */
interface ScrollCallback {
    /**
     * @param view the input whose focus changed
     * @param focus true when it gained focus
     * @param offset extra space to keep below the view (e.g. the keyboard height)
     */
    fun onChange(view: View?, focus: Boolean, offset: Int)
}
