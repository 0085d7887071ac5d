/*
 * Decides, after a chat exchange, whether to put a feedback footer, a native ad item or a
 * promotion item at the head of the chat list. The feedback check is tried first and is limited to
 * once per day. The ad and promotion checks run only when feedback isn't chosen and no footer is
 * already last. All three depend on message counts. A single posted full refresh at the end
 * redraws the list whatever was added.
 */
package app.chat.reply

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import app.prefs.AssistantPrefs
import app.prefs.PromotePrefs
import app.ads.gate.VipManager
import app.config2.ModelSwitchStore
import app.prefs.AdPrefs
import app.ui.TimeFormatter
import analytics.EventTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import message.ChatMessage
import androidx.core.content.edit
import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.ui.home.ChatFooterItem
import mivatia.ai.ui.home.ChatHelperListener
import mivatia.ai.ui.home.ChatMessageItem

class ChatListFeedbackRefresher(
    private val recyclerView: RecyclerView,
    private val helper: AnswerActions,
    private val sessionId: Long,
    private val roleInfo: RoleInfo
) {
    suspend fun refresh() {
        val rv = recyclerView
        // True unless the saved time of the last feedback prompt falls on today's date, so a
        // stored 0 still lets the first check through.
        val show = !TimeFormatter.isSameDayInZone(
            AssistantPrefs.store.getLong("pref_show_review", 0),
            System.currentTimeMillis()
        )
        val list = rv.bindingAdapter.mutable
        val isReviewShowing = list.lastOrNull() is ChatFooterItem

        val shouldShow = if (show) {
            // The role-config reset runs inside a Room transaction on the IO dispatcher, and its
            // Int result is the count tested below.
            val count = withContext(Dispatchers.IO) { ResetRoleConfigTransaction(roleInfo).reset() }
            // The feedback item is offered at the 10th and 50th message only
            val result = (count == 10 || count == 50) && !isReviewShowing
            if (result) {
                EventTracker.trackSingle("chat_feedback_inchat_show", "messege_count", count.toString())
            }
            result
        } else false

        if (shouldShow) {
            val now = System.currentTimeMillis()
            // Saving the time now makes the same-day check above false until tomorrow, which
            // blocks a second prompt today.
            AssistantPrefs.store.edit { putLong("pref_show_review", now) }
            val adapter = rv.bindingAdapter
            adapter.mutable.add(0, ChatFooterItem())
            adapter.notifyItemInserted(0)
        } else if (!isReviewShowing) {
            // Reached only when feedback isn't chosen and no footer is already last in the list;
            // VIP users skip both inserts below.
            val models = rv.models as MutableList<Any>
            if (!VipManager.isVip()) {
                val start = AdPrefs.store.getLong("pref_native_ad_start_time", 0L)
                // Messages sent since native ads were enabled
                val count = models.count { it is ChatMessage && it.timestamp >= start }
                // For example, counts of 30 or 60 insert an ad item and 31 doesn't; `count > 0`
                // rules out 0, and the first-item check avoids stacking two ad items.
                if (models.firstOrNull() !is ChatMessageItem && count > 0 && count % 30 == 0) {
                    models.add(0, ChatMessageItem(sessionId))
                }

                // Because an ad item may have just taken index 0, this first-item check can pass
                // in the same call, and then both items are added.
                if (models.firstOrNull() !is ChatHelperListener &&
                    PromotePrefs.shouldShowPromote() &&
                    count == ModelSwitchStore.getState().config.showAtConv) {
                    models.add(0, ChatHelperListener())
                    PromotePrefs.recordPromoteShown()
                }
            }
        }

        // These list edits send no per-item notifications, so a full refresh is posted to the
        // view's message queue instead.
        rv.post { rv.adapter?.notifyDataSetChanged() }
    }
}
