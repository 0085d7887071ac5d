package mivatia.ai.ui.chat.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import app.ads.gate.VipManager
import app.animation.AnimatorCallback
import app.chat.ads.ChatInterstitialAd
import appcontext.AppContextProvider
import app.ui.ViewUtils
import analytics.EventTracker
import lifecycle.ActivityTracker
import ads.interstitial.o0_2
import launcher.CoroutineLauncher
import chatpage.AdCounter
import mivatia.ai.ui.home.ChatDetailHost as ChatHost
import chatpage.PageProvider
import mivatia.ai.base2.MivaTiaBaseFragment
import mivatia.ai.databinding.ActivityChatNewBinding
import mivatia.ai.databinding.MergeCoverViewBinding
import mivatia.ai.ui.chat.ChatDetailNewActivity
import app.rating4.RatingPopupFeature
import app.firstuse.Preferences2
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Base for chat pages that may show a shared interstitial when the user leaves, by back press or
 * by paging away.
 */
abstract class ChatAdFragment<T : ViewBinding> : MivaTiaBaseFragment<T>() {

    companion object {
        /**
         * Shared by all instances, so showAd() skips one ad opportunity after it has been set.
         */
        private var hasShownAd = false

        @JvmField
        var isShowingAd = AtomicBoolean(false)
    }

    abstract fun getAdCnt(): Int

    abstract fun getRoleId(): Int

    abstract fun getMessageCnt(): Int

    private var start: Long = 0

    private val gpRatingPopupFeature = RatingPopupFeature

    private val backAd = ChatInterstitialAd()

    var coverViewBinding: MergeCoverViewBinding? = null

    var currentPos = -1

    private var hasLoggedLeave = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host is looked up on the parent, the grandparent, then the activity; a found host
        // that is not a ChatDetailNewActivity gets no cover.
        if (!hasShownAd && !VipManager.isVip()) {
            val host: ChatHost? = if (parentFragment is ChatHost) {
                parentFragment as? ChatHost
            } else if (parentFragment?.parentFragment is ChatHost) {
                parentFragment?.parentFragment as? ChatHost
            } else if (activity is ChatHost) {
                activity as? ChatHost
            } else {
                null
            }
            host?.let {
                val container = ((it as? ChatDetailNewActivity)?.getBinding() as? ActivityChatNewBinding)?.root
                if (container != null) {
                    // Without an attached activity, the inflater comes from the tracked current
                    // activity or else the application context.
                    val inflater = activity?.layoutInflater ?: run {
                        val context = CoroutineLauncher.contextOf(ActivityTracker.currentActivityRef?.get())
                            ?: AppContextProvider.getAppContext()
                        LayoutInflater.from(context)
                    }
                    coverViewBinding = MergeCoverViewBinding.inflate(inflater, container)
                }
            }
            backAd.callback = o0_2(this, 1)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the callback so the ad cannot call back into a destroyed fragment.
        backAd.callback = null
    }

    override fun onPause() {
        super.onPause()
        val parentPos = getParentPos()
        // onPause counts as leaving only when the pager position has changed since onResume and no
        // ad is already showing.
        if (currentPos != parentPos && !isShowingAd.get()) {
            leaveShowAd(true)
        }
    }

    override fun onResume() {
        super.onResume()
        start = System.currentTimeMillis()
        hasLoggedLeave = false
        currentPos = getParentPos()
        // Returning to the page means any ad shown from here has closed, so the shared flag is
        // reset.
        isShowingAd.set(false)
        if (!hasShownAd && !VipManager.isVip()) {
            backAd.loadAdNow()
        }
    }

    fun leaveShowAd(fromOnPause: Boolean) {
        // Logs at most once per resume; onResume clears the flag.
        if (!hasLoggedLeave) {
            hasLoggedLeave = true
            val roleId = getRoleId()
            val time = System.currentTimeMillis() - start
            val adcount = getAdCnt()
            EventTracker.trackTriple(
                "chat_page_leave", "role", roleId.toString(), "time", time.toString(),
                "adcount", adcount.toString()
            )

            if (fromOnPause) {
                // The rating popup takes precedence; otherwise an interstitial once the leave counter reaches 5
                if (Preferences2.isFirstUse() && getMessageCnt() > 0) {
                    Preferences2.showRatingPrompt(gpRatingPopupFeature)
                } else {
                    AdCounter.count.let {
                        val c = it.incrementAndGet()
                        // The counter is shared and never reset here, so from the fifth leave on
                        // every leave tries to show an ad.
                        if (c >= 5 && !isShowingAd.get()) {
                            showAd()
                        }
                    }
                }
            }
        }
    }

    /**
     * A null cover means the ad path was never set up, so back falls straight through to the
     * default handling.
     */
    override fun handleBackPressed() {
        if (coverViewBinding != null) {
            val roleId = getRoleId()
            val time = System.currentTimeMillis() - start
            val adcount = getAdCnt()
            EventTracker.trackTriple(
                "chat_page_leave", "role", roleId.toString(), "time", time.toString(),
                "adcount", adcount.toString()
            )

            if (Preferences2.isFirstUse() && getMessageCnt() > 0) {
                Preferences2.showRatingPrompt(gpRatingPopupFeature)
            } else {
                AdCounter.count.let {
                    val c = it.incrementAndGet()
                    if (c >= 5) {
                        // Leaving is blocked only while an ad is already showing or when showAd()
                        // reports it displayed one.
                        if (!isShowingAd.get() && !showAd()) {
                            super.handleBackPressed()
                        }
                    } else {
                        super.handleBackPressed()
                    }
                }
            }
        } else {
            super.handleBackPressed()
        }
    }

    private fun afterShowRate(function: () -> Unit) {
        if (Preferences2.isFirstUse() && getMessageCnt() > 0) {
            Preferences2.showRatingPrompt(gpRatingPopupFeature)
        } else {
            function()
        }
    }

    private fun getParentPos(): Int {
        var host: PageProvider? = null
        if (parentFragment is PageProvider) {
            host = parentFragment as PageProvider
        } else if (parentFragment?.parentFragment is PageProvider) {
            host = parentFragment?.parentFragment as PageProvider
        } else if (activity is PageProvider) {
            host = activity as PageProvider
        }

        return host?.currentPage() ?: -1
    }

    private fun showAd(): Boolean {
        // A set flag consumes this opportunity: it is cleared and no ad is shown.
        if (hasShownAd) {
            hasShownAd = false
            return false
        }
        if (!VipManager.isVip() && getAdCnt() == 0) {
            EventTracker.trackEventChecked("chat_page_leave_ad", null)
            // The ad shows in the tracked current activity, which can differ from the host if the
            // fragment is detached.
            if (backAd.canShow(ActivityTracker.currentActivityRef?.get())) {
                showCover()
                isShowingAd.set(true)
                backAd.showAd(ActivityTracker.currentActivityRef?.get())
                return true
            } else {
                if (!backAd.hasError) {
                    backAd.cancelLoad()
                }
            }
        }
        return false
    }

    internal fun hideCover(removeFromList: Boolean) {
        coverViewBinding?.let {
            val coverContainer = it.coverContainer
            // Only a visible cover is hidden; with removeFromList false it fades to transparent
            // and the callback finishes the job.
            if (coverContainer.visibility == View.VISIBLE) {
                if (removeFromList) {
                    ViewUtils.hide(coverContainer, true)
                } else {
                    coverContainer.animate().alpha(0f)
                        .setListener(AnimatorCallback(it, 8))
                }
            }
        }
    }

    private fun showCover() {
        coverViewBinding?.let {
            val coverContainer = it.coverContainer
            coverContainer.bringToFront()
            coverContainer.visibility = View.VISIBLE
        }
    }
}
