package ad.click

import android.view.View

/** Performs an ad's click on the tapped view (opens the ad's target). */
fun interface ClickHandler {
    fun performClick(view: View)
}
