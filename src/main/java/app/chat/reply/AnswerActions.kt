/*
 * Decides what the chat screen does after an answer request fails, finishes or is regenerated,
 * based on the answer's flag and state, the user's VIP status and the shared ChatGuard. Errors
 * open an ad dialog or a VIP dialog. Finished answers show an unlock dialog, schedule a delayed
 * flag reset, reload history or release the guard. Dialogs open only when ActivityTracker gives an
 * activity that CoroutineLauncher.validActivity accepts.
 */
package app.chat.reply

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import analytics.EventTracker
import lifecycle.ActivityTracker
import app.ads.gate.VipManager
import app.ime.hideKeyboard
import app.prefs.MessagePrefs
import app.ui.getFormattedString
import launcher.CoroutineLauncher
import app.ui.showToast
import app.ui.showToastMessage
import app.voice.AppScopes
import com.drake.brv.utils.bindingAdapter
import chat.storage.ConvDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.chat.message.AnsModel
import mivatia.ai.R
import mivatia.ai.MivaTiaApplication
import mivatia.ai.arch.db.entity.ConvSessionEntity
import mivatia.ai.arch.net.chat.error.RequestLimitException
import mivatia.ai.arch.net.chat.error.RewardLimitException
import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.ui.dialog.GetMoreDialog
import mivatia.ai.ui.dialog.UnlockModelDialog
import mivatia.ai.ui.home.ChatGuard
import mivatia.ai.ui.home.ChatHelper
import mivatia.ai.ui.views.fade.ChatRecyclerView

class AnswerActions(
    val lifecycleScope: LifecycleCoroutineScope
) {

    val lastMessageId = -1L

    /**
     * A RequestLimitException always opens the ad dialog. A RewardLimitException opens the VIP
     * dialog only for a non-VIP user with a live activity. Any other exception is ignored here.
     */
    fun onRequestError(roleInfo: RoleInfo, answer: AnsModel, chatList: RecyclerView, e: Exception) {
        when (e) {
            is RequestLimitException -> {
                lifecycleScope.launch {
                    ShowAdDialogAction(roleInfo, answer, chatList, this@AnswerActions).show()
                }
            }
            is RewardLimitException -> {
                if (!VipManager.isVip()) {
                    val activity = ActivityTracker.currentActivity?.get() as Activity?
                    val liveActivity = CoroutineLauncher.validActivity(activity)
                    if (liveActivity != null) {
                        lifecycleScope.launch {
                            ShowVipDialogAction(
                                liveActivity,
                                roleInfo,
                                answer,
                                chatList,
                                this@AnswerActions
                            ).show()
                        }
                    }
                }
            }
        }
    }

    fun onAnswerAction(
        chatList: RecyclerView, roleInfo: RoleInfo, answer: AnsModel, replay: Boolean
    ) {
        // For a non-VIP user, flag 1025 shows the unlock dialog and returns, so none of the
        // branches below run; for a VIP user it falls through to the recover branch.
        if (answer.data.flag == 1025 && !VipManager.isVip()) {
            val activity = ActivityTracker.currentActivity?.get() as Activity?
            val liveActivity = CoroutineLauncher.validActivity(activity)
            if (liveActivity != null) {
                lifecycleScope.launch {
                    liveActivity.hideKeyboard()
                    UnlockModelDialog(
                        liveActivity,
                        roleInfo.roleId,
                        UnlockModelCallback(answer, chatList)
                    ).show()
                    EventTracker.trackEventChecked("model_switch_pro_alert_pv", null)
                }
            }
            return
        }

        val entity = answer.data
        when {
            entity.flag == 513 -> {
                lifecycleScope.launch(Dispatchers.IO) {
                    // Clears the flag again after ten minutes
                    delay(600000L)
                    // Once the wait ends, the flag is cleared and the row is written back through
                    // ConvDao. Only then is the guard released and the input recovered.
                    answer.data.flag = 0
                    ConvDao.getInstance().insertConv(answer.data)
                    ChatGuard.isGenerating.set(false)
                    withContext(Dispatchers.Main) {
                        chatList.post { recoverInputState(chatList) }
                    }
                }
            }
            // These flags recover input even when replay is true. Flag 257 does so only for
            // non-VIP users, so a VIP answer with 257 goes on to the replay or else branch.
            entity.flag == 3 || entity.flag == 1025 || (entity.flag == 257 && !VipManager.isVip()) -> {
                lifecycleScope.launch {
                    chatList.post { recoverInputState(chatList) }
                }
            }
            // Instead of recovering input here, a replayed answer refreshes the list through
            // loadHistory with this answer's id.
            replay -> {
                loadHistory(roleInfo, chatList, entity.id)
            }
            else -> {
                lifecycleScope.launch(Dispatchers.Main) {
                    chatList.post { recoverInputState(chatList) }
                }
            }
        }
    }

    /**
     * Returns true only when a regeneration launch was started. False covers the quota dialog, the
     * busy and rate-limit toasts, and a list with no session tag.
     */
    fun regenerate(
        roleInfo: RoleInfo,
        pageFrom: ChatHelper.PageFrom,
        chatList: ChatRecyclerView,
        answer: AnsModel,
        position: Int,
        isSdk: Boolean,
        inputType: ChatHelper.InputType
    ): Boolean {
        val roleId = roleInfo.roleId
        // An answer in state 1 is not counted. It skips the quota check and passes 1 to
        // RegenerateCallback instead of 0.
        val noCount = answer.data.state == 1

        // The remaining count defaults to 3 when unset. At 0 or below, a counted regeneration by a
        // non-VIP user shows GetMoreDialog instead.
        if (!noCount && !VipManager.isVip() &&
            MessagePrefs.store.getInt("regenerateCount", 3) <= 0
        ) {
            val activity = ActivityTracker.currentActivity?.get() as Activity?
            val context: Context = CoroutineLauncher.validActivity(activity) ?: MivaTiaApplication.appContext
            GetMoreDialog(context, roleId, GetMoreDialog.From.REGENERATE).show()
            return false
        }
        // A reply still in progress is checked before the rate limit, so a busy guard shows only
        // the not-ready toast.
        if (ChatGuard.isGenerating.get()) {
            val content = getFormattedString(R.string.ai_is_not_ready_tips, roleInfo.name)
            showToastMessage(content)
        } else if (ChatGuard.timestamps.isRateLimited()) {
            showToast(R.string.fast_notify)
            EventTracker.trackEventChecked("chat_frequently_toast_show", null)
        } else {
            ChatGuard.markLaunched()
            // The question's session entity comes from a view tag on the list; without it nothing
            // is launched.
            val question = chatList.getTag(R.id.tag_conv_session_entity) as ConvSessionEntity?
            if (question != null) {
                val qId = question.id

                val adapter = chatList.bindingAdapter

                val list = adapter.models
                // The row is reset to state 2 with flag 0 only when the adapter's models are a
                // mutable list, and the change is posted to the view's queue.
                if (list is MutableList<*>) {
                    answer.data.state = 2
                    answer.data.flag = 0

                    chatList.post { adapter.notifyItemChanged(position) }
                }

                // The launcher runs in AppScopes.appScope rather than the lifecycle scope. Its
                // completion, normal or cancelled, hands the count mode to RegenerateCallback.
                AppScopes.appScope.launch {
                    ChatStartLauncher(
                        roleInfo,
                        answer,
                        qId,
                        this@AnswerActions,
                        pageFrom,
                        inputType,
                        chatList,
                        "regenerate",
                        isSdk
                    ).launch()
                }.invokeOnCompletion(RegenerateCallback(answer, if (noCount) 1 else 0))
                return true
            }
        }
        return false
    }

    /**
     * The reply is over: the reply guard is released and the list is rebound, so the answer rows
     * leave their generating state and the input may send again.
     */
    fun recoverInputState(chatList: RecyclerView) {
        ChatGuard.isGenerating.set(false)
        chatList.adapter?.notifyDataSetChanged()
    }

    fun loadHistory(roleInfo: RoleInfo, chatList: RecyclerView, answerId: Long) {
        lifecycleScope.launch(Dispatchers.Main) {
            ChatListFeedbackRefresher(chatList, this@AnswerActions, answerId, roleInfo).refresh()
        }
    }
}
