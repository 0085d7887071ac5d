package mivatia.ai.ui.chat

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import app.config2.ModelSwitchStore
import app.prefs.ModelPrefs
import app.ui.KeyboardHeightPopup
import app.ui.UiUtils
import app.roles.RoleRepository
import app.voice.SpeechInputManager
import autocreate.AvatarGenerator
import com.bumptech.glide.Glide
import com.zackratos.ultimatebarx.ultimatebarx.navigationBar
import com.zackratos.ultimatebarx.ultimatebarx.statusBar
import data.ChatSessionRepository
import kotlinx.coroutines.launch
import mivatia.ai.R
import mivatia.ai.arch.db.entity.RoleConfigEntity
import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.base.MivaTiaBaseActivity
import mivatia.ai.databinding.ActivityChatNewBinding
import mivatia.ai.ui.chat.input.VoiceRecognizeDialog
import mivatia.ai.ui.home.ChatActions
import mivatia.ai.ui.home.ChatDetailHost
import mivatia.ai.ui.home.ChatHelper
import mivatia.ai.ui.home.ChatHostCallbacks
import mivatia.ai.ui.home.ChatInputController
import mivatia.ai.ui.home.MateChatCompanion
import mivatia.ai.ui.home.MateChatFragment
import mivatia.ai.ui.home.ReportContent
import mivatia.ai.ui.home.VoicePermissionChecker
import java.io.Serializable

/**
 * Chat with one role, outside the Home pager: opened with "role_id" (and "extra_from", the
 * [ChatHelper.PageFrom] it came from) after a role is created, or from role lists. The container
 * holds one [MateChatFragment]; the title bar shows the role (avatar, name, creator, model switch)
 * and the input bar at the bottom sends to that page.
 */
class ChatDetailNewActivity : MivaTiaBaseActivity<ActivityChatNewBinding>(), ChatDetailHost,
    ChatHostCallbacks, ChatActions, ReportContent {

    companion object {
        const val EXTRA_ROLE_ID = "role_id"
        const val EXTRA_FROM = "extra_from"

        /** Shows [role] in the title bar and the input bar of [activity]. */
        @JvmStatic
        fun updateRole(activity: ChatDetailNewActivity, binding: ActivityChatNewBinding, role: RoleInfo) {
            activity.roleInfo = role
            activity.bindRoleInfo(binding, role)
            activity.inputComponent.roleInfo = role
            activity.inputComponent.updateRoleHint(role)
        }
    }

    /** The role of this chat; -1 when the intent carries none. */
    val roleId: Int by lazy { intent.getIntExtra(EXTRA_ROLE_ID, -1) }

    fun roleId(): Int = roleId

    /** The role whose model is switched from the title bar; the same as [roleId]. */
    fun characterId(): Int = roleId

    /** Where the chat was opened from; UNKNOWN when the intent does not say. */
    val pageFrom: ChatHelper.PageFrom by lazy {
        val from: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra(EXTRA_FROM, ChatHelper.PageFrom::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(EXTRA_FROM)
        }
        from as? ChatHelper.PageFrom ?: ChatHelper.PageFrom.UNKNOWN
    }

    /** The role once loaded; null before. */
    var roleInfo: RoleInfo? = null

    /** Generates the avatar of a role that was just auto-created. */
    val avatarGenerator = AvatarGenerator()

    var voiceRecognizeDialog: VoiceRecognizeDialog? = null

    lateinit var inputComponent: ChatInputController

    private val voicePermissionChecker = VoicePermissionChecker(this)

    private val speechListener by lazy { VoiceInputSpeechListener(this) }

    private var keyboardPopup: KeyboardHeightPopup? = null

    /** Top margin for the chat page's mask: the bottom of the title bar. */
    var maskTopMargin: Int = 0
        private set

    /** Height the chat list keeps free at the bottom for the input bar. */
    private var bottomInset: Int = 0

    override fun getBottomInset(): Int = bottomInset

    /** The chat page in the container, if it is there. */
    fun currentChatFragment(): MateChatFragment? =
        supportFragmentManager.findFragmentById(R.id.container) as? MateChatFragment

    val chatFragment: MateChatFragment?
        get() = currentChatFragment()

    /** There is one page only. */
    fun currentPage(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBar(ChatDetailClickHandler(this, 0))
        navigationBar(ChatDetailClickHandler(this, 0))

        // Field names of the binding: imageView2 = iv_back, imageView = iv_avatar,
        // linearLayout2 = ll_text, frameLayout3 = ll_model_switch, constraintLayout = cl_input,
        // frameLayout2 = fl_bottom, constraintLayout2 = title_bar.
        val clickBack = ChatDetailClickHandler(this, 2)
        val clickRole = ChatDetailClickHandler(this, 3)
        val clickModel = ChatDetailClickHandler(this, 4)
        binding.imageView2.setOnClickListener { clickBack(it) }
        binding.imageView.setOnClickListener { clickRole(it) }
        binding.linearLayout2.setOnClickListener { clickRole(it) }
        binding.frameLayout3.setOnClickListener { clickModel(it) }

        inputComponent = ChatInputController(
            pageFrom,
            lifecycleScope,
            this,
            this,
            supportFragmentManager,
            voicePermissionChecker,
            binding.constraintLayout,
            binding.frameLayout2,
        ).apply {
            restoreInputMode()
            // The send button hands the text to this screen's chat page (the first commit's handler).
            onSend = ChatDetailClickHandler(this@ChatDetailNewActivity, 1)
        }

        binding.constraintLayout2.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            maskTopMargin = v.bottom
        }
        binding.constraintLayout.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            bottomInset = v.height + binding.frameLayout2.height
        }

        val modelSwitch = ChatDetailClickHandler(this, 5)
        ModelSwitchStore.liveStateView.observe(this) { modelSwitch(it) }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            ViewCompat.setOnApplyWindowInsetsListener(
                window.decorView.rootView,
                androidx.core.view.inputmethod.a(this, 6)
            )
        } else {
            val onScroll = ChatDetailClickHandler(this, 7)
            val popup = KeyboardHeightPopup(this, window) { onScroll(it) }
            keyboardPopup = popup
        }

        loadRole()
    }

    /**
     * Loads the role and shows its chat page (kept when already there, e.g. after recreation); an
     * unknown role is reported and the screen closes.
     */
    private fun loadRole() {
        lifecycleScope.launch { chatRoleLoadLambda() }
    }

    /** Title bar: avatar, name, model icon. */
    fun bindRoleInfo(binding: ActivityChatNewBinding, info: RoleInfo) {
        binding.sensitiveTextView.text = info.name
        if (!isDestroyed) {
            Glide.with(this).load(info.avatarImage).circleCrop().into(binding.imageView)
        }
        updateModelIcon()
    }

    /** Shows the model chosen for this role (pro, basic or free) while the switch is visible. */
    fun updateModelIcon() {
        if (binding.frameLayout3.visibility != View.VISIBLE) return
        val iconRes = when (ModelPrefs.getModelOf(characterId())) {
            1 -> R.drawable.ic_model_pro
            2 -> R.drawable.ic_model_basic
            else -> R.drawable.ic_model_free
        }
        binding.imageView3.setImageResource(iconRes)
    }

    /** The keyboard changed: the input bar moves above it and the chat list back to its end. */
    fun onKeyboardChanged(visible: Boolean, height: Int) {
        inputComponent.updateLayoutOffset(height, visible)
        if (visible) {
            currentChatFragment()?.scrollToPosition(0)
        }
    }

    /** Keyboard height reported by the popup below Android 11. */
    fun updateBottomInset(visible: Boolean, height: Int) {
        onKeyboardChanged(visible, height)
    }

    /** Shows the voice recognition state, reusing the dialog; posts to the main thread if needed. */
    fun showVoiceRecognize(state: VoiceRecognizeDialog.InitState) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { showVoiceRecognize(state) }
            return
        }
        if (isFinishing || isDestroyed) return
        val dialog = voiceRecognizeDialog
        if (dialog != null) {
            dialog.showState(state)
            if (!dialog.isShowing) dialog.show()
        } else {
            voiceRecognizeDialog = VoiceRecognizeDialog(this, state).also { it.show() }
        }
    }

    /** Starts (or restarts) speech recognition for the voice input. */
    override fun startListen() {
        SpeechInputManager.getInstance(this).startListening(this, speechListener)
    }

    /** The chat page tells whether its role has history; the manage panel follows it. */
    override fun updateCharInfo(roleId: Int, hasHistory: Boolean) {
        if (roleId != this.roleId) return
        inputComponent.hasHistory = hasHistory
        inputComponent.findManageViews()?.let { views ->
            views.hasHistory = hasHistory
            views.refresh()
        }
    }

    /** The input hint follows the chat page's role (as on Home). */
    override fun updateInput(roleInfo: RoleInfo) {
        if (roleInfo.roleId == roleId) inputComponent.updateRoleHint(roleInfo)
    }

    /** The per-role config changed (memory/persona screens). */
    override fun updateRoleConfig(entity: RoleConfigEntity?) {
        inputComponent.bindRoleConfig(entity)
    }

    /** A tap on the chat list closes the keyboard/panels first, else toggles the page. */
    override fun onTap() {
        if (inputComponent.handleWindowBack(window)) return
        currentChatFragment()?.toggleClick()
    }

    override fun handleBackPressed() {
        // The input bar first closes the keyboard or an open panel.
        if (inputComponent.handleWindowBack(window)) return
        super.handleBackPressed()
    }

    override fun onDestroy() {
        keyboardPopup?.dismiss()
        keyboardPopup = null
        voiceRecognizeDialog?.dismiss()
        voiceRecognizeDialog = null
        super.onDestroy()
    }

    // Chat actions of the input bar go to the chat page.

    override fun clearHistory() {
        currentChatFragment()?.clearHistory()
    }

    override fun memory() {
        currentChatFragment()?.memory()
    }

    override fun persona() {
        currentChatFragment()?.persona()
    }

    override fun report() {
        currentChatFragment()?.report()
    }

    override fun saveReset(): Boolean = currentChatFragment()?.saveReset() == true

    override fun showSaved() {
        currentChatFragment()?.showSaved()
    }

    override fun findLastGptMsg(): String? = currentChatFragment()?.findLastGptMsg()

    override fun intercept(block: () -> Unit) {
        currentChatFragment()?.intercept(block)
    }

    override fun sendText(text: String, pageFrom: ChatHelper.PageFrom, inputType: ChatHelper.InputType): Boolean =
        currentChatFragment()?.sendText(text, this.pageFrom, inputType) == true
}
