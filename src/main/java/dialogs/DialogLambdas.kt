package dialogs

import analytics.EventTracker
import android.view.View

/** Shared click bodies of settings dialogs. */
object DialogLambdas {
    /** Cancel button of the sign-out dialog: records that the user kept the session. */
    @JvmField
    val signOutCancel: (View) -> Unit = {
        EventTracker.trackSingle("signout_button_click", "type", "cancel")
    }
}
