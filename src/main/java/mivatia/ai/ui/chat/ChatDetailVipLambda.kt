/*
 * Handles two callbacks, and the public constructor used decides which one. Mode 0 takes VipData
 * and hides the count text for VIP users, for group "c" users and for unpaid roles. Mode 1 takes a
 * Boolean. When it is false and the keyboard is hidden, it runs the activity's pending resend
 * action on the main looper. Otherwise it scrolls the message list to the top.
 */
package mivatia.ai.ui.chat

import android.os.Handler
import android.os.Looper
import app.config2.FreeUsageGroup as FeatureFlags
import app.ime.KeyboardUtils
import app.ui.ViewUtils
import mivatia.ai.arch.net.bean.VipData
import mivatia.ai.databinding.ActivityChatDetailBinding

class ChatDetailVipLambda private constructor(
    private val mode: Int,
    private val binding: ActivityChatDetailBinding,
    private val activity: ChatDetailActivity,
) : (Any?) -> Unit {

    /**
     * Putting the binding first selects mode 0, the VipData handler.
     */
    constructor(binding: ActivityChatDetailBinding, activity: ChatDetailActivity) : this(0, binding, activity)

    /**
     * Putting the activity first selects mode 1, the Boolean handler.
     */
    constructor(activity: ChatDetailActivity, binding: ActivityChatDetailBinding) : this(1, binding, activity)

    override operator fun invoke(o: Any?) {
        when (mode) {
            0 -> {
                val data = o as VipData
                ViewUtils.setGone(
                    binding.textView,
                    data.isVip || FeatureFlags.matchesGroup("c") || !activity.role.paid,
                )
            }

            else -> {
                // A true value, or a visible keyboard, falls through to the scroll branch.
                if (!(o as Boolean) && !KeyboardUtils.isVisible(activity)) {
                    val conditional = activity.resendRunnable
                    if (conditional != null) {
                        // The field is cleared before posting, so a later call cannot post the
                        // same action a second time.
                        activity.resendRunnable = null
                        // Run the pending action no sooner than 200 ms after it was queued
                        val delay = 200 - (System.currentTimeMillis() - conditional.createdAt)
                        // An action queued 50 ms ago waits 150 ms. One queued 300 ms ago gives
                        // -100, which is clamped to 0 and posts at once.
                        Handler(Looper.getMainLooper()).postDelayed(conditional.runnable, if (delay < 0L) 0L else delay)
                    }
                } else {
                    binding.recyclerView2.scrollToPosition(0)
                }
            }
        }
    }
}
