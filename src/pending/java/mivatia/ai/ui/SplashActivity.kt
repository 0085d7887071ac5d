/*
 * Decides where the app goes at launch and, for users not yet logged, shows the rights text and a
 * start button. onCreate records first-open and app-open analytics and clears notifications. It
 * then picks PushIntentRouter when the intent's "action" extra is "1" and DefaultIntentRouter
 * otherwise. If CountManager's prefs hold pref_has_logged, resolveNextIntent builds the next
 * screen's intent and the activity finishes at once; otherwise the splash UI is built and
 * SplashStartListener gets the chosen router. resolveNextIntent writes the companion fields
 * launchCode and skipIntro, which act as static state visible to other code.
 */
package mivatia.ai.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.viewbinding.ViewBinding

import events.BiEvent
import events.EventLogger

import com.airbnb.lottie.LottieDrawable
import com.zackratos.ultimatebarx.ultimatebarx.addNavigationBarBottomPadding
import com.zackratos.ultimatebarx.ultimatebarx.navigationBar
import com.zackratos.ultimatebarx.ultimatebarx.statusBar

import router.IntentRouter

import common.ChatItemClickAction
import common.ChatItemLongClickAction
import common.LaunchConfig
import common.PrefsHolder

import lifecycle.LifecycleHelper

import routers.DefaultIntentRouter
import routers.PushIntentRouter

import mivatia.ai.R
import mivatia.ai.base.MivaTiaBaseActivity
import mivatia.ai.databinding.ActivitySplashBinding

import account.ConsentChecker
import account.CountManager

import analytics.AnalyticsTracker

import splash.ContentBarConfigurer
import splash.PrivacyAction
import splash.SplashStartListener
import splash.TermsAction

class SplashActivity : MivaTiaBaseActivity() {
    /**
     * Attached in onCreate only on the not-logged path, detached in onDestroy.
     */
    @JvmField
    val lifecycleHelper = LifecycleHelper()
    /**
     * Handler bound to the main looper, so anything posted through it runs on the UI thread.
     */
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())


    /**
     * Returns the intent for the next screen. A target class is used only when the router reports
     * no launch code (-1), the intent has no data URI and className is non-empty; otherwise
     * MainActivity is the fallback.
     */
    fun resolveNextIntent(router: IntentRouter,
                          showTermsDialog: Boolean,
                          className: String?,
                          pushIntent: Intent?): Intent {
        val uri = intent.data
        val needTracking = router.shouldTrackLaunch(intent)
        // Stored in the companion, so the parsed code outlives this activity and can be read
        // statically elsewhere.
        launchCode  = router.parseLaunchCode(intent)

        var resolvedIntent: Intent? = null
        if (launchCode == -1 && uri == null && !className.isNullOrEmpty()) {
            try {
                // Class.forName only checks that the class exists. A missing class throws,
                // resolvedIntent stays null and MainActivity is used.
                val targetClass = Class.forName(className)
                // A pending push intent is copied as is, so the loaded class is used to build the
                // intent only when pushIntent is null.
                resolvedIntent = if (pushIntent != null) {
                    Intent(pushIntent)
                } else {
                    Intent(this, targetClass)
                }
                // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target in the task
                // instead of stacking a new one.
                resolvedIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
            } catch (e: Exception) {
                // 类不存在时回退到 MainActivity
            }
        }

        if (needTracking) {
            EventLogger.log(BiEvent(1, null, 1))
        }

        val mainIntent = resolvedIntent ?: Intent(this, MainActivity::class.java)
        // onCreate passes !ConsentChecker.isConsentGiven, so skipIntro becomes true exactly when
        // consent has not been given.
        skipIntro = showTermsDialog
        return mainIntent
    }

    override fun inflateBinding(): ViewBinding {
       return ActivitySplashBinding.inflate(layoutInflater)
    }

    /**
     * When isLoading is true the button is enabled, the Lottie view is hidden and the button shows
     * R.string.results. When it is false the button is disabled, emptied and the animation loops
     * forever.
     */
    fun setLoadingState(isLoading: Boolean) {
        with(binding<ActivitySplashBinding>()) {
            startButton.isEnabled = isLoading

            if (isLoading) {
                lottieView.visibility = View.INVISIBLE
                startButton.text = getString(R.string.results)
            } else {
                lottieView.visibility = View.VISIBLE
                lottieView.repeatCount = LottieDrawable.INFINITE
                lottieView.playAnimation()
                startButton.text = ""
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        statusBar{ color = ContextCompat.getColor(this@SplashActivity,R.color.black_color3 ) }
        navigationBar { transparent() }

        PrefsHolder.run {
            // The default true makes a missing key count as a first open. start_pv is sent before
            // the flag is cleared, and only once per install's prefs.
            if (prefs.getBoolean("pref_first_open",true)) {
                AnalyticsTracker.track("start_pv", null)
                prefs.edit {
                    putBoolean("pref_first_open",false)
                }
            }

            // Same one-shot pattern under a separate key, but here the flag is written before the
            // event is tracked.
            if (prefs.getBoolean("pref_first_open_time",true)) {
                prefs.edit {
                    putBoolean("pref_first_open_time",false)
                }
                AnalyticsTracker.track("first_open_time", null)
            }
        }


        if (intent.getStringExtra("action") != null) {
            // Push opens are tracked only while launchCount is at most launchLimit; icon opens
            // below are always tracked.
            if (LaunchConfig.launchCount <= LaunchConfig.launchLimit){
                AnalyticsTracker.track("app_open", hashMapOf("from" to "push"))
            }
        } else {
            AnalyticsTracker.track("app_open", hashMapOf("from" to "icon"))
        }

        val notificationManager = NotificationManagerCompat.from(this)
        notificationManager.cancelAll()

        val strategy: IntentRouter = when {
            intent?.getStringExtra("action") == "1" -> PushIntentRouter()
            else -> DefaultIntentRouter()
        }
        // The router processes the intent before the login check, so both branches act on an
        // intent it has already handled.
        strategy.handleIntent(intent)

        // A logged user never sees the splash UI: the next screen starts and finish() removes the
        // splash from the back stack.
        if (CountManager.prefs.getBoolean("pref_has_logged",false)){
            startActivity(
                resolveNextIntent(
                    strategy,
                    !ConsentChecker.isConsentGiven,
                    LaunchConfig.targetClassName,
                    LaunchConfig.targetIntent
                )
            )
            finish()
        } else {
            lifecycleHelper.attach(this@SplashActivity)
            // Replaces the black status bar set above with the ContentBarConfigurer style for the
            // visible splash screen.
            statusBar(ContentBarConfigurer)
            setLoadingState(true)

            with(binding<ActivitySplashBinding>()) {
                // Pads the rights text by the navigation bar height, since the bar was made
                // transparent and would otherwise overlap it.
                rightsTv.addNavigationBarBottomPadding()
                val tv = this@SplashActivity.binding<ActivitySplashBinding>().rightsTv
                tv.apply {
                    // 取消TextView的可点击样式
                    highlightColor = android.graphics.Color.TRANSPARENT

                    val privacy = context.getString(R.string.rights_text_1)
                    val privacyUnderline = context.getString(R.string.rights_text_2)
                    val terms = context.getString(R.string.rights_text_3)
                    val termsUnderline = context.getString(R.string.rights_text_4)

                    // 拼接原始字符串
                    val fullString = "$privacy $privacyUnderline $terms $termsUnderline"

                    val spannableBuilder = SpannableStringBuilder(fullString)

                    // 查找可点击文本的位置
                    val privacyUnderlineStart = fullString.indexOf(privacyUnderline)
                    val termsUnderlineStart = fullString.indexOf(termsUnderline)

                    val privacyClick = ChatItemClickAction(
                        PrivacyAction(this@SplashActivity),
                        tv,
                        R.color.custom_primary
                    )
                    val termsClick = ChatItemLongClickAction(
                        TermsAction(this@SplashActivity),
                        tv,
                        R.color.custom_primary
                    )

                    // 设置点击事件并应用样式
                    spannableBuilder.setSpan(
                        privacyClick,
                        privacyUnderlineStart,
                        privacyUnderlineStart + privacyUnderline.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    spannableBuilder.setSpan(
                        termsClick,
                        termsUnderlineStart,
                        termsUnderlineStart + termsUnderline.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    text = spannableBuilder
                    // Without LinkMovementMethod the TextView would not route taps to the
                    // clickable spans.
                    movementMethod = LinkMovementMethod.getInstance()
                }
                // The listener gets the same router that handled the launch intent.
                startButton.setOnClickListener(SplashStartListener(this@SplashActivity,strategy))
            }


        }

    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleHelper.detach()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Without setIntent, later getIntent calls would still return the original launch intent.
        setIntent(intent)

        // A new intent is only handed to a freshly chosen router; no navigation happens here.
        intent?.let { newIntent ->
            val strategy = when {
                newIntent.getStringExtra("action") == "1" -> PushIntentRouter()
                else -> DefaultIntentRouter()
            }
            strategy.handleIntent(newIntent)
        }

        val notificationManager = NotificationManagerCompat.from(this)
        notificationManager.cancelAll()
    }
    companion object{
        @JvmField
        var skipIntro = false
        @JvmField
        var launchCode = -1
    }
}
