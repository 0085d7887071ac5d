/*
 * Turns ad SDK events for one BaseRewardAd into changes to that owner's state and into calls on
 * its interstitialListener and callback. The reward, close and video-start handlers treat the
 * callback as a DialogActionHandler, whose kind picks the screen: 0 means an AdDialog, and any
 * other value means a DrawAdDialog. A load stores the ad and cancels the timeout unless the owner
 * is destroyed, and an error cancels the timeout and reports the failure. A reward sets pending,
 * and onAdClose passes pending to the dialog's close callback before it destroys the owner.
 */
package app.reward

import ad.AmberAdLoader
import ad.dialog.DialogActionHandler
import app.conversation.db.LogUtils
import app.voice.AppScopes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import analytics.EventTracker
import mivatia.ai.arch.ad.AdDialog
import mivatia.ai.ui.chat.draw.drawRetry
import mivatia.ai.ui.chat.draw.restoreDrawTask
import mivatia.ai.ui.dialog.DrawAdDialog

/**
 * Overrides the event methods of LogUtils and uses its log and e to trace each event along with
 * the unit id.
 */
class SimpleRewardAdListener(val owner: BaseRewardAd, val unitId: String) :
    LogUtils() {
    val tag = "SimpleRewardAdListener"

    override fun onAdClicked(amberAd: AmberAdLoader?) {
        log(tag, "onAdClicked ${amberAd?.adInfo()} unitid: $unitId")
        owner.interstitialListener?.onAdClicked()
    }

    /**
     * Order matters: the dialog's close callback runs first, while callback is still set, then
     * interstitialListener.onClosed, then destroy, which nulls callback, and last the subclass's
     * onClosed.
     */
    override fun onAdClose(amberAd: AmberAdLoader?) {
        log(tag, "onAdClose ${amberAd?.adInfo()} unitid: $unitId")
        owner.apply {
            (callback as DialogActionHandler?)?.apply {
                when (kind) {
                    // The AdDialog close callback also receives the dialog's usageType and
                    // countdownSeconds; pending tells it whether onRewarded ran before the close.
                    0 -> {
                        val dialog = dialog as AdDialog
                        dialog.callback.onAdClosed(
                            dialog,
                            pending,
                            dialog.usageType,
                            dialog.countdownSeconds
                        )
                    }

                    else -> {
                        val dialog = dialog as DrawAdDialog
                        dialog.drawCallback.onAdClosed(dialog, pending)
                    }
                }
            }
            interstitialListener?.onClosed()
            destroy()
            onClosed()
        }
    }

    override fun onAdLoaded(amberAd: AmberAdLoader?) {
        log(tag, "onAdLoaded ${amberAd?.adInfo()} unitid: $unitId")
        owner.apply {
            log(
                owner.tag,
                "onAdLoaded ${amberAd?.adInfo()} unitId: ${owner.unitId}, isDestroy: $destroyed"
            )
            // After destroy, by timeout or by close, a late load is dropped: the ad is not stored
            // and no listener hears about it.
            if (destroyed) return@apply
            rewardAd = amberAd
            callback?.W()
            interstitialListener?.onLoaded()
            // The timeout is stopped only after the load has been reported to both listeners.
            timer.cancel()
        }
    }

    override fun onAdRequest(amberAd: AmberAdLoader?) {
        log(tag, "onAdRequest ${amberAd?.adInfo()} unitid: $unitId")
    }

    /**
     * Neither destroys the owner nor touches rewardAd; it only stops the timeout and reports V and
     * the failure text.
     */
    override fun onError(error: String?) {
        e(tag, "onError unitid: $unitId, error: $error")
        owner.apply {
            timer.cancel()
            callback?.V()
            interstitialListener?.onFailed(error)
        }
    }

    /**
     * Sets pending in both cases, so the later onAdClose tells the dialog that the reward was
     * earned; for kind 0 onReward is also called at once.
     */
    override fun onRewarded(amberAd: AmberAdLoader?) {
        log(tag, "onRewarded ${amberAd?.adInfo()} unitid: $unitId")
        owner.apply {
            (callback as DialogActionHandler?)?.apply {
                when (kind) {
                    0 -> {
                        EventTracker.trackEventChecked(
                            "chat_reward_view_finish",
                            null
                        )
                        (dialog as AdDialog).callback.onReward()
                        pending = true
                    }

                    else -> {
                        EventTracker.trackSingle(
                            "ad_view_finish",
                            "type",
                            "reward_drawing"
                        )
                        val drawCallback = (dialog as DrawAdDialog).drawCallback
                        // If the draw callback holds a task, drawRetry runs with it on
                        // Dispatchers.Main in the app scope; with no task, only pending is set.
                        drawCallback.task?.apply {
                            AppScopes.appScope.launch(Dispatchers.Main) {
                                drawRetry(
                                    this@apply,
                                    drawCallback
                                )
                            }
                        }
                        pending = true
                    }
                }
            }
        }
    }

    override fun onVideoCompleted(amberAd: AmberAdLoader?) {
        log(tag, "onVideoCompleted ${amberAd?.adInfo()} unitid: $unitId")
    }

    /**
     * Marks the video as playing, reports an impression, and turns off the dialog's loading state
     * for either kind.
     */
    override fun onVideoStarted(amberAd: AmberAdLoader?) {
        log(tag, "onVideoStarted ${amberAd?.adInfo()} unitid: $unitId")
        owner.apply {
            videoPlaying = true
            interstitialListener?.onAdImpression()
            (callback as DialogActionHandler?)?.apply {
                when (kind) {
                    0 -> {
                        (dialog as AdDialog).setLoading(false)
                    }

                    else -> {
                        val dialog = dialog as DrawAdDialog
                        dialog.setLoading(false)
                        EventTracker.trackSingle(
                            "ad_view",
                            "type",
                            "reward_drawing"
                        )
                        // For drawing, it dismisses the activity's loading dialog if that dialog
                        // is showing, then empties the input text.
                        dialog.drawCallback.apply {
                            val predicate: Boolean =
                                if (this.activity.loadingDialog().isShowing) {
                                    true
                                } else false
                            if (predicate) {
                                activity.loadingDialog().dismiss()
                            }
                            activity.binding.layoutDrawEdit.inputText.setText("")
                            // Without cache, it adds a new answer model to the chat from prompt
                            // and type and keeps it as task; activity.sessionEntity must be
                            // non-null here, or the !! throws.
                            if (!useCache) {
                                task = activity.drawContentHelper.addAnswerModel(
                                    prompt, type,
                                    activity.conversationId,
                                    activity.roleId,
                                    activity.sessionEntity!!,
                                    false,
                                    activity.binding.recyclerView,
                                    activity.binding.imageView4,
                                    activity.binding.imageView3,
                                    activity.binding.chatStop.rootView
                                )
                            }
                            // With cache, the existing task is restored by restoreDrawTask on the
                            // main dispatcher; with no task, nothing is restored.
                            if (task != null) {
                                if (useCache) {
                                    AppScopes.appScope.launch(Dispatchers.Main) {
                                        restoreDrawTask(
                                            activity,
                                            this@apply
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
