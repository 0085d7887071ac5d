/*
 * Runs the chat screen for one stored session. onCreate reads a ConvSessionEntity from the
 * "session_id" extra and finishes at once if its id or roleId is missing; otherwise it wires the
 * input bar and both lists, then starts background loads for messages and the role. Typed, spoken
 * and sample text all go through sendText, which refuses while the shared sending flag is set or
 * when a paid role has no usage left for a non-VIP user, then hands the text to SendMessageLambda
 * on the background dispatcher. Helper classes receive this activity and work through its public
 * fields and companion functions; resetSession clears the sending flag and starts
 * StopRequestCoroutine.
 */
package mivatia.ai.ui.chat

import analytics.EventTracker
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.BundleCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ads.logging.ClickGuard
import com.drake.brv.BindingAdapter
import com.zackratos.ultimatebarx.ultimatebarx.navigationBar
import com.zackratos.ultimatebarx.ultimatebarx.statusBar
import chat.storage.ConvDao
import chat.storage.SessionDao
import lazyutil.LazyFactory
import context.VipNavigator as AppHelper
import app.ime.hideKeyboard
import app.ime.isImeVisible
import java.util.concurrent.atomic.AtomicBoolean
import pending.PendingAction
import app.prefs.ExtendAskPrefs
import app.prefs.UserPrefs
import mivatia.ai.arch.net.role.RoleInfo.Companion.defaultRole
import app.voice.AppScopes
import app.voice.RunnableInvokeCoroutine
import app.sdk.SdkManager
import app.bootstrap.SortComparator
import style.DialogStyle
import launcher.CoroutineLauncher
import app.coroutine.core.AppDispatchers
import app.ui.UiUtils
import app.ui.ViewUtils
import app.ads.gate.VipManager
import mivatia.ai.R
import mivatia.ai.arch.db.entity.ConvSessionEntity
import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.arch.net.role.MoreExampleQuestion
import kotlinx.coroutines.launch
import mivatia.ai.base.dialog.SimpleNoTitleDialog
import mivatia.ai.databinding.ActivityChatDetailBinding
import mivatia.ai.databinding.ChatTextEditGroupBinding
import mivatia.ai.ui.chat.base.ChatAdActivity
import mivatia.ai.ui.dialog.UsageRemainDialog
import mivatia.ai.ui.views.ime.setWindowSoftInput

class ChatDetailActivity : ChatAdActivity<ActivityChatDetailBinding>(), View.OnClickListener {

    /**
     * Filled in onCreate from the intent; a null value or one without an id makes the activity
     * finish.
     */
    var session: ConvSessionEntity? = null
    var sessionId = -1L
    /**
     * Holds the session's roleId, not a separate type; -1 means onCreate finishes the activity.
     */
    var sessionType = -1
    /**
     * Starts as the default role; getRoleId, consumeQuota, sendText and the samples dialog read
     * its roleId, paid and systemPrompt.
     */
    var roleInfo: RoleInfo = RoleInfo.defaultRole()

    /** The chat's role (same as [roleInfo]), as the screen's helpers read it. */
    val role: RoleInfo
        get() = roleInfo

    /**
     * Passed as the item list of recyclerView2 in onCreate.
     */
    val items: ArrayList<Any> = arrayListOf()

    val chatRepo = ConvDao.getInstance()

    /** Scores how the user uses the sample prompts (ChatItemBinder adjusts it on a sample tap). */
    val evaluator = ChatEvaluator()

    /** The app's role repository (role and role-config caches). */
    val roleRepository: app.roles.RoleRepository get() = app.roles.RoleRepository
    val configRepo = SessionDao.getInstance()

    /**
     * Reset to 0 in onCreate and reported as the ad count by getAdCnt.
     */
    var pageState = 0

    override fun getAdCnt() = pageState

    override fun getRoleId() = roleInfo.roleId


    /**
     * True while a reply is in flight: sendMessage sets it, resetSession clears it, and sendText
     * refuses to send while it is set. It is atomic because background coroutines read and write
     * it.
     */
    val sending = AtomicBoolean(false)

    /**
     * [sending] under the name that the voice task (ChatDetailActionTask) and the sample rows read
     * it by: while a reply is in flight, Talk only keeps the voice panel and a sample is refused.
     */
    val isVoiceMode: AtomicBoolean get() = sending

    // Action postponed until the soft keyboard has been hidden
    var resendRunnable: PendingAction? = null
    /**
     * registerForActivityResult must run before the activity is started, so the launchers are
     * field initializers; results go to ChatResultCallback case 0.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(),
        ChatResultCallback(this, 0))
    /**
     * Built lazily through LazyProviders case 1, on first access.
     */
    val recordingLauncher by LazyFactory.create(LazyProviders(this, 1))
    /**
     * Results go to ChatResultCallback case 1.
     */
    val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        ChatResultCallback(this, 1))
    /**
     * Built lazily through LazyProviders case 0, on first access.
     */
    val voiceRequester by LazyFactory.create(LazyProviders(this, 0))

    /** The role's sample questions (RoleInfoBinder fills them); a tapped question is sent like a typed sample. */
    val samplesDialog: SamplesDialog by lazy {
        // The callback casts its item to MoreExampleQuestion, so any other item type throws a
        // ClassCastException. The question is then sent with the "samplequestions" label.
        SamplesDialog(this) { question ->
            lifecycleScope.launch {
                sendText(binding.chatInputView.voiceMode, (question as MoreExampleQuestion).question, "samplequestions", roleInfo.systemPrompt)
            }
        }
    }

    var lastTime = 0L

    /** Id of the running reply request (ApiClient.pendingTracks key), as the reply callback's onTick reports it; -1 when none. */
    @Volatile
    var requestId = -1L
    override fun onClick(v: View) {
        // Drops a second tap that comes too soon after the previous one.
        if (ClickGuard.isFastClick(v)) return
        when (v.id) {
            R.id.back -> {
                handleBackPressed()
            }

            R.id.counts_group -> {
                EventTracker.trackEvent("message_count_click", mapOf("from" to "chat"))
                // The remaining usage is read back from the counter text. Empty or non-numeric
                // text counts as 0: "12" opens the usage dialog, while "" or "0" goes to
                // onQuotaExhausted.
                val count: String = binding.textView.text.toString().trim()
                val total = count.toIntOrNull() ?: 0
                if (total == 0) {
                    onQuotaExhausted()
                } else {
                    val dialog = UsageRemainDialog(this, count, roleInfo.roleId)
                    dialog.show()
                }
            }
            R.id.share -> {
                EventTracker.trackSingle("chat_shortcut_share", "role", roleInfo.roleId.toString())
                try {
                    // The share task is launched in AppScopes.global rather than lifecycleScope.
                    val shareAction = ChatDetailActionTask(this, 1)
                    CoroutineLauncher.launch(AppScopes.global, AppDispatchers.background, null, RunnableInvokeCoroutine(shareAction), 2)
                } catch (e: Exception) {
                    UiUtils.showToast(R.string.share_error)
                }
            }
            R.id.iv_clean -> {
                EventTracker.trackEvent("chat_historyclear_click", null)
                // Asks before clearing the history: the positive button runs
                // ChatActionClickListener case 1, and the negative one runs DialogClickListener
                // case 0 on this dialog.
                val dialog = SimpleNoTitleDialog(this, DialogStyle.PLAIN)
                dialog.titleRes = R.string.delete_message_dialog_info
                dialog.positiveTextRes = R.string.sure
                dialog.negativeTextRes = R.string.negative
                dialog.positiveListener = ChatActionClickListener(this, 1)
                dialog.negativeListener = DialogClickListener(dialog, 0)
                dialog.show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBar(ChatDetailBarLambda(this, 0))
        navigationBar(ChatDetailBarLambda(this, 1))
        val extras = intent.extras
        session = if (extras != null) {
            // On API 33 and up the typed getter is used; older versions use the untyped getter
            // with a safe cast, so an extra of another type yields null.
            if (Build.VERSION.SDK_INT >= 33) {
                BundleCompat.getParcelable(extras, "session_id", ConvSessionEntity::class.java)
            } else {
                extras.getParcelable<Parcelable>("session_id") as? ConvSessionEntity
            }
        } else {
            null
        }
        sessionId = session?.id ?: -1
        sessionType = session?.roleId ?: -1
        // Returning before the binding is set up means none of the listeners or loads start for an
        // unusable intent.
        if (sessionId == -1L || sessionType == -1) {
            finish()
            return
        }
        pageState = 0
        EventTracker.trackSingle("chat_page_pv", "role", sessionType.toString())
        AppHelper.getInstance(this, packageName)
        binding.apply {
            val vipObserver = ChatDetailVipLambda(this, this@ChatDetailActivity)
            // The observer is tied to this activity's lifecycle, so it stops receiving VIP updates
            // once the activity is destroyed.
            VipManager.vipData.observe(this@ChatDetailActivity) { vipObserver(it) }

            chatInputView.callback = InputCallback(this@ChatDetailActivity)
            // Keeps the input bar above the soft keyboard
            this@ChatDetailActivity.setWindowSoftInput(
                chatInputView,
                chatInputView.parent as? View,
                null,
                0,
                true,
                ChatDetailVipLambda(this@ChatDetailActivity, this)
            )
            root.setOnTouchListener(com.google.android.material.textfield.h_2(this@ChatDetailActivity, 1))

            com.facebook.share.internal.d.o0(recyclerView, 0, 14)
            val demoAdapter: BindingAdapter = com.facebook.share.internal.d.H0(recyclerView, BindingAdapterSetup(this@ChatDetailActivity, this, 0))
            // Suggested follow-up questions, with their stored usage counts
            val extendItems = ArrayList<TypedQuestionItem>()
            val extendKeys = arrayOf("tellmemore", "continue", "othersolutions", "howtodoit", "why")
            for (i in 0 until 5) {
                val title = getString(resources.getIdentifier("extend_$i", "string", packageName))
                val usedCount = ExtendAskPrefs.store.getInt("extend_${i}_count", 0)
                extendItems.add(TypedQuestionItem(i, usedCount, title, extendKeys[i]))
            }
            // The suggestions are ordered by SortComparator(23) before they are handed to the
            // first list.
            demoAdapter.r(extendItems.sortedWith(SortComparator(23)))

            ViewUtils.configure(recyclerView2, 5)
            com.facebook.share.internal.d.H0(recyclerView2, BindingAdapterSetup(this@ChatDetailActivity, this, 1)).r(items)
            // Stored messages are loaded on the background dispatcher within lifecycleScope.
            CoroutineLauncher.launch(lifecycleScope, AppDispatchers.background, null, { LoadMessagesCoroutine(this@ChatDetailActivity, this@apply).run() }, 2)
            // Shows the stored usage count right away.
            updateCounts(textView, UserPrefs.getUsage())
            CoroutineLauncher.launch(lifecycleScope, AppDispatchers.background, null, DelayedRoleLoader(this@ChatDetailActivity), 2)
            frameLayout.setOnClickListener(this@ChatDetailActivity)
            // The stop control runs ChatActionClickListener case 0.
            stopView.stopLayout.setOnClickListener(ChatActionClickListener(this@ChatDetailActivity, 0))
            imageView.setOnClickListener(this@ChatDetailActivity)
            imageView4.setOnClickListener(this@ChatDetailActivity)
            imageView3.setOnClickListener(this@ChatDetailActivity)
            // Binds the role to the screen; no dispatcher is given, unlike the two background
            // loads above.
            CoroutineLauncher.launch(lifecycleScope, null, null, RoleInfoBinder(this@ChatDetailActivity), 3)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Shutting down, stopping and clearing the instance happen under the manager's lock, so
        // they run together with respect to other code that locks it.
        SdkManager.instance?.let { manager ->
            synchronized(manager) {
                manager.tracker.shutdown()
                manager.tracker.stop()
                SdkManager.instance = null
            }
        }
        resetSession()
    }

    /**
     * Clears the in-flight flag, stops the tracker if one is still set, and starts
     * StopRequestCoroutine on AppScopes.global with the background dispatcher.
     */
    fun resetSession() {
        sending.set(false)
        SdkManager.instance?.tracker?.stop()
        CoroutineLauncher.launch(AppScopes.global, AppDispatchers.background, null, { StopRequestCoroutine(this@ChatDetailActivity).run() }, 2)
    }

    /**
     * If the keyboard is showing, the action is not run here. It is stored in resendRunnable with
     * the current time, and the keyboard is hidden. Otherwise it runs immediately on the caller's
     * thread.
     */
    fun runWithPermission(action: ChatDetailActionTask) {
        if (isImeVisible(this)) {
            resendRunnable = PendingAction(System.currentTimeMillis(), action)
            hideKeyboard(this)
        } else {
            action.run()
        }
    }

    /**
     * Hiding uses INVISIBLE, so the view keeps its space, and it resets the tag to "".
     */
    fun hidePlaceholder() {
        binding.stopView.root.apply {
            setTag("")
            visibility = View.INVISIBLE
        }
    }

    fun showPlaceholder(tag: String) {
        binding.stopView.root.apply {
            setTag(tag)
            visibility = View.VISIBLE
        }
    }

    /**
     * Checks run in order: busy flag, then quota. For example, a paid role with usage 0 and no VIP
     * ends in onQuotaExhausted, while a free role with usage 0 proceeds. Only then are the
     * keyboard and edit field cleared and the message handed off. The sending flag is not set
     * here.
     */
    suspend fun sendText(isSpeech: Boolean, content: String, extra: String, source: String) {
        if (sending.get()) {
            UiUtils.showToast(R.string.waiting_reply)
            return
        }
        val isFree = !roleInfo.paid
        val isVip = VipManager.isVip()
        if (!isFree && UserPrefs.getUsage() == 0 && !isVip) {
            onQuotaExhausted()
            return
        }
        hideKeyboard(this)
        val editGroup: ChatTextEditGroupBinding = binding.chatInputView.textPanel.binding
        editGroup.secondaryEdit.clearFocus()
        editGroup.secondaryEdit.setText("")
        binding.imageView3.visibility = View.VISIBLE
        val adapter: BindingAdapter = com.facebook.share.internal.d.S(binding.recyclerView2)
        adapter.d(false)
        val tag = if (isSpeech) "chat_speech" else "chat_text"
        // Suspends until SendMessageLambda has finished on the background dispatcher.
        CoroutineLauncher.withContext(
            SendMessageLambda(this, content, source, binding.recyclerView2, isSpeech, tag, extra),
            AppDispatchers.background
        )
    }


    /** Sends [text] typed or picked by the user; [fromSample] marks a sample question. */
    fun sendUserQuery(text: String, fromSample: Boolean) {
        // Launched on lifecycleScope; the label is "samplequestions" for samples and "input"
        // otherwise.
        lifecycleScope.launch {
            sendText(binding.chatInputView.voiceMode, text, if (fromSample) "samplequestions" else "input", roleInfo.systemPrompt)
        }
    }

    /**
     * Posts the counter update to the UI thread, so callers on background threads can use it.
     */
    fun updateCounts(usageText: AppCompatTextView, usage: Int) {
        runOnUiThread(androidx.profileinstaller.a(usageText, usage, this, 7))
    }

    fun onQuotaExhausted() {
        val root: View = binding.root
        hideKeyboard(this)
        // Posted to the root view, so the task runs on a later pass of the UI thread, after the
        // keyboard-hide request.
        root.post(ChatDetailActionTask(this, 2))
    }

    fun setDemoVisible(
        allowDemoMode: Boolean,
        demoVisibleState: Boolean,
        bubbleVisibleState: Boolean
    ) {
        // The first list is visible only when demo mode is allowed, the demo state is on and no
        // bubble is shown. For example, (true, true, false) gives VISIBLE, and (true, true, true)
        // gives INVISIBLE.
        val targetVisibility = if (bubbleVisibleState || !allowDemoMode || !demoVisibleState) View.INVISIBLE else View.VISIBLE
        binding.recyclerView.visibility = targetVisibility
    }

    companion object {
        @JvmField
        val DEFAULT_AD_COUNT = 0

        @JvmStatic
        fun consumeQuota(activity: ChatDetailActivity): Int {
            if (activity.roleInfo.paid) {
                UserPrefs.setUsage(UserPrefs.getUsage() - 1)
            }
            return UserPrefs.getUsage()
        }

        @JvmStatic
        fun getBinding(activity: ChatDetailActivity): ActivityChatDetailBinding {
            return activity.binding
        }

        @JvmStatic
        suspend fun sendMessage(
            activity: ChatDetailActivity,
            isPre: Boolean,
            method: Int,
            responseRecycler: RecyclerView
        ) {
            val tag = if (isPre) "chat_speech" else "chat_text"
            activity.sending.set(true)
            CoroutineLauncher.withContext(
                { PresetQuestionSender(activity, method, tag, isPre, responseRecycler).send() },
                AppDispatchers.background
            )
        }

        @JvmStatic
        fun showPlaceholder(activity: ChatDetailActivity, tag: String) {
            activity.showPlaceholder(tag)
        }
    }
}
