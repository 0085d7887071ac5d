/*
 * Hosts the main screen: a five-page ViewPager2 linked to a custom TabLayout, plus a child
 * container where overlay fragments such as the NSFW page are pushed. The pager is bound in
 * onViewCreate only when both j_2 flags are false; otherwise binding waits for onSplashClose or
 * onLogFinish. Page and store events and the countdown finish time are observed through
 * MainFragmentActions. Navigation helpers move the pager by fixed tab index, and tab views are
 * built by configureTab as the mediator creates each tab.
 */
package mivatia.ai.ui.main

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import mivatia.ai.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zackratos.ultimatebarx.ultimatebarx.navigationBar
import com.zackratos.ultimatebarx.ultimatebarx.statusBar
import app.context.AppContextProvider
import app.main.CreateCharacterClickHandler
import app.main.CreateRoleNavigator
import app.main.MainFragmentActions
import app.main.MainLoginAction
import app.main.MainNavigation
import app.main.MainTabAnimator
import app.bootstrap.ResourceIds
import app.home.HomeTab
import app.login.AuthManager
import app.login.PrefBooleanWriter
import app.prefs.CountdownPrefs
import app.prefs.UserPrefs
import app.settings.SettingsLambda
import app.ime.hideKeyboard
import app.ui.ViewUtils
import app.conversation.db.LogUtils
import analytics.EventTracker
import app.dialog2.PriorityDialog
import app.dialog2.PriorityDialogManager
import ad.dialog.LiveDataObserver
import util.ExecutorUtils
import lifecycle.ActivityTracker
import launcher.CoroutineLauncher
import app.events.EventBus
import app.events.MainPageEvent
import app.events.StoreOpenEvent
import rolecreate.RoleCreatePipeline
import mivatia.ai.base2.MivaTiaBaseFragment
import mivatia.ai.base.dialog.priority.Page
import mivatia.ai.databinding.FragmentMainBinding
import mivatia.ai.ui.dialog.PurchaseDialog
import mivatia.ai.ui.dialog.SetCharGenderDialog
import mivatia.ai.ui.me.settings.NSFWFragment
import mivatia.ai.ui.me.settings.NSFWFragmentFactory
import mivatia.ai.ui.views.HomePageAdapter
import mivatia.ai.ui.views.TabType

class MainFragment : MivaTiaBaseFragment<FragmentMainBinding>(), MainNavigation {

    val emptyPipeline: RoleCreatePipeline by lazy(ResourceIds.DJ_ACTION)

    /**
     * Built on first access by running MainLoginAction(this, 1) and casting the result; it is null
     * when the action returns null.
     */
    val setCharGenderBottomDialog: SetCharGenderDialog? by lazy {
        MainLoginAction(this, 1)() as SetCharGenderDialog?
    }

    /**
     * List order fixes the page indices used throughout: 0 HOME, 1 CONV, 2 CREATE, 3 DISCOVER, 4
     * ME. Reordering the list changes goHome, goHistory and goAccount, the page-view events and
     * the lottie asset paths.
     */
    private val tabs = mutableListOf(
        HomeTab(R.drawable.ic_tab_home, TabType.HOME),
        HomeTab(R.drawable.ic_tab_history, TabType.CONV),
        HomeTab(R.drawable.ic_tab_roleplay, TabType.CREATE),
        HomeTab(R.drawable.ic_tab_discover, TabType.DISCOVER),
        HomeTab(R.drawable.ic_tab_me, TabType.ME)
    )

    /**
     * Returns 0 when the view binding is gone, and also before the tab bar has been laid out.
     */
    override fun getTabHeight(): Int {
        return _binding?.tabLayout?.height ?: 0
    }

    override fun onViewCreate(binding: FragmentMainBinding, savedInstanceState: Bundle?) {
        statusBar(SettingsLambda.navigationBarConfig)
        navigationBar(MainFragmentActions(this, 0))
        // When either flag is set, binding is left to onSplashClose or onLogFinish, the other
        // callers of bindViewpager.
        if (!com.facebook.internal.j_2.c && !com.facebook.internal.j_2.d) {
            bindViewpager(false)
        }
        // Uses viewLifecycleOwner, so these observers end with the fragment's view rather than
        // with the fragment.
        EventBus.of(MainPageEvent::class.java)
            .observe(
                viewLifecycleOwner,
                LiveDataObserver(
                    19,
                    MainFragmentActions(this, 2)
                ),
            )
        EventBus.of(StoreOpenEvent::class.java)
            .observe(
                viewLifecycleOwner,
                LiveDataObserver(
                    19,
                    MainFragmentActions(this, 3)
                ),
            )
        // The owner here is the fragment itself, not its view lifecycle.
        CountdownPrefs.finishTimeLiveAlias.observe(
            this,
            LiveDataObserver(
                19,
                MainFragmentActions(this, 4)
            ),
        )
    }

    /**
     * hasLogged picks the start page: true opens index 0 (home) and false opens index 3
     * (discover). Each call builds a new adapter and adds another page callback and tab mediator.
     */
    private fun bindViewpager(hasLogged: Boolean) {
        val binding2 = _binding ?: return
        val pageAdapter = HomePageAdapter(
            childFragmentManager,
            lifecycle,
            tabs
        )
        val pager = binding2.viewPager
        pager.isUserInputEnabled = true
        pager.adapter = pageAdapter
        // Keeps pages within 3 of the current one alive. From index 1, 2 or 3 all five tabs stay
        // created; from index 0, tab 4 does not.
        pager.offscreenPageLimit = 3
        // Swiping ends up disabled, so the page changes only through setCurrentItem or tab
        // selection.
        pager.isUserInputEnabled = false
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // No page-view events are sent while either j_2 flag is set.
                if (com.facebook.internal.j_2.c || com.facebook.internal.j_2.d) {
                    return
                }
                // Index 2 (create) has no page-view event.
                when (position) {
                    0 -> {
                        EventTracker.trackEventChecked("home_pv", null)
                    }
                    1 -> {
                        EventTracker.trackEventChecked("chatted_pv", null)
                    }
                    3 -> {
                        EventTracker.trackEventChecked("explore_pv", null)
                    }
                    4 -> {
                        EventTracker.trackEventChecked("account_pv", null)
                    }
                    else -> {}
                }
            }
        })
        // Must run after the adapter is set, because tabLayoutMediatorAttach returns early when
        // the pager has no adapter.
        tabLayoutMediatorAttach(tabs)
        binding2.tabLayout.clickTabListener = CreateCharacterClickHandler(this)
        // The jump is not animated, so no intermediate page is selected on the way, and only the
        // target page's event is tracked.
        pager.setCurrentItem(if (hasLogged) 0 else 3, false)
    }

    private fun showCover() {
        val binding = _binding
        if (binding != null) {
            ViewUtils.setHidden(binding.contentLayout, false)
        }
    }

    fun hideCover() {
        val binding = _binding
        if (binding != null) {
            ViewUtils.setHidden(binding.contentLayout, true)
        }
    }

    private fun tabLayoutMediatorAttach(list: List<HomeTab>) {
        val binding2 = _binding ?: return
        val pager2 = binding2.viewPager
        if (pager2.adapter == null) return
        val tabAdapter = binding2.tabLayout
        TabLayoutMediator(
            tabAdapter,
            pager2
        ) { tab2, index ->
            configureTab(
                list,
                binding2,
                tab2,
                index
            )
        }.attach()
        // Drop the mediator's own selection listener; only the tab animator stays attached.
        tabAdapter.clearOnTabSelectedListeners()
        // MainTabAnimator receives the binding, so it can update the tab views on selection
        // changes.
        tabAdapter.addOnTabSelectedListener(MainTabAnimator(binding2))
    }

    override fun handleBackPressed() {
        // A fragment in the container, such as the NSFW page added by goNsfwPage, is popped first.
        // If popping throws, the default back handling runs instead.
        if (childFragmentManager.findFragmentById(R.id.container) != null) {
            try {
                childFragmentManager.popBackStack()
            } catch (e: Exception) {
                super.handleBackPressed()
            }
        } else {
            super.handleBackPressed()
        }
    }

    /**
     * Adds the page over the container instead of replacing it, and puts it on the back stack so
     * handleBackPressed can pop it. commitAllowingStateLoss still commits after state is saved,
     * but the transaction may then be lost on restore.
     */
    override fun goNsfwPage() {
        hideKeyboard(this)
        val transaction = childFragmentManager.beginTransaction()
        transaction.add(
            R.id.container, NSFWFragmentFactory.create(
                NSFWFragment.From.CHAT,
                true,
            )
        )
        transaction.addToBackStack("NSFWFragment")
        transaction.commitAllowingStateLoss()
    }

    /**
     * Does nothing once the view is destroyed; any pager exception is logged and not rethrown.
     */
    fun goHistory(smooth: Boolean) {
        try {
            val binding = _binding ?: return
            binding.viewPager.setCurrentItem(1, smooth)
        } catch (e: Exception) {
            LogUtils.error(this, e)
        }
    }

    override fun goHome(smooth: Boolean) {
        try {
            val binding = _binding ?: return
            binding.viewPager.setCurrentItem(0, smooth)
        } catch (e: Exception) {
            LogUtils.error(this, e)
        }
    }

    fun goAccount(smooth: Boolean) {
        try {
            val binding = _binding ?: return
            binding.viewPager.setCurrentItem(4, smooth)
        } catch (e: Exception) {
            LogUtils.error(this, e)
        }
    }

    /**
     * Rebinds the pager starting on home. The preference write and the first_home_pv event happen
     * only while UserPrefs.hasLogged() still returns false.
     */
    fun onLogFinish() {
        bindViewpager(true)
        if (!UserPrefs.hasLogged()) {
            ExecutorUtils.execute(
                UserPrefs.store,
                PrefBooleanWriter(true, 6)
            )
            EventTracker.trackEventChecked("first_home_pv", null)
        }
    }

    /**
     * Authenticates against the top tracked activity when validContext accepts it, and falls back
     * to the application context otherwise; CreateRoleNavigator(this) is passed as the follow-up.
     */
    fun authLogin() {
        val manager = AuthManager
        val ref = ActivityTracker.topActivityRef
        val activity = CoroutineLauncher.validContext(ref?.get() as Activity?)
            ?: AppContextProvider.getAppContext()
        manager.requireAuth(activity, CreateRoleNavigator(this))
    }

    /**
     * Unhides the content layout, then queues PurchaseDialog in the priority dialog manager for
     * the MAIN page.
     */
    fun loadFirstStartAd() {
        showCover()
        PriorityDialogManager.addDialog(PriorityDialog(5, PurchaseDialog(), 3, Page.MAIN))
    }

    fun onSplashClose() {
        bindViewpager(false)
    }

    companion object {
        /**
         * The mediator calls this once per tab, so index must be a valid position in list. The
         * selected state and countdown badge are read only at that moment.
         */
        private fun configureTab(
            list: List<HomeTab>,
            binding2: FragmentMainBinding,
            tab2: TabLayout.Tab,
            index: Int,
        ) {
            val tabItem = list[index]
            tab2.setCustomView(R.layout.layout_home_tab)
            tab2.customView?.also {
                val selectedIndex = binding2.viewPager.currentItem == index
                val image = it.findViewById<ImageView>(R.id.iv_tab)
                if (image != null) {
                    image.setImageResource(tabItem.iconRes)
                    image.setSelected(selectedIndex)
                    // Only tabs 0, 1, 3 and 4 whose icon view is a LottieAnimationView get an
                    // animation; the create tab keeps its static icon. For example, index 3 loads
                    // "lottie/tab/3/data.json".
                    if (index !in listOf(
                            0,
                            1,
                            3,
                            4
                        ) || image !is LottieAnimationView
                    ) {
                        null
                    } else {
                        image.setAnimation("lottie/tab/$index/data.json")
                    }
                }
                val button = it.findViewById<TextView>(R.id.tv_off)
                if (button != null) {
                    // The off badge appears only on the ME tab (index 4), and only if the
                    // countdown is running when the tab is built.
                    val shouldShow = index == 4 && CountdownPrefs.isCountingDown()
                    button.visibility = if (shouldShow) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
