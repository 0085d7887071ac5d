/*
 * With a user present, sets the NSFW switch to the opposite of mIsChecked; with none, only logs
 * the click with status FALSE.
 */
package mivatia.ai.ui.me.settings

import analytics.EventTracker
import app.login.AuthUser
import mivatia.ai.databinding.FragmentNsfwBinding

internal class NsfwSwitchHandler(private val fragment: NSFWFragment) : Function1<AuthUser?, Unit> {
    override fun invoke(user: AuthUser?) {
        if (user != null) {
            (fragment._binding)?.nsfwSwitch?.isChecked = !fragment.mIsChecked
        } else {
            // The !! throws if fragment.from has a null str.
            EventTracker.trackTriple(
                "show_nsfw_switch_click",
                "from",
                fragment.from.str!!,
                "type",
                if (fragment.mIsChecked)
                    "open"
                else
                    "close",
                "status", "FALSE"
            )
        }
    }
}
