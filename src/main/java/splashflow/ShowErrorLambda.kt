package splashflow

import androidx.fragment.app.Fragment

/**
 * Host of a splash fragment: [SplashFragment.goMain][mivatia.ai.ui.splash.SplashFragment.goMain]
 * looks it up on the parent fragment, the grandparent, then the activity, and reports through it
 * that the splash (and its ad) is done.
 */
interface ShowErrorLambda {
    /** [fragment] has finished; the host moves on to the next screen. */
    fun onSplashFinished(fragment: Fragment)
}
