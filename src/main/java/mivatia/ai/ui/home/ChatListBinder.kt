package mivatia.ai.ui.home

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.launch
import com.drake.brv.BindingAdapter
import com.facebook.share.internal.d
import mivatia.ai.arch.db.entity.ConvEntity
import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.ui.chat.draw.BindingSetupLambda
import mivatia.ai.ui.chat.ChatRoleCallback
import mivatia.ai.ui.views.fade.ChatRecyclerView
import app.chat.reply.AnswerActions
import app.chat.message.AnsModel
import message.ChatMessage
import app.prefs.AdPrefs as Prefs
import app.ui.TimeFormatter
import app.ui.ViewUtils
import app.ads.gate.VipManager
import app.prefs.PromotePrefs
import app.config2.ModelSwitchStore
import java.util.ArrayList

/**
 * Fills a chat list with past messages, day headers, the role intro and, for users without the
 * ad-free tier, native ad items.
 */
class ChatListBinder(mRole: RoleInfo, val pageFrom: ChatHelper.PageFrom, val lifecycleOwner: LifecycleOwner,
                     val lifecycleCoroutineScope: LifecycleCoroutineScope) {
    var role = mRole
    var onCompleted: (() -> Unit)? = null
    val messageSender: AnswerActions = AnswerActions(lifecycleCoroutineScope)

    companion object{
        // True only when the first AnsModel in the list equals item; any exception while reading
        // the list counts as false.
        fun containsItem(binder: ChatListBinder, recyclerView: ChatRecyclerView, item:Any): Boolean {
            return try {
                val firstAnswer = d.Z(recyclerView)?.firstOrNull {
                    it is AnsModel
                }
                return firstAnswer == item
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * Each insert goes to position 0, so the last one inserted ends up on top: intro answer, then
     * RoleIntro, then ChatRoleCallback. With history the inserts are not animated; without it they
     * are.
     */
    fun updateIntroAndLoading(recyclerView: ChatRecyclerView, iniTimeStamp: Long, lastTimeStamp: Long, hasHistory: Boolean) {
        val bindingAdapter = d.S(recyclerView)
        val introVm = ConvEntity(2, role.type, role.firstMessage, lastTimeStamp, 0, 4, 0L, -1L)
        if (hasHistory) {
            BindingAdapter.b(bindingAdapter, ChatScrollHandler(iniTimeStamp), 2)
            bindingAdapter.a(0, ChatRoleCallback(), false)
            bindingAdapter.a(0, RoleIntro(role.briefIntro), false)
            bindingAdapter.a(0, AnsModel(introVm, -1), false)
        } else {
            BindingAdapter.b(bindingAdapter, ChatScrollHandler(iniTimeStamp), 6)
            bindingAdapter.a(0, ChatRoleCallback(), true)
            // Adds the intro after a short delay unless it is already shown
            recyclerView.postDelayed( {
                val introModel = AnsModel(introVm, -1)
                // Keeps the intro from being added twice if it is already the first answer when
                // the delay ends.
                if (!containsItem(this, recyclerView, introModel)) {
                    bindingAdapter.a(0, RoleIntro(role.briefIntro), true)
                    bindingAdapter.a(0, introModel, true)
                }
            }, 500L)
        }
    }

    /**
     * Sends [text] typed (or spoken) by the user in this chat: with no reply running and the rate
     * limiter free, the question and an empty answer are put at the top of the list and handed to
     * the chat-session sender (LaunchSendChatRequest), which stores them in the list's session and
     * opens one for a role's first message. Returns whether the send started.
     */
    fun sendText(recyclerView: ChatRecyclerView, text: String, pageFrom: ChatHelper.PageFrom, inputType: ChatHelper.InputType): Boolean {
        if (ChatGuard.isGenerating.get()) {
            app.ui.showToastMessage(app.ui.getFormattedString(mivatia.ai.R.string.ai_is_not_ready_tips, role.name))
            return false
        }
        if (ChatGuard.timestamps.isRateLimited()) {
            app.ui.showToast(mivatia.ai.R.string.fast_notify)
            return false
        }
        // The session of the shown chat is kept as a view tag on the list; without one the sender
        // gets lastMessageId, which makes it open a session.
        val shown = recyclerView.getTag(mivatia.ai.R.id.tag_conv_session_entity) as mivatia.ai.arch.db.entity.ConvSessionEntity?
        val sessionId = shown?.id ?: messageSender.lastMessageId
        ChatGuard.markLaunched()
        val ask = app.chat.message.AskModel(ConvEntity(1, 0, text, sessionId, 0, 0))
        // The answer is dated one after the question, so it sorts directly below it.
        val answer = AnsModel(ConvEntity(2, 0, "", sessionId, 2, 0, ask.data.insertDate + 1L), 0)
        val adapter = d.S(recyclerView)
        adapter.mutable.add(0, ask)
        adapter.mutable.add(0, answer)
        adapter.notifyItemRangeInserted(0, 2)
        recyclerView.scrollToPosition(0)
        lifecycleCoroutineScope.launch {
            app.chat.reply.LaunchSendChatRequest(
                role, sessionId, ask, answer, messageSender, shown, recyclerView, pageFrom, inputType, "input"
            ).launch()
        }
        return true
    }

    fun submitMessages(recyclerView: ChatRecyclerView, messages: List<ChatMessage>, lastTimeStamp: Long) {
        var staticLastTs = lastTimeStamp
        ViewUtils.initList(recyclerView, 5)
        val bindingAdapter = d.H0(recyclerView, BindingSetupLambda(1, this, recyclerView))
        var vmList = ArrayList<Any>()

        var topDownPos = -1
        // Walking the list backwards while inserting at 0 keeps the original order. topDownPos
        // counts answers from the last message, so the last answer gets 0.
        for (sessionHistory in messages.reversed()) {
            if (sessionHistory is AnsModel) {
                topDownPos += 1
                sessionHistory.topDownPos = topDownPos
            }
            // A day header is inserted before its message, so it lands right after that message.
            // staticLastTs starts at lastTimeStamp, so the last message gets a header only if it
            // is on another day.
            if (!TimeFormatter.isSameDayInZone(sessionHistory.timestamp, staticLastTs)) {
                staticLastTs = sessionHistory.timestamp
                vmList.add(0, ChatScrollHandler(staticLastTs))
            }
            vmList.add(0, sessionHistory)
        }
        // Ads are inserted only for users without the ad-free tier
        if (!VipManager.isVip()) {
            // With the default of 0, every message counts toward ad placement.
            val adStartTime = Prefs.store.getLong("pref_native_ad_start_time", 0L)
            val withAds = ArrayList<Any>()
            val canShowConvAd = PromotePrefs.shouldShowPromote()
            val showAtConv = ModelSwitchStore.getState().config.showAtConv
            var count = 0
            // Counting runs from the last item. Every 30th counted message gets an ad row (ChatMessageItem)
            // placed before it; with 65 counted messages, that is the 30th and 60th from the end.
            for (item in vmList.reversed()) {
                withAds.add(0, item)
                if (item is ChatMessage) {
                    if (item.timestamp >= adStartTime) {
                        count++
                        if (count % 30 == 0) {
                            withAds.add(0, ChatMessageItem(item.id))
                        }
                        // Once, at the counted message that reaches showAtConv
                        if (canShowConvAd && showAtConv == count) {
                            withAds.add(0, ChatHelperListener())
                            PromotePrefs.recordPromoteShown()
                        }
                    }
                }
            }
            vmList = withAds
        }
        bindingAdapter.r(vmList)

    }
}
