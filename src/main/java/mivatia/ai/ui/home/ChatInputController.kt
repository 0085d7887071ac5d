/*
 * Manages the chat input area, which has two parts. The first is inputGroup, which shows either
 * the text bar or the voice bar. The second is bottomGroup, which holds the manage panel or the
 * idea panel under the bar. One instance is the click listener for every button in both bars and
 * the text watcher of the text field, so onClick sorts clicks by view id. The inputBinding and
 * voiceBinding fields record which bar is inflated. Opening a panel first clears bottomGroup, and
 * collapseBottomGroup clears it and puts its height back. restoreInputMode sets up the first bar,
 * and handleWindowBack closes the keyboard first and then a panel.
 */
package mivatia.ai.ui.home

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import app.ime.isImeVisible
import launcher.CoroutineLauncher
import analytics.EventTracker
import app.prefs.MessagePrefs
import app.prefs.VoicePrefs
import appcontext.AppContextProvider
import app.ads.gate.VipManager
import lifecycle.ActivityTracker
import app.ui.UiUtils
import app.ui.ViewUtils
import app.ads.logging.ClickGuard
import image.ImageLoader
import app.util.MultiRoleHandler as IdeaCache
import ads.provider.ActionLambda as LoadFailedHandler
import app.upload.ActionLambda as TextClickHandler
import android.util.LruCache
import mivatia.ai.ui.chat.input.IdeaViewsLoader
import mivatia.ai.ui.chat.input.IdeaShowLambda
import mivatia.ai.ui.home.VoiceRecordLongClickListener as LongClickHandler
import app.admob.nativead.ViewLayoutListener
import hintlayout.HintLayoutListener
import richtext.FilterStage
import richtext.TextData
import app.settings.SettingsLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mivatia.ai.R
import mivatia.ai.arch.db.entity.RoleConfigEntity
import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.databinding.MergeChatInputBinding
import mivatia.ai.databinding.MergeChatVoiceInputBinding
import mivatia.ai.databinding.MergeInputIdeaBinding
import mivatia.ai.databinding.MergeInputManageBinding
import mivatia.ai.ui.chat.input.IdeaViews
import mivatia.ai.ui.chat.input.ManageViews
import mivatia.ai.ui.chat.AttachLayoutListener
import mivatia.ai.ui.dialog.GetMoreDialog

/**
 * inputGroup receives the inflated text or voice bar, and bottomGroup receives the panels. Both
 * are owned by the caller's layout and are only emptied and refilled here.
 */
class ChatInputController(
    val from: ChatHelper.PageFrom,
    val scope: LifecycleCoroutineScope,
    val chatAction: ChatActions,
    val hostAction: ReportContent,
    val fragmentManager: androidx.fragment.app.FragmentManager,
    val voicePermissionChecker: VoicePermissionChecker,
    private val inputGroup: ConstraintLayout,
    private val bottomGroup: FrameLayout
) : View.OnClickListener, TextWatcher {

    /**
     * Used only in updateRoleHint, where it processes the role name before the name goes into the
     * hint string.
     */
    private val nameFormatter: FilterStage = FilterStage(true)

    /**
     * Its roleId is given to the manage panel as bondRoleId, with -1 when null, and to
     * GetMoreDialog, with 0 when null.
     */
    var roleInfo: RoleInfo? = null

    /**
     * Built by updateRoleHint. It is applied raw to the field each time showTextInput inflates a
     * new text bar.
     */
    var hintText: String = ""

    /**
     * showTextInput and showVoiceInput each set one of these two fields and null the other. Both
     * are null until one of them runs, and onClick uses the null checks to tell which bar is
     * shown.
     */
    var inputBinding: MergeChatInputBinding? = null
    var voiceBinding: MergeChatVoiceInputBinding? = null

    /**
     * Receives the field text trimmed at both ends, or an empty string when no text bar is bound.
     */
    var onSend: ((String) -> Unit)? = null

    /**
     * Copied into the manage panel only when the panel is inflated, so a later change does not
     * reach a panel already shown.
     */
    var hasHistory: Boolean = false
    /**
     * Its target is read as an LruCache keyed by the hash of the last reply text, and it is passed
     * to IdeaViewsLoader.
     */
    private val msgCache: IdeaCache = IdeaCache(23)

    /**
     * These handlers are wired to the idea panel (load failure and text clicks) and to the manage
     * panel's clicks when those panels are inflated.
     */
    private val loadFailedCallback: LoadFailedHandler = LoadFailedHandler(this, 9)
    private val textClickListener: TextClickHandler = TextClickHandler(this, 15)
    private val manageClickListener: ChatActionHandler = ChatActionHandler(this)

    /**
     * Looks only at the direct children of bottomGroup.
     */
    fun findManageViews(): ManageViews? {
        return bottomGroup.children.firstOrNull { it is ManageViews } as? ManageViews
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Blank text counts as empty, including text that is only spaces. For example, "  " hides
     * sendButton and shows menuIcon. The method does nothing when the text bar is not bound.
     */
    override fun afterTextChanged(s: Editable?) {
        val binding = inputBinding ?: return
        val isEmpty = s.isNullOrBlank()
        binding.sendButton.visibility = if (isEmpty) View.GONE else View.VISIBLE
        binding.menuIcon.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    fun hasIdeaViews(): Boolean {
        return bottomGroup.children.any { it is IdeaViews }
    }

    fun hasManageViews(): Boolean {
        return bottomGroup.children.any { it is ManageViews }
    }

    /**
     * Deselects the toggle icons of both bars, then sets the height back to WRAP_CONTENT, which
     * undoes the fixed height the idea panel sets.
     */
    fun collapseBottomGroup() {
        inputBinding?.menuIcon?.isSelected = false
        voiceBinding?.sendIcon?.isSelected = false
        bottomGroup.removeAllViews()
        val params = bottomGroup.layoutParams as ViewGroup.LayoutParams
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        bottomGroup.layoutParams = params
    }

    /**
     * Uses the window token of the input_panel view, and returns quietly when inputGroup has no
     * such view. HIDE_NOT_ALWAYS leaves a keyboard open that was shown with SHOW_FORCED.
     */
    fun hideKeyboard() {
        val ctx = inputGroup.context
        val focused = inputGroup.findViewById<View>(R.id.input_panel) ?: return
        val imm = ctx.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as? InputMethodManager
        imm?.hideSoftInputFromWindow(focused.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * Returns true when it used the back press. The keyboard goes first, then an open panel, and
     * false lets the caller handle back.
     */
    fun handleWindowBack(window: Window): Boolean {
        if (window.isImeVisible()) {
            hideKeyboard()
            return true
        }
        if (hasIdeaViews() || hasManageViews()) {
            collapseBottomGroup()
            return true
        }
        return false
    }

    /**
     * Invoked only from updateLayoutOffset when immediate is true, before the panels are cleared.
     */
    var onHideCallback: (() -> Unit)? = null

    /** Run by ViewLayoutListener once the bottom group has been laid out with a nonzero height. */
    @JvmField
    var onLayoutReady: (() -> Unit)? = null

    /** The bottom panel container (ActionLambda kind 9 swaps the retry layout into it). */
    val container: ViewGroup
        get() = bottomGroup

    /**
     * Sets the bottom padding of inputGroup's parent to the keyboard height, plus 12dp when
     * immediate is true. For example, an 800px keyboard with immediate true gives 800 plus dp(12).
     */
    fun updateLayoutOffset(imeHeight: Int, immediate: Boolean) {
        val navHeight = if (immediate) com.bumptech.glide.Dimens.dp(12) else 0
        val container = inputGroup.parent as? ViewGroup
        container?.setPadding(
            container.paddingLeft,
            container.paddingTop,
            container.paddingRight,
            imeHeight + navHeight
        )

        if (immediate) {
            onHideCallback?.invoke()
            // removeAllViewsInLayout does not request a layout by itself, so requestLayout follows
            // it.
            bottomGroup.removeAllViewsInLayout()
            bottomGroup.requestLayout()
        }
    }

    /** Lays the input bar out again (e.g. after the list scrolled back while the keyboard shows). */
    fun refreshLayout() {
        (inputGroup.parent as? ViewGroup ?: inputGroup).requestLayout()
    }

    /**
     * If bottomGroup is not yet attached, the layout listener is added through
     * AttachLayoutListener at attach time. The bar is then chosen from keep_voice_mode, with text
     * as the default.
     */
    fun restoreInputMode() {
        if (bottomGroup.isAttachedToWindow) {
            bottomGroup.viewTreeObserver.addOnGlobalLayoutListener(ViewLayoutListener(bottomGroup, this, 7))
        } else {
            bottomGroup.addOnAttachStateChangeListener(AttachLayoutListener(bottomGroup, this, 1))
        }
        if (VoicePrefs.store.getBoolean("keep_voice_mode", false)) {
            showVoiceInput()
        } else {
            showTextInput()
        }
    }

    /**
     * Switching to text turns keep_voice_mode off and reports text mode. Each call inflates a new
     * bar, so any text in the previous field is discarded with its views. The binding is returned
     * so callers can adjust it.
     */
    fun showTextInput(): MergeChatInputBinding {
        if (VoicePrefs.store.getBoolean("keep_voice_mode", false)) {
            VoicePrefs.setVoiceEnabled(false)
            EventTracker.setInputMode(false)
        }
        inputGroup.removeAllViewsInLayout()
        val binding = MergeChatInputBinding.inflate(
            LayoutInflater.from(inputGroup.context),
            inputGroup
        )
        inputBinding = binding
        voiceBinding = null

        // Applied raw here; updateRoleHint later replaces it with the ViewUtils.formatHint form.
        binding.inputField.hint = hintText
        ImageLoader.load(R.drawable.ic_emoji, 24, 55L, null, binding.ideaIcon2)
        ImageLoader.load(R.drawable.ic_add, 24, 55L, null, binding.switchInputIcon)
        ImageLoader.load(R.drawable.ic_send, 24, 55L, null, binding.menuIcon)
        ImageLoader.load(R.drawable.ic_voice_mic, 24, 55L, null, binding.sendButton)

        binding.ideaIcon2.setOnClickListener(this)
        binding.switchInputIcon.setOnClickListener(this)
        binding.menuIcon.setOnClickListener(this)
        binding.sendButton.setOnClickListener(this)
        binding.inputField.addTextChangedListener(this)
        return binding
    }

    /**
     * Switching to voice turns keep_voice_mode on and reports voice mode. The hintText view gets
     * focus and is the view that starts recording on a long press.
     */
    fun showVoiceInput() {
        if (!VoicePrefs.store.getBoolean("keep_voice_mode", false)) {
            VoicePrefs.setVoiceEnabled(true)
            EventTracker.setInputMode(true)
        }
        inputGroup.removeAllViewsInLayout()
        val binding = MergeChatVoiceInputBinding.inflate(
            LayoutInflater.from(inputGroup.context),
            inputGroup
        )
        voiceBinding = binding
        inputBinding = null

        ImageLoader.load(R.drawable.ic_cancel, 24, 55L, null, binding.cancelIcon)
        ImageLoader.load(R.drawable.ic_add, 24, 55L, null, binding.menuIcon)
        ImageLoader.load(R.drawable.ic_send, 24, 55L, null, binding.sendIcon)

        binding.cancelIcon.setOnClickListener(this)
        binding.menuIcon.setOnClickListener(this)
        binding.sendIcon.setOnClickListener(this)

        binding.hintText.setOnTouchListener(com.facebook.internal.TouchHandler(2))
        binding.hintText.requestFocus()
        binding.hintText.setOnLongClickListener(LongClickHandler(this))
    }

    /**
     * A missing role or name gives an empty display name. The hint is formatted against the field
     * right away only if the field already has a layout, or has been laid out with no layout
     * pending. Otherwise HintLayoutListener waits for the next layout change.
     */
    fun updateRoleHint(info: RoleInfo?) {
        val displayName = info?.name?.let { nameFormatter.process(TextData(it, false)).text } ?: ""
        hintText = UiUtils.getFormattedString(R.string.chat_input_hint, displayName)
        val binding = inputBinding ?: return
        val editText = binding.inputField
        if (editText.layout != null) {
            editText.hint = ViewUtils.formatHint(editText, hintText)
        } else if (editText.isLaidOut && !editText.isLayoutRequested) {
            editText.hint = ViewUtils.formatHint(editText, hintText)
        } else {
            editText.addOnLayoutChangeListener(HintLayoutListener(1, binding, this))
        }
    }

    /**
     * The entity is cached by roleId in ManageViews.roleConfigCache even when no manage panel is
     * shown, so a panel opened later can find it.
     */
    fun bindRoleConfig(entity: RoleConfigEntity?) {
        if (entity != null) {
            ManageViews.roleConfigCache.put(entity.roleId, entity)
        }
        val views = findManageViews() ?: return
        views.bondRoleId = roleInfo?.roleId ?: -1
        views.ensureRoleConfig(scope)
    }

    override fun onClick(v: View) {
        // Debounced clicks are dropped before the id is checked.
        if (ClickGuard.isDebounced(v)) return
        when (v.id) {
            R.id.switchInputIcon -> {
                hideKeyboard()
                showVoiceInput()
                collapseBottomGroup()
            }

            // showing is read before anything changes, so the click toggles the manage panel. From
            // the voice bar, it first switches to the text bar and marks the new menuIcon as
            // selected.
            R.id.menuIcon -> {
                EventTracker.trackEventChecked("chat_menu_click", null)

                val showing = hasManageViews()
                if (inputBinding == null) {
                    showTextInput().menuIcon.isSelected = !showing
                }

                hideKeyboard()
                v.isSelected = !showing
                if (!showing) {
                    // Clearing the group in layout skips a layout request here, and setting
                    // layoutParams next requests one.
                    bottomGroup.removeAllViewsInLayout()
                    val params = bottomGroup.layoutParams as ViewGroup.LayoutParams
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    bottomGroup.layoutParams = params

                    val binding = MergeInputManageBinding.inflate(
                        LayoutInflater.from(bottomGroup.context),
                        bottomGroup
                    )
                    binding.manageViews.onClick = manageClickListener
                    binding.manageViews.hasHistory = hasHistory
                    binding.manageViews.bondRoleId = roleInfo?.roleId ?: -1
                    binding.manageViews.ensureRoleConfig(scope)
                } else {
                    collapseBottomGroup()
                }
            }

            R.id.sendButton -> {
                onSend?.invoke(inputBinding?.inputField?.text?.toString()?.trim() ?: "")
            }

            // Cancel on the voice bar, the idea icon and try-again all go to the text bar,
            // deselect the menu and toggle the idea panel.
            R.id.cancelIcon, R.id.ideaIcon2, R.id.tv_try_again -> {
                if (v.id == R.id.ideaIcon2) {
                    EventTracker.trackEventChecked("chat_inspiration_click",  null)
                }
                if (inputBinding == null) {
                    showTextInput()
                }

                inputBinding?.menuIcon?.isSelected = false

                hideKeyboard()

                if (hasIdeaViews()) {
                    collapseBottomGroup()
                } else {
                    // VIP users always get the panel. Other users get it only while
                    // inspirationCount is above 0, which is 3 when unset, and otherwise see
                    // GetMoreDialog.
                    if (VipManager.isVip() || MessagePrefs.store.getInt("inspirationCount", 3) > 0) {
                        bottomGroup.removeAllViewsInLayout()
                        val params = bottomGroup.layoutParams as ViewGroup.LayoutParams
                        // The idea panel uses a fixed height of 194dp, unlike the manage panel's
                        // WRAP_CONTENT.
                        params.height = com.bumptech.glide.Dimens.dp(194)
                        bottomGroup.layoutParams = params

                        val binding = MergeInputIdeaBinding.inflate(
                            LayoutInflater.from(bottomGroup.context),
                            bottomGroup
                        )

                        binding.ideaViews.onLoadFailed = { loadFailedCallback() }

                        val ideaViews = binding.ideaViews
                        ideaViews.onTextClicked = { textClickListener(it) }
                        // Without a last reply the key text stays empty, and replies with the same
                        // text share one cache entry.
                        var roleIntro = ""

                        val lastMsg = chatAction.findLastGptMsg()
                        if (lastMsg != null)
                            roleIntro = lastMsg
                        val msgHash = roleIntro.hashCode()

                        // ideas are cached per last reply; only request when none are cached
                        val cachedIdeas = (msgCache.target as LruCache<Int, List<String>>)[msgHash]
                        // The completion cause, null on a normal end, is passed to
                        // SettingsLambda.inspirationCountDecrement only on this path. The cached
                        // path does not call it.
                        if (cachedIdeas == null || cachedIdeas.isEmpty()) {
                            scope.launch(Dispatchers.Main) {
                                IdeaViewsLoader(msgCache, roleIntro, ideaViews).run()
                            }.invokeOnCompletion { SettingsLambda.inspirationCountDecrement(it) }

                        } else {
                            scope.launch(Dispatchers.Main) {
                                IdeaShowLambda(ideaViews, cachedIdeas).run()
                            }
                        }
                    } else {
                        // Uses the current activity when one can be resolved, and the application
                        // context otherwise.
                        val ctx = CoroutineLauncher.resolveContext(ActivityTracker.currentActivityRef?.get())
                            ?: AppContextProvider.get()

                        val roleId = roleInfo?.roleId ?: 0
                        GetMoreDialog(ctx, roleId, GetMoreDialog.From.INSPIRATION).show()
                    }
                }
            }

            // The send icon of the voice bar switches to a new text bar, focuses its field and
            // asks for the keyboard with SHOW_IMPLICIT.
            R.id.sendIcon -> {
                showTextInput().inputField.apply {
                    requestFocus()
                    val imm = inputGroup.context?.getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as? InputMethodManager
                    imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
                }
            }

            else -> {}
        }
    }

}
