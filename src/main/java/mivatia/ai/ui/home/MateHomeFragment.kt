/*
 * Shows the home screen's roles as a horizontally swiped pager of chat pages, with one shared
 * header and one shared chat input that follow whichever page is selected. Loading is driven by
 * the view model: startLoadData resets the list, and the roleList, empty, hasData and loading
 * observers fill the pager, show the retry view or stop the load-more spinner. A reload starts
 * after each login or VIP change, and once when the view first reaches RESUMED. Selecting a page
 * stores an offset, logs the swipe, dismisses the scroll guide and any popup, rebinds the header
 * and input, and runs exposure work on the IO dispatcher. Chat actions such as clear history,
 * report or send are passed on to the visible page's MateChatFragment, found through the adapter.
 */
package mivatia.ai.ui.home

import lifecycle.ActivityTracker
import app.prefs.ModelPrefs
import app.roles.RoleListType
import app.roles.RoleOffsetEditor
import app.main.ChatTabHost
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import util.ExecutorUtils
import androidx.core.content.edit
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnAttach
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.withResumed
import androidx.viewpager2.widget.ViewPager2
import androidx.core.content.edit
import com.appsflyer.R
import com.bumptech.glide.dp
import com.facebook.internal.j_2 as LaunchState
import com.zackratos.ultimatebarx.ultimatebarx.statusBar
import app.ads.gate.VipManager as SubscriptionManager
import analytics.EventTracker
import app.login.AuthManager as AccountManager
import app.dialog2.PriorityDialogManager as DialogActions
import app.dialog2.PriorityDialog as DialogEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.conversation.db.LogUtils
import app.voice.SpeechInputManager
import transfer.SpeechCallback
import app.ime.isImeVisible
import app.startup.MainHost
import si.IDialogPage
import mivatia.ai.arch.db.entity.RoleConfigEntity
import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.base2.MivaTiaBaseFragment
import mivatia.ai.base.dialog.priority.Page
import mivatia.ai.databinding.FragmentMateHomeBinding
import mivatia.ai.databinding.MergeCharInfoBinding
import mivatia.ai.databinding.MergeChatLoadingBinding
import mivatia.ai.databinding.MergeChatTryAgainBinding
import mivatia.ai.databinding.MergeLittleRoleSearchBinding
import mivatia.ai.ui.MainActivity
import mivatia.ai.ui.chat.input.VoiceRecognizeDialog
import mivatia.ai.ui.dialog.GuideScrollBottomDialog
import mivatia.ai.ui.splash.LoginFragment
import mivatia.ai.ui.splash.SplashFragment
import app.ui.KeyboardHeightPopup as ImeListener
import app.ui.ViewUtils
import app.ui.onClick
import app.firebase2.PopupState

class MateHomeFragment : MivaTiaBaseFragment<FragmentMateHomeBinding>(), ChatInputHost,
    ChatActions, ReportContent, IDialogPage {

    /**
     * Built once per fragment instance with the fragment itself and handed to the input controller
     * in onViewCreate.
     */
    private val voicePermissionChecker = VoicePermissionChecker(this)
    /**
     * Height of secondView, updated on every layout change of that view; it stays 0 until the view
     * has been laid out.
     */
    private var bottomInset = 0

    override fun getBottomInset(): Int = bottomInset
    /**
     * Null until onViewCreate creates it; every lookup of the visible page goes through it.
     */
    var charPageAdapter: CharPageAdapter? = null

    var inputComponent: ChatInputController? = null
    private val viewModel: HomeRoleListViewModel by viewModels()
    private val pageFrom: ChatHelper.PageFrom = ChatHelper.PageFrom.HOME

    override fun getPageFrom(): ChatHelper.PageFrom = pageFrom
    /**
     * Its containers are only assigned in onViewCreate, so startLoadData, loadDone, loadFailed and
     * onResume must not reach them before the view exists; each of them first checks _binding
     * (loadFailed runs from an observer tied to the view).
     */
    private val uiLoader = LoadingViewState()
    var charInfoBinding: MergeCharInfoBinding? = null
    var charInfoComponent: CharInfoPresenter? = null
    var voiceRecognizeDialog: VoiceRecognizeDialog? = null

    /**
     * Lazy, so callbackListener() runs only on the first startListen call.
     */
    private val speechCallback: SpeechCallback by lazy { callbackListener() }

    /**
     * Returns null when there is no view or the adapter has no fragment at the pager's current
     * index.
     */
    internal fun findCurrentFragment(): MateChatFragment? {
        val bind = _binding ?: return null
        return charPageAdapter?.findFragmentAt(bind.viewPager.currentItem)
    }

    /**
     * Runs from onAttach, before any view exists, so the listeners it installs must cope with
     * inputComponent still being null.
     */
    private fun setupKeyboard() {
        val act = activity ?: return
        val window = act.window ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            ViewCompat.setOnApplyWindowInsetsListener(window.decorView.rootView) { _, insets ->
                val isKeyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
                val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                val navBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                // The IME inset includes the navigation bar, so it is subtracted: 900 minus 48
                // gives 852; with the keyboard hidden, 0 minus 48 gives -48, clamped to 0.
                val realKeyboardHeight = imeBottom - navBottom
                val finalHeight = if (realKeyboardHeight < 0) 0 else realKeyboardHeight
                handleKeyboard(isKeyboardVisible, finalHeight)
                // Insets are returned unchanged, so views further down still receive them.
                insets
            }
        } else {
            // Below Android R the popup-based listener reports only a height, and any height above
            // 0 counts as a visible keyboard.
            ImeListener(act, window) { (_, height) ->
                handleKeyboard(height > 0, height)
            }
        }
    }

    /**
     * The immediate parent is checked first, then the grandparent, then the activity; the first
     * one that implements the interface wins.
     */
    private fun findTabHost(): ChatTabHost? =
        parentFragment as? ChatTabHost ?: parentFragment?.parentFragment as? ChatTabHost
        ?: activity as? ChatTabHost

    private fun handleKeyboard(visible: Boolean, height: Int) {
        val tabHost = findTabHost()
        // Without a tab host, 56 dp is assumed for the tab bar.
        val tabHeight = tabHost?.getTabHeight() ?: 56.dp()
        // The tab bar's height is taken off the keyboard height and clamped at 0: a keyboard of
        // 852 with a tab of 168 gives 684, and a keyboard of 100 gives 0.
        inputComponent?.updateLayoutOffset(if (height - tabHeight < 0) 0 else height - tabHeight, visible)
        // Either the reported flag or the activity's own IME check is enough to scroll page 0 to
        // its newest item and relayout the input.
        if (visible || (activity?.isImeVisible() == true)) {
            charPageAdapter?.findFragmentAt(0)?.scrollToPosition(0)
            inputComponent?.refreshLayout()
        }
    }

    /**
     * Shows the spinner and hides the retry view, the tab row and load-more while the list
     * reloads; it does nothing when there is no view.
     */
    fun startLoadData() {
        LogUtils.log("TEST", "startLoad")
        val localBinding = _binding ?: return
        uiLoader.loadingContainer.visibility = View.VISIBLE
        uiLoader.contentContainer.visibility = View.GONE
        uiLoader.loadingBinding?.loadingIcon?.run {
            // An animation is only started when none is attached, so repeated calls do not restart
            // the spin.
            if (animation == null) {
                // loading spinner animation
                val anim = AnimationUtils.loadAnimation(
                    uiLoader.loadingContainer.context,
                    mivatia.ai.R.anim.loading_rotate // mivatia.ai.R.attr.flexDirection: aapt keeps type 1 for attr, so the spinner has a new number
                )
                startAnimation(anim)
            }
        }
        localBinding.tabRow.visibility = View.GONE
        // The result comes back asynchronously through the roleList or empty observers set up in
        // onViewCreate.
        viewModel.resetAndLoad()
        localBinding.loadMoreLayout.setLoadMoreEnabled(false)
    }

    /**
     * Hides both the spinner and the retry view and brings back the tab row that startLoadData
     * hid.
     */
    fun loadDone() {
        val localBinding = _binding ?: return
        uiLoader.loadingContainer.visibility = View.GONE
        uiLoader.contentContainer.visibility = View.GONE
        localBinding.tabRow.visibility = View.VISIBLE
    }

    private fun loadFailed() {
        uiLoader.loadingContainer.visibility = View.GONE
        uiLoader.contentContainer.visibility = View.VISIBLE
        // Binding a null role resets the header, and the input loses its role, hint and config.
        charInfoBinding?.let { charInfoComponent?.bindRole(it, null, false) }
        inputComponent?.let {
            it.roleInfo = null
            it.updateRoleHint(null)
            it.bindRoleConfig(null)
        }
    }

    private fun findMainHost(): MainHost? =
        parentFragment as? MainHost ?: parentFragment?.parentFragment as? MainHost
        ?: activity as? MainHost

    private fun showGuideDialog() {
        val activity = ActivityTracker.topActivityRef?.get() as Activity? ?: return
        val prefs = ViewUtils.prefs
        // The flag is written before the dialog is queued, so the guide is offered at most once,
        // even if it never gets shown.
        if (!prefs.getBoolean("has_show_scroll_guide", false)) {
            prefs.edit { putBoolean("has_show_scroll_guide", true) }
            val dialog = GuideScrollBottomDialog(activity)
            // Id 4 is the one the page-change callback looks for when it dismisses or checks for
            // this guide.
            DialogActions.addDialog(DialogEntry(4, dialog, 5, showPage = Page.MAIN))
            val host = findMainHost()
            if (host != null) {
                val current = (host as MainActivity).supportFragmentManager.findFragmentById(R.id.container)
                // no dialogs while the login or splash screen is on top
                val page = if (current is LoginFragment || current is SplashFragment) Page.DISABLE else Page.MAIN
                // Setting the page and showing the next dialog happen under the manager's monitor,
                // so other code locking the same object cannot interleave between them.
                synchronized(DialogActions) {
                    DialogActions.showPage(page)
                    DialogActions.showNext()
                }
            }
        }
    }

    private fun findNsfwHost(): NsfwHost? =
        parentFragment as? NsfwHost ?: parentFragment?.parentFragment as? NsfwHost
        ?: activity as? NsfwHost

    override fun goNsfwPage() {
        findNsfwHost()?.goNsfwPage()
    }

    /**
     * Moves to the page after the closed ad, wrapping around: with 10 pages, position 3 goes to 4
     * and position 9 wraps to 0.
     */
    override fun onAdClose(adapterPosition: Int) {
        val localBinding = _binding ?: return
        val adapter = charPageAdapter ?: return
        val listSize = adapter.itemCount
        if (listSize > 0) {
            val nextIndex = (adapterPosition + 1) % listSize
            // When wrapping from the last page and more pages can still load, a load-more refresh
            // starts instead of jumping back to page 0.
            if (nextIndex == 0 && adapterPosition > 0 && localBinding.loadMoreLayout.loadMoreEnabled) {
                localBinding.loadMoreLayout.setRefreshing(true)
                return
            }
            // The page being left is paused directly before the pager moves.
            adapter.findFragmentAt(adapterPosition)?.onPause()
            // Any exception from the jump is logged and not rethrown.
            try {
                localBinding.viewPager.setCurrentItem(nextIndex, false)
            } catch (e: Exception) {
                LogUtils.logError(this@MateHomeFragment, e)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setupKeyboard()
    }

    /**
     * -1 means there is no view.
     */
    override fun currentPage(): Int = _binding?.viewPager?.currentItem ?: -1

    override fun handleBackPressed() {
        val window = activity?.window
        if (window == null) {
            super.handleBackPressed()
            return
        }
        // The input gets the first chance at back; the default handling runs only when it did not
        // take the event or when there is no window.
        val intercepted = inputComponent?.handleWindowBack(window) ?: false
        if (!intercepted) {
            super.handleBackPressed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the header binding is dropped here; the adapter and input controller are replaced
        // on the next onViewCreate.
        charInfoBinding = null
    }

    /**
     * The chat actions below act on the visible page and do nothing when there is none.
     */
    override fun clearHistory() {
        findCurrentFragment()?.clearHistory()
    }

    override fun findLastGptMsg(): String? = findCurrentFragment()?.findLastGptMsg()

    override fun intercept(block: () -> Unit) {
        findCurrentFragment()?.intercept(block)
    }

    override fun memory() {
        findCurrentFragment()?.memory()
    }

    override fun onResume() {
        super.onResume()
        _binding ?: return
        // When the fragment comes back while still loading, the spinner is restarted if it no
        // longer has an animation.
        if (uiLoader.loadingContainer.visibility == View.VISIBLE) {
            uiLoader.loadingBinding?.loadingIcon?.run {
                if (animation == null) {
                    val anim = AnimationUtils.loadAnimation(
                        uiLoader.loadingContainer.context,
                        mivatia.ai.R.anim.loading_rotate // mivatia.ai.R.attr.flexDirection: aapt keeps type 1 for attr, so the spinner has a new number
                    )
                    startAnimation(anim)
                }
            }
        }
    }

    override fun onTap() {
        val window = activity?.window ?: return

        // A tap first closes the input or keyboard; only when nothing was closed does it toggle
        // the visible page.
        if (inputComponent?.handleWindowBack(window) == true) return

        val localBinding = _binding ?: return
        charPageAdapter?.findFragmentAt(localBinding.viewPager.currentItem)?.toggleClick()
    }

    override fun onViewCreate(binding: FragmentMateHomeBinding, savedInstanceState: Bundle?) {
        statusBar { transparent() }
        val searchLayout = MergeLittleRoleSearchBinding.bind(binding.footerLayout)
        searchLayout.searchRoot.onClick(SearchClickAction(this, searchLayout))
        searchLayout.searchRoot.visibility = View.VISIBLE

        // Starts empty; the roleList observer fills it through update().
        charPageAdapter = CharPageAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, emptyList())
        binding.viewPager.adapter = charPageAdapter

        charInfoBinding = MergeCharInfoBinding.bind(binding.headerLayout)
        charInfoComponent = CharInfoPresenter(requireContext(), pageFrom)

        inputComponent = ChatInputController(
            pageFrom,
            this.lifecycleScope,
            this@MateHomeFragment,
            this@MateHomeFragment,
            this@MateHomeFragment.childFragmentManager,
            this.voicePermissionChecker,
            binding.bannerLayout,
            binding.frameContainer
        ).apply {
            restoreInputMode()
            // Hiding the input is reported as a hidden keyboard of height 0, which resets the
            // input offset.
            onHideCallback = { handleKeyboard(false, 0) }
            // The send button hands the text to the visible role page (CallbackLambda kind 8),
            // then the page scrolls to its newest message.
            onSend = { text ->
                app.upload.CallbackLambda(8, this@MateHomeFragment, binding).invoke(text)
                charPageAdapter?.findFragmentAt(binding.viewPager.currentItem)?.scrollToPosition(0)
            }
        }

        binding.viewPager.run {
            isNestedScrollingEnabled = true

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // -1 marks that no page has been selected yet, so the first selection is not
                // logged or treated as a swipe.
                var lastPosition = -1

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    val listType = RoleListType.HOME
                    // Stores the HOME list's model offset plus the page index: a stored 20 and
                    // position 3 give 23.
                    ExecutorUtils.edit(ModelPrefs.store, RoleOffsetEditor(listType, ModelPrefs.getModelOf(listType) + position, 1))

                    val last = lastPosition
                    if (last != -1) {
                        // Only a higher index counts as "next"; anything else is logged as
                        // "previous".
                        val direction = if (position > last) "next" else "previous"
                        EventTracker.trackPair("swipe_switch_character", "from", pageFrom.getFrom(), "type", direction)

                        // A real swipe closes the scroll guide if it is the dialog showing now.
                        val cur = DialogActions.current
                        if (cur != null && cur.id == 4) {
                            cur.dialog?.dismiss()
                        }

                        val popup = PopupState.popupRef?.get() as PopupWindow?
                        popup?.dismiss()
                    }
                    lastPosition = position

                    // getOrNull gives null past the end of the list, and then the header and input
                    // keep their old role.
                    val role = charPageAdapter?.roles?.getOrNull(position)
                    if (role != null) {
                        // The page at this position may not be created yet, and then it counts as
                        // having no history.
                        val hasHistory: Boolean = findCurrentFragment()?.hasHistoryMessages() == true
                        charInfoBinding?.let { charInfoComponent?.bindRole(it, role, hasHistory) }
                        inputComponent?.let {
                            it.roleInfo = role
                            it.updateRoleHint(role)
                            // The old role's config is cleared; updateRoleConfig binds the new one
                            // later.
                            it.bindRoleConfig(null)
                        }
                        inputComponent?.let {
                            it.hasHistory = hasHistory
                            it.findManageViews()?.let { views ->
                                views.hasHistory = hasHistory
                                views.refresh()
                            }
                        }
                    }

                    // the guide counts as pending until shown or while it is still queued
                    var showGuide = true
                    if (ViewUtils.prefs.getBoolean("has_show_scroll_guide", false)) {
                        val cur = DialogActions.current
                        val guideQueued = if (cur != null && cur.id == 4) {
                            true
                        } else {
                            // When the guide is not showing, the queue is searched for it.
                            DialogActions.queue.any { it.id == 4 }
                        }
                        if (!guideQueued) {
                            showGuide = false
                        }
                    }

                    // Runs on the IO dispatcher in the fragment's lifecycleScope, so it is
                    // cancelled when the fragment is destroyed.
                    this@MateHomeFragment.lifecycleScope.launch(Dispatchers.IO) {
                        characterExposureLambda(showGuide, role)(this)
                    }
                }
            })
        }

        // The listener is added only once the view is attached, and it keeps bottomInset in step
        // with the view's height for getBottomInset.
        binding.secondView.doOnAttach { mask ->
            mask.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                bottomInset = binding.secondView.height
            }
        }

        // Retry reloads from the start, the same as a login change.
        this.uiLoader.retryAction = { this.startLoadData() }
        this.uiLoader.loadingContainer = binding.bottomRow
        this.uiLoader.contentContainer = binding.listRow
        this.uiLoader.loadingContainer.visibility = View.GONE
        this.uiLoader.contentContainer.visibility = View.GONE
        // The spinner and retry bindings need the containers assigned just above.
        this.uiLoader.loadingBinding = MergeChatLoadingBinding.bind(this.uiLoader.loadingContainer)
        MergeChatTryAgainBinding.bind(this.uiLoader.contentContainer).retryText.onClick { uiLoader.retryAction?.invoke() }

        // Each emission replaces the adapter's roles, hides the loading and retry views and may
        // show the one-time scroll guide.
        viewModel.roleList.observe(viewLifecycleOwner) { list ->
            charPageAdapter?.update(list)
            loadDone()
            showGuideDialog()
        }

        viewModel.empty.observe(viewLifecycleOwner) { failed ->
            if (failed == true) {
                loadFailed()
            }
        }

        viewModel.hasData.observe(viewLifecycleOwner) { hasMore ->
            binding.loadMoreLayout.setLoadMoreEnabled(hasMore == true)
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            // Any value, true or false, stops the refresh indicator.
            binding.loadMoreLayout.setRefreshing(false)
        }

        // These observers are tied to the view's lifecycle, and every
        // login or VIP change reloads the list from the start.
        AccountManager.userData.observe(viewLifecycleOwner) {
            startLoadData()
        }

        SubscriptionManager.vipData.observe(viewLifecycleOwner) {
            startLoadData()
        }

        val refreshView = RefreshFooterView(requireContext())
        binding.loadMoreLayout.setRefreshView(refreshView)
        binding.loadMoreLayout.setOnLoadMoreListener {
            val model = viewModel
            // When the previous page was empty, no request is made; setting loading to false still
            // fires the observer above, which stops the spinner.
            if (!model.lastPageEmpty) {
                model.viewModelScope.launch { model.loadMoreLayout() }
            } else {
                model.loading.value = false
            }
        }
        // withResumed waits until the fragment is at least RESUMED, then loads once unless either
        // LaunchState flag is set.
        lifecycleScope.launch {
            withResumed {
                if (!LaunchState.c && !LaunchState.d) {
                    startLoadData()
                }
            }
        }
    }

    override fun persona() {
        findCurrentFragment()?.persona()
    }

    override fun report() {
        findCurrentFragment()?.report()
    }

    /**
     * False when there is no visible page.
     */
    override fun saveReset(): Boolean = findCurrentFragment()?.saveReset() == true

    override fun sendText(text: String, pageFrom: ChatHelper.PageFrom, inputType: ChatHelper.InputType): Boolean =
        findCurrentFragment()?.sendText(text, this.pageFrom, inputType) == true

    override fun showSaved() {
        findCurrentFragment()?.showSaved()
    }

    override fun showVoiceRecognize(state: VoiceRecognizeDialog.InitState) {
        val c = context ?: return
        // On the main thread the existing dialog is updated and shown if hidden, or a new one is
        // created and shown; on any other thread the call is posted to the main looper and runs
        // again there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            voiceRecognizeDialog?.run {
                showState(state)
                if (isShowing.not()) {
                    show()
                }
            } ?: run { voiceRecognizeDialog = VoiceRecognizeDialog(c, state).apply(VoiceRecognizeDialog::show) }
        } else Handler(Looper.getMainLooper()).post { showVoiceRecognize(state) }
    }

    override fun startListen() {
        val c = context ?: return
        // Returns without listening when the fragment is detached.
        SpeechInputManager.getInstance(c).startListening(c, speechCallback)
    }

    override fun updateCharInfo(roleId: Int, hasHistory: Boolean) {
        val fragment = findCurrentFragment()
        // Updates only apply when roleId belongs to the visible page, so a late callback from a
        // page swiped away changes nothing.
        if (fragment != null && roleId == fragment.currentRoleId) {
            val infoBinding = charInfoBinding
            val component = charInfoComponent
            if (infoBinding != null && component != null) {
                // With history the header's info group is hidden, and without history it is shown.
                if (hasHistory) {
                    component.hideGroup(infoBinding)
                } else {
                    component.showGroup(infoBinding)
                }
            }
            inputComponent?.let {
                it.hasHistory = hasHistory
                it.findManageViews()?.let { views ->
                    views.hasHistory = hasHistory
                    views.refresh()
                }
            }
        }
    }

    override fun updateInput(roleInfo: RoleInfo) {
        val fragment = findCurrentFragment()
        // The hint changes only if the role is still the visible page's role.
        if (fragment != null && roleInfo.roleId == fragment.currentRoleId) {
            inputComponent?.updateRoleHint(roleInfo)
        }
    }

    override fun updateRoleConfig(entity: RoleConfigEntity?) {
        // Unlike updateInput, no role check is made here.
        inputComponent?.bindRoleConfig(entity)
    }

    companion object {
        /** Arguments for a new page; this page reads none, so the bundle is empty. */
        fun newArguments(): android.os.Bundle = android.os.Bundle()

        /**
         * Loads the next page of [fragment]'s role list, or, when the last page came back empty,
         * only clears the loading flag (the body of the list's "load more" listener).
         */
        @JvmStatic
        fun refreshRoleList(fragment: MateHomeFragment) {
            // Does the same as the load-more listener in onViewCreate, for a given fragment.
            val model = fragment.viewModel
            if (!model.lastPageEmpty) {
                model.viewModelScope.launch { model.loadMoreLayout() }
            } else {
                model.loading.value = false
            }
        }
    }
}
