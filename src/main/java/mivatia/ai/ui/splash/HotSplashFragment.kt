/*
 * Hot-start version of SplashFragment. It hands SplashFragment's ad loader its own
 * FragmentClickAction through getAd, and starts a PrefetchCoroutine on the global scope each time
 * it resumes.
 */
package mivatia.ai.ui.splash

import launcher.CoroutineLauncher
import app.voice.AppScopes
import splashads.FragmentClickAction
import app.login.flow.PrefetchCoroutine
import ve.t0_2

class HotSplashFragment : SplashFragment() {

    companion object {
        fun newInstance(): HotSplashFragment = HotSplashFragment()
    }

    private val ad = FragmentClickAction()

    override fun onResume() {
        super.onResume()

        // This runs on every resume, not only the first, so each return to the fragment launches
        // another prefetch.
        CoroutineLauncher.launch(AppScopes.global, t0_2.b, null, PrefetchCoroutine(null), 2)
    }

    override fun getAd(): FragmentClickAction {
        return ad
    }
}
