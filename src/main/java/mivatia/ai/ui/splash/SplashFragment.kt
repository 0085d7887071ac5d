/*
 * Plays a Lottie animation and, one second after loadAd, runs an InterstitialController with the
 * ad from getAd. Subclasses can override getAd. Each loadAd call first clears everything pending
 * on its main-thread handler, so only the most recent scheduled load runs. goMain reports
 * completion to the first ShowErrorLambda it finds, checking the parent fragment, then the
 * grandparent fragment, then the activity.
 */
package mivatia.ai.ui.splash

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import barstyle.BarStyles
import ads.provider.ActionLambda
import com.zackratos.ultimatebarx.ultimatebarx.navigationBar
import com.zackratos.ultimatebarx.ultimatebarx.statusBar
import ads.interstitial.BaseInterstitialAd
import splashads.ChatMenuPopup
import app.login.flow.InterstitialController
import splashflow.ShowErrorLambda
import mivatia.ai.base.MivaTiaBaseActivity
import mivatia.ai.base2.MivaTiaBaseFragment
import mivatia.ai.databinding.DeferredSplashAdBinding
import mivatia.ai.ui.dialog.DialogAnimatorListener

/**
 * 功能描述：Splash界面，广告完毕后跳转页面
 */
open class SplashFragment : MivaTiaBaseFragment<DeferredSplashAdBinding>() {

    companion object {
        @JvmStatic
        private fun runLoadAd(fragment: SplashFragment) {
            // No load happens when the fragment has no activity or the host is not a
            // MivaTiaBaseActivity.
            val activity = fragment.activity as? MivaTiaBaseActivity<*> ?: return
            InterstitialController(
                handler = fragment.mHandler, activity = activity,
                interstitialAd = fragment.getAd(),
            ).apply {
                // The controller gets an 8000 ms delay and a 10000 ms timeout, and the kind-18
                // ActionLambda runs when it finishes.
                this.delayMillis = 8000L
                this.timeoutMillis = 10000L
                onFinished = ActionLambda(fragment, 18)
            }.run()
        }
    }

    /**
     * Bound to the main looper, so the delayed load always runs on the UI thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private val ad: BaseInterstitialAd = ChatMenuPopup()

    open fun getAd(): BaseInterstitialAd = ad

    override fun onViewCreate(binding: DeferredSplashAdBinding, savedInstanceState: Bundle?) {
        statusBar(BarStyles.splashStatusBar)
        navigationBar(BarStyles.splashNavigationBar)

        binding.animationView.apply {
            // Makes the animation play even when system animations are turned off in the device
            // settings.
            setIgnoreDisabledSystemAnimations(true)
            addAnimatorListener(DialogAnimatorListener(this@SplashFragment, 1))
            playAnimation()
        }

        loadAd()
    }

    /**
     * If none of the three candidates implements ShowErrorLambda, the call does nothing.
     */
    fun goMain() {
        (
                (parentFragment as? ShowErrorLambda)
                    ?: (parentFragment?.parentFragment as? ShowErrorLambda)
                    ?: activity as? ShowErrorLambda
        )?.onSplashFinished(this)
    }

    /**
     * Called from onViewCreate and from HotSplashActivity.onNewIntent. Two calls half a second
     * apart leave a single load, 1000 ms after the second call.
     */
    fun loadAd() {
        // 清空Handler中runnable
        mHandler.removeCallbacksAndMessages(null)
        // 延迟 1 秒
        mHandler.postDelayed({ runLoadAd(this) }, 1000L)
    }
}
