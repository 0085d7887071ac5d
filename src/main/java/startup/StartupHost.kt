package startup

import androidx.fragment.app.Fragment
import splashflow.ShowErrorLambda

/**
 * Host of the start-up screens (splash, first login) shown on top of the main screen. The login
 * flow looks it up on the parent fragment, the grandparent, then the activity.
 */
interface StartupHost : ShowErrorLambda {
    /** [fragment], a start-up screen on top of the main screen, is done and leaves the container. */
    fun attachFragment(fragment: Fragment)

    /** Re-reads which page is on top, so queued dialogs for the main page may show. */
    fun refresh()
}
