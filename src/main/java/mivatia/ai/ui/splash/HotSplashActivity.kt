/*
 * Hosts the hot-start splash screen, then either opens MainActivity or just finishes. The
 * HotSplashFragment reports that it is done through onSplashFinished, which calls navigateNext. A
 * new intent reloads the ad in the existing fragment instead of adding another one. The static
 * skipNavigation flag, when true, makes navigateNext do nothing. It is cleared again on every
 * create and every new intent.
 */
package mivatia.ai.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.facebook.internal.j_2
import splashflow.ShowErrorLambda
import mivatia.ai.R
import mivatia.ai.base.MivaTiaBaseActivity
import mivatia.ai.databinding.ActivityMainBinding
import mivatia.ai.ui.MainActivity

class HotSplashActivity : MivaTiaBaseActivity<ActivityMainBinding>(), ShowErrorLambda {

    companion object {
        /**
         * Static and shared by every instance, so setting it from anywhere blocks navigation until
         * the next onCreate or onNewIntent resets it.
         */
        @JvmField
        var skipNavigation = false
    }

    override fun onSplashFinished(fragment: Fragment) {
        navigateNext()
    }

    fun navigateNext() {
        if (skipNavigation) return
        // MainActivity starts only when j_2.f is not -1 or this activity is the task root;
        // otherwise finish alone reveals whatever sits below it in the task.
        if (j_2.f != -1 || isTaskRoot) {
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        skipNavigation = false

        val existing = supportFragmentManager.findFragmentById(R.id.container)
        // A restored fragment is already in the container after recreation, and adding another
        // would stack a second splash.
        if (existing is HotSplashFragment) return

        showFragment(HotSplashFragment.newInstance())
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        skipNavigation = false

        val existing = supportFragmentManager.findFragmentById(R.id.container)
        if (existing is HotSplashFragment) {
            existing.loadAd()
        } else {
            navigateNext()
        }
    }
}
