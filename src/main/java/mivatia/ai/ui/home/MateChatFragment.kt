/*
 * Shows one role's chat list inside a host fragment or activity and carries out the ChatActions
 * requests that host sends: send, reset, clear, memory, persona, saved sessions and report.
 * onCreate builds a ChatListBinder from the role and optional session in the arguments, then
 * setHistory loads that session's stored messages into the recycler view and tells the host
 * whether any exist. Config-screen results come back through the launcher and either reload a
 * session or pass a role config up to the host. Host callbacks are looked up on the parent
 * fragment, then the grandparent fragment, then the activity, and view work is skipped whenever
 * _binding is null.
 */
package mivatia.ai.ui.home

import analytics.EventTracker
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.BundleCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.drake.brv.BindingAdapter
import com.facebook.share.internal.d
import launcher.CoroutineLauncher
import chat.storage.ConvDao
import image.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.conversation.db.LogUtils
import app.login.AuthManager
import app.context.NavigationEventHelper
import app.prefs.UserPrefs
import app.chat.message.AnsModel
import app.chat.message.AskModel
import app.ui.UiUtils
import app.ui.setMargins
import mivatia.ai.R
import mivatia.ai.arch.db.entity.ConvSessionEntity
import mivatia.ai.arch.db.entity.RoleConfigEntity
import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.databinding.FragmentMateChatBinding
import mivatia.ai.ui.chat.ChatDetailNewActivity
import mivatia.ai.ui.chat.base.ChatAdFragment
import mivatia.ai.ui.chat.config.RoleConfigActivity
import mivatia.ai.ui.role.report.ReportActivity
import kotlin.math.abs

/**
 * Also serves as the touch listener of its own chat list, so short taps can be passed up to a
 * TapListener host.
 */
class MateChatFragment : ChatAdFragment<FragmentMateChatBinding>(), ChatActions, View.OnTouchListener {

    companion object {
        private const val ARG_ROLE = "arg_role"
        private const val ARG_SESSION_ENTITY = "arg_session_entity"

        /** The config screen's result for [fragment], as its launcher handles it. */
        @JvmStatic
        fun handleActivityResult(fragment: MateChatFragment, result: androidx.activity.result.ActivityResult) {
            fragment.onLauncherResult(result)
        }
    }

    /**
     * Kept so that update(bottom, top) can cancel a running padding animation before it starts a
     * new one.
     */
    private var mAnimator: ValueAnimator? = null

    private var mAdCnt: Int = 0

    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires.
     * memory, persona and showSaved all launch through it.
     */
    private val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onLauncherResult(it) }

    /** The [launcher]'s result (also reached through [handleActivityResult]). */
    internal fun onLauncherResult(it: androidx.activity.result.ActivityResult) {
            if (it.resultCode == Activity.RESULT_OK) {
                val data = it.data ?: return
                // A missing extra defaults to 2, so a result that carries no type is handled as a
                // session result.
                val configType = data.getIntExtra("return_from_config_type", 2)
                if (configType == 2) {
                    val newChatEntity =
                        data.extras?.parcelableCompat<ConvSessionEntity>("new_chat_session")
                    // setHistory suspends, so it runs in a coroutine. A missing entity reloads an
                    // empty chat.
                    launch {
                        setHistory(newChatEntity)
                    }
                } else {
                    val role = data.extras?.parcelableCompat<RoleConfigEntity>("return_from_config_role")
                    // Every other type passes the returned role config up to the host, even when
                    // it is null.
                    findParent<ChatHostCallbacks>()?.updateRoleConfig(role)
                }
            }
        }

    lateinit var chatHelper: ChatListBinder

    /**
     * The session being shown. It starts from the arguments, setHistory replaces it, and showSaved
     * and the list's view tag both read it.
     */
    private var sessionEntitySpecific: ConvSessionEntity? = null

    /**
     * Read when the fragment is constructed, then read again each time the signed-in user's data
     * changes (see onViewCreate).
     */
    var enableNsfw = UserPrefs.store.getBoolean("pref_enable_nsfw", false)

    val currentRoleId: Int
        get() = chatHelper.role.roleId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val roleInfo = arguments?.parcelableCompat<RoleInfo>(ARG_ROLE)!!
        val sessionEntity = arguments?.parcelableCompat<ConvSessionEntity>(ARG_SESSION_ENTITY)
        sessionEntitySpecific = sessionEntity
        // Falls back to UNKNOWN when no ancestor provides a PageFromProvider.
        val pageFrom = findParent<PageFromProvider>()?.pageFrom ?: ChatHelper.PageFrom.UNKNOWN
        chatHelper = ChatListBinder(roleInfo, pageFrom, this, lifecycleScope)
        // Each time the binder reports completion, the host learns whether this role now has
        // messages.
        chatHelper.onCompleted = {
            findParent<ChatHostCallbacks>()?.updateCharInfo(chatHelper.role.roleId, hasHistoryMessages())
        }
        // Waits until the fragment is resumed to preload an ad, and only then loads the argument
        // session. So the first history load follows the preload.
        lifecycleScope.launch {
            withResumed {
                NavigationEventHelper.getInstance().preloadDefaultAd()
            }
            setHistory(sessionEntitySpecific)
        }
    }

    override fun onViewCreate(binding: FragmentMateChatBinding, savedInstanceState: Bundle?) {
        binding.chatRecyclerView.setOnTouchListener(this)
        // Puts the session on the list view under a tag id, so code that holds only the view can
        // read it. setHistory keeps this tag up to date.
        binding.chatRecyclerView.setTag(
            R.id.tag_conv_session_entity, sessionEntitySpecific
        )
        AuthManager.userData.observe(viewLifecycleOwner) {
            enableNsfw = UserPrefs.store.getBoolean("pref_enable_nsfw", false)
        }
        // Applies the role again now that a binding exists, because setupRole skips the background
        // image when there is no view.
        setupRole(chatHelper.role)
        UserPrefs.vipLiveAlias.observe(viewLifecycleOwner) {
            // Rebinds every row each time this preference LiveData emits.
            binding.chatRecyclerView.adapter?.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        val currentBinding = _binding
        if (currentBinding != null) {
            // With no ChatHostCallbacks ancestor, no insets are applied.
            val host = findParent<ChatHostCallbacks>() ?: return
            val bottomInset = host.getBottomInset()
            val detailHost = findParent<ChatDetailHost>()
            // The mask top margin is only available when the detail host is ChatDetailNewActivity;
            // any other detail host gives none.
            update(bottomInset, (detailHost as? ChatDetailNewActivity)?.maskTopMargin)
        }
    }

    override fun onPause() {
        super.onPause()
        LogUtils.d(this, "onPause")
        val binding = _binding
        if (binding != null) {
            val adapter = binding.chatRecyclerView.adapter as? BindingAdapter
            adapter?.e(false)
        }
        PreviewPlayer.ttsManager?.stop()
        PreviewPlayer.release()
    }

    /**
     * Tap detection. ACTION_DOWN stores the time and position as view tags. A move of more than 20
     * px on either axis sets the stored time to 0. ACTION_UP within 500 ms of a nonzero down time
     * calls onTap and consumes the event. Example: down at 1000 ms and up at 1300 ms gives 300 <
     * 500, which is a tap. After a 25 px move the time is 0, so the difference is the full clock
     * value and no tap fires. Every other case returns false, so the list keeps scrolling.
     */
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                view.setTag(R.id.view_tag_touch_down_time, System.currentTimeMillis())
                view.setTag(R.id.view_tag_touch_down_x, motionEvent.x)
                view.setTag(R.id.view_tag_touch_down_y, motionEvent.y)
            }

            MotionEvent.ACTION_UP -> {
                val currentTime = System.currentTimeMillis()
                // A missing tag reads as 0, which makes the difference huge, so no tap is
                // reported.
                val downTime = view.getTag(R.id.view_tag_touch_down_time) as? Long ?: 0L
                if (currentTime - downTime < 500) {
                    findParent<TapListener>()?.onTap()
                    return true
                }
            }

            MotionEvent.ACTION_MOVE -> {
                val downX = view.getTag(R.id.view_tag_touch_down_x) as? Float ?: 0f
                val downY = view.getTag(R.id.view_tag_touch_down_y) as? Float ?: 0f
                // Moving too far cancels the pending tap
                if (abs(motionEvent.x - downX) > 20 || abs(motionEvent.y - downY) > 20) {
                    view.setTag(R.id.view_tag_touch_down_time, 0L)
                }
            }
        }

        return false
    }

    override fun sendText(text: String, pageFrom: ChatHelper.PageFrom, inputType: ChatHelper.InputType): Boolean {
        val binding = _binding
        // Short-circuits: with no view, nothing is sent, false is returned and the host is not
        // told.
        val sent = binding != null && chatHelper.sendText(binding.chatRecyclerView, text, pageFrom, inputType)
        if (sent) {
            findParent<ChatHostCallbacks>()?.updateCharInfo(chatHelper.role.roleId, true)
        }
        return sent
    }

    /**
     * Returns the content of the first AnsModel with state 0 in the lookup's order. It falls back
     * to the role's first message when there is no view, no such answer, or the lookup throws.
     */
    override fun findLastGptMsg(): String {
        val lastAnswer = try {
            _binding?.chatRecyclerView?.let { d.Z(it) }?.firstOrNull { it is AnsModel && it.data.state == 0 }
        } catch (e: Exception) {
            LogUtils.e(this, "findLastGptMsg")
            null
        }
        return if (lastAnswer is AnsModel) {
            lastAnswer.data.content
        } else {
            chatHelper.role.firstMessage
        }
    }

    override fun getAdCnt(): Int = mAdCnt

    override fun getMessageCnt(): Int {
        val adapter = _binding?.chatRecyclerView?.adapter as? BindingAdapter
        // Counts only AskModel entries. Returns 0 when there is no binding or the adapter is not a
        // BindingAdapter.
        val models = adapter?.r ?: return 0
        return models.filterIsInstance<AskModel>().size
    }

    override fun getRoleId(): Int = chatHelper.role.roleId

    override fun clearHistory() {
        // Clearing means showing no session. setHistory(null) submits an empty list and reports to
        // the host that there are no messages.
        launch {
            setHistory(null)
        }
    }

    /**
     * memory and persona both open the role config intent and differ only in the type argument: 0
     * here, 1 in persona. The result returns through onLauncherResult.
     */
    override fun memory() {
        val context = context ?: return
        val intent = NavigationEventHelper.createRoleConfigIntent(context, 0, chatHelper.role)
        launcher.launch(intent)
    }

    override fun persona() {
        val context = context ?: return
        val intent = NavigationEventHelper.createRoleConfigIntent(context, 1, chatHelper.role)
        launcher.launch(intent)
    }

    override fun saveReset(): Boolean {
        var didReset = false
        // A reset starts only when no reply is being generated and the list has messages. The true
        // result means the coroutine was started, not that the reset has finished.
        if (!ChatGuard.isGenerating.get() && hasHistoryMessages()) {
            launch {
                MateChatBindingLambda(this@MateChatFragment).invoke()
            }
            didReset = true
        }
        return didReset
    }

    override fun showSaved() {
        val context = context ?: return
        // Sends config type 2, the value onLauncherResult checks for a session result. When no
        // session is shown, a new entity built from the current role's id and type is sent
        // instead.
        val intent = Intent(context, RoleConfigActivity::class.java)
            .putExtra("extra_config_type", 2)
            .putExtra(
                "extra_conv_info", sessionEntitySpecific
                    ?: ConvSessionEntity(roleId = chatHelper.role.roleId, roleType = chatHelper.role.type)
            )
        launcher.launch(intent)
    }

    fun update(role: RoleInfo) {
        setupRole(role)
        LogUtils.d(this, "update ${role.name}")
    }

    private fun setupRole(role: RoleInfo) {
        // The role is set before any early return, so the binder switches roles even without an
        // activity or view. Only loading the background image needs both.
        chatHelper.role = role
        val activity = CoroutineLauncher.validActivity(activity) ?: return
        val binding = _binding ?: return
        val backgroundUrl = role.backgroundImage
        val imageView = binding.imageView
        ImageLoader.load(backgroundUrl, imageView, activity)
    }

    /**
     * Loads the session's stored messages on the caller's dispatcher and repairs an unfinished
     * first entry. Then, on the main thread once resumed, it submits the list, updates the intro
     * and loading rows, and tells the host whether messages exist.
     */
    internal suspend fun setHistory(sessionEntity: ConvSessionEntity?) {
        // Stored even when the view is gone, so a later showSaved or onViewCreate sees the new
        // session.
        this.sessionEntitySpecific = sessionEntity
        val binding = _binding ?: return
        binding.chatRecyclerView.setTag(R.id.tag_conv_session_entity, sessionEntity)
        val historyList = if (sessionEntity != null) {
            ConvDao.getInstance().getAllBySession(sessionEntity.id)
        } else {
            null
        }
        // Only the first returned entry is checked for an unfinished state.
        val latest = historyList?.firstOrNull()
        // A reply left unfinished is marked as failed
        if (latest != null && (latest.state == 2 || latest.flag == 513)) {
            // Clears the shared generating flag so sending works again, then saves the entry with
            // state 1 and flag 0. Empty content is replaced by the app error text so the row is
            // not blank.
            ChatGuard.isGenerating.set(false)
            latest.state = 1
            latest.flag = 0
            val content = latest.content
            latest.content = if (content.isEmpty()) {
                UiUtils.getString2(R.string.app_error_text)
            } else {
                content
            }
            ConvDao.getInstance().insertConv(latest)
        }
        withContext(Dispatchers.Main) {
            // Waits until the fragment is resumed, so the list is not updated while the fragment
            // is paused.
            withResumed {
                val creationTime = sessionEntity?.insertDate ?: System.currentTimeMillis()
                chatHelper.submitMessages(
                    binding.chatRecyclerView,
                    historyList?.map { it.toChatMessage() }?.toMutableList() ?: mutableListOf(),
                    creationTime
                )
                // When there is no session, -1 is used as the tracking id.
                val scrollPosTrackingId = sessionEntity?.id ?: -1L
                chatHelper.updateIntroAndLoading(
                    binding.chatRecyclerView,
                    creationTime,
                    scrollPosTrackingId,
                    !historyList.isNullOrEmpty()
                )
                val parent = findParent<ChatHostCallbacks>()
                if (parent != null) {
                    // Reports messages only when a session exists and the list still has rows
                    // after the submission.
                    val isEmpty = (sessionEntity == null || !hasHistoryMessages())
                    parent.updateCharInfo(chatHelper.role.roleId, !isEmpty)
                }
            }
        }
    }

    /**
     * A null top hides the spacer view; any other value becomes its top margin. The list's bottom
     * padding then animates from its current value to bottom over 200 ms. Example: 0 to 120 passes
     * through the integers in between.
     */
    fun update(bottom: Int, top: Int?) {
        val binding = _binding ?: return
        val mTopPaddingView = binding.firstView
        if (top == null) {
            mTopPaddingView.visibility = View.GONE
        } else {
            mTopPaddingView.setMargins(null, top)
        }
        // Cancelling first stops two animators from writing the padding at once. The new animation
        // starts from wherever the old one stopped.
        mAnimator?.cancel()
        val recyclerView = binding.chatRecyclerView
        val animator = ValueAnimator.ofInt(recyclerView.paddingBottom, bottom).setDuration(200L)
        mAnimator = animator
        animator.addUpdateListener {
            val intValue = it.animatedValue as Int
            recyclerView.setPadding(
                recyclerView.paddingLeft,
                recyclerView.paddingTop,
                recyclerView.paddingRight,
                intValue
            )
        }
        animator.start()
    }

    override fun intercept(block: () -> Unit) {
        val role = chatHelper.role
        // Runs block only when no reply is being generated and the shared timestamps are not rate
        // limited. Otherwise it shows a toast, and the rate-limit case also tracks an event.
        when {
            ChatGuard.isGenerating.get() -> UiUtils.showToastMessage(
                UiUtils.getFormattedString(R.string.roleplay_vm, role.name)
            )

            ChatGuard.timestamps.isRateLimited() -> {
                UiUtils.showToast(R.string.toast_chat_loading_data)
                EventTracker.trackEvent("chat_frequently_toast_show", null)
            }

            else -> block()
        }
    }

    override fun report() {
        // Any exception while building or starting the report screen becomes an error toast.
        try {
            report(chatHelper.role)
        } catch (e: Exception) {
            UiUtils.showToast(R.string.app_error_text)
        }
    }

    private fun report(roleInfo: RoleInfo) {
        val context = context ?: return
        val intentReport = Intent(
            context, ReportActivity::class.java
        ).putExtra("arg_character", roleInfo.roleId)
        context.startActivity(intentReport)
    }

    fun showFullContent() {
        val recyclerView = (_binding ?: return).chatRecyclerView
        recyclerView.scrollListener.animateFade(recyclerView, recyclerView.fadingLeastHeight)
    }

    fun hasHistoryMessages(): Boolean {
        val recyclerView = _binding?.chatRecyclerView
        // A view and an adapter must both exist before the count is checked.
        return recyclerView != null && recyclerView.adapter != null && d.S(recyclerView).i() > 0
    }

    fun toggleClick() {
        val recyclerView = _binding?.chatRecyclerView ?: return
        // When a fading section is showing, animates back to fadingLeastHeight. Otherwise it fades
        // 30% of the inner height. Example: height 1000 with top padding 100 and bottom padding
        // 200 gives (1000 − 100 − 200) × 0.3 = 210.
        if (recyclerView.mFadingEdgeSectionHeight > 0f) {
            recyclerView.scrollListener.animateFade(recyclerView, recyclerView.fadingLeastHeight)
        } else {
            recyclerView.scrollListener.animateFade(
                recyclerView,
                (recyclerView.height - recyclerView.paddingTop - recyclerView.paddingBottom) * 0.3f
            )
        }
    }

    fun scrollToPosition(position: Int) {
        _binding?.chatRecyclerView?.scrollToPosition(position)
    }

    // Looks for the callback on the parent fragment, the grandparent fragment, then the activity
    private inline fun <reified T> findParent(): T? = when {
        // Each branch is an is-check, so the nearest ancestor of type T is returned, or null when
        // none matches.
        parentFragment is T -> parentFragment as? T
        parentFragment?.parentFragment is T -> parentFragment?.parentFragment as? T
        activity is T -> activity as? T
        else -> null
    }
}

/**
 * On API 33 and above, uses BundleCompat's typed getter. Below that, uses the deprecated untyped
 * getter with a safe cast, so a value of the wrong type gives null instead of throwing.
 */
private inline fun <reified T : Parcelable> Bundle.parcelableCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= 33) {
        BundleCompat.getParcelable(this, key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelable<Parcelable>(key) as? T
    }
