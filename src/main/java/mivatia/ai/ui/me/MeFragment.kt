/*
 * Builds the account screen: a header with the user's nickname and avatar, one Pro card whose
 * content depends on the subscription and countdown state, and a pull-to-refresh list of chatted
 * characters with a create-character entry. Data arrives through LiveData. MeViewModel supplies
 * the characters and user info, VipManager the subscription data and AuthManager the login state,
 * and a push event redraws the Pro card. A login change runs updateUserInfo, which either shows
 * the list and asks for a load or switches to the logged-out empty state. Clicks from the header
 * and from every inflated card go through the single onClick, keyed on view id.
 */
package mivatia.ai.ui.me

import analytics.EventTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.e_2
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.zackratos.ultimatebarx.ultimatebarx.addStatusBarTopPadding
import app.login.AuthManager
import app.login.AuthUser
import app.prefs.CountdownPrefs
import app.events.EventBus as PushMessageDispatcher
import push.PushMessageShowPro
import rolecreate.RoleCreatePipeline
import style.DialogStyle as SimpleDialogStyle
import app.ui.TimeFormatter
import app.ui.UiUtils
import ve.n1_2
import app.ads.gate.VipManager
import mivatia.ai.R
import mivatia.ai.arch.billing.Scene
import mivatia.ai.arch.net.bean.VipData
import mivatia.ai.arch.net.role.CharacterData
import mivatia.ai.base2.MivaTiaBaseFragment
import mivatia.ai.base.dialog.SimpleDialog
import mivatia.ai.databinding.DeferredGoProCountdownBinding
import mivatia.ai.databinding.DeferredGoProNewBinding
import mivatia.ai.databinding.DeferredMeRightsExBinding
import mivatia.ai.databinding.FragmentMeBinding
import mivatia.ai.ui.discover.pages.DiscoverRefreshHeader
import mivatia.ai.ui.dialog.SetCharGenderDialog
import mivatia.ai.ui.role.create.RoleCreateActivity
import mivatia.ai.ui.vip.VipRightsExActivity
import mivatia.ai.ui.vip.VipShopActivity

/**
 * Implements OnClickListener itself so the header views and each card inflated later by
 * updateProLayout can register the fragment directly.
 */
class MeFragment : MivaTiaBaseFragment<FragmentMeBinding>(), View.OnClickListener {

    internal val viewModel by viewModels<MeViewModel>()
    internal var countdownTask: n1_2? = null

    // 界面销毁了，需要将 binding 置空
    override fun onDestroyView() {
        super.onDestroyView()
        // With the field null, countdownObserver returns early instead of writing into views of a
        // destroyed layout. updateProLayout sets it again whenever it inflates a countdown card.
        countdownBinding = null
    }

    /**
     * Shows zero characters before any data arrives, then configures the list and refresh layout
     * before registering observers, so the first delivered values find an adapter to fill.
     */
    override fun onViewCreate(binding: FragmentMeBinding, savedInstanceState: Bundle?) {
        binding.profileLayout.addStatusBarTopPadding()
        // 注册点击事件
        binding.iconImage.setOnClickListener(this)
        binding.likesText.setOnClickListener(this)
        binding.avatarImage.setOnClickListener(this)
        binding.idText.setOnClickListener(this)
        binding.followingText.setOnClickListener(this)

        // 设置角色数量，默认为 0
        updateCharacterCount(0)

        // The list mixes two model types: CharacterData rows, and a String model that renders the
        // empty create-character item.
        binding.recyclerView.linear().setup {
            // 添加角色数据类型
            addType<CharacterData>(R.layout.item_character)
            e = CharacterBindAction(this)
            // 注册点击事件
            o(R.id.iv_more, block = CharacterMoreClickAction(this@MeFragment))
            o(R.id.item_main, block = CharacterItemClickAction(this@MeFragment))
            // 添加创建角色入口类型
            addType<String>(R.layout.item_empty_create_character)
            // 注册点击事件
            onClick(R.id.create_button) {
                // The in-list create button goes through authGoCreateChar, so unregistered users
                // log in first. It does not show the gender dialog that onClick's create_button
                // branch can show.
                authGoCreateChar(context)
            }
        }

        // 设置下拉刷新布局
        val header = DiscoverRefreshHeader(requireContext())
        binding.refreshLayout.setRefreshHeader(header)
        // The pull-to-refresh redraws the current rows, then reloads with true, while the other
        // reloads in this class pass false.
        binding.refreshLayout.setOnRefreshListener {
            binding.recyclerView.adapter?.notifyDataSetChanged()
            viewModel.loadChatted(true)
        }

        // 设置数据监听
        viewModel.characters.observe(viewLifecycleOwner) { result ->
            binding.refreshLayout.finishRefresh()
            result.onSuccess { characters ->
                updateCharacterCount(characters.size)
                // The count label is already updated at this point, so a result that arrives
                // without an adapter still changes the header.
                if (binding.recyclerView.adapter == null) {
                    return@observe
                }
                // The mutable model list is cleared before new models are set, so old rows never
                // mix with the new result.
                val models = binding.recyclerView.mutable
                models.clear()
                // Registered with characters shows the rows. Registered with none shows the single
                // "create" string, matched by addType<String>. Unregistered shows the empty state
                // instead.
                if (AuthManager.isRegistered()) {
                    if (characters.isNotEmpty()) {
                        binding.recyclerView.models = characters
                    } else {
                        binding.recyclerView.models = mutableListOf("create")
                    }
                } else {
                    showCharacterEmpty()
                }
            }
        }
        viewModel.userInfo.observe(viewLifecycleOwner) { result ->
            result.onSuccess {
                // Writes the same text view that updateUserInfo fills from AuthManager, so the
                // later delivery wins.
                binding.likesText.text = it.nickname
            }
        }
        viewModel.charactersUpdated.observe(viewLifecycleOwner) {
            // 重新加载已聊数据
            viewModel.loadChatted(false)
        }

        // vip 订阅数据
        VipManager.vipData.observe(viewLifecycleOwner) {
            updateProLayout(it)
        }

        // 监听登录状态变更
        AuthManager.userData.observe(viewLifecycleOwner) {
            updateUserInfo(it)
        }

        // 监听推送
        PushMessageDispatcher.get(PushMessageShowPro::class.java).observe(viewLifecycleOwner) {
            // A push only redraws the card from the last known subscription data. If VipManager
            // has no value yet, nothing happens.
            VipManager.vipData.value?.let { updateProLayout(it) }
        }
        // Each new finish-time value refreshes the countdown digits, but only while a countdown
        // card is showing.
        CountdownPrefs.finishTimeLiveAlias.observe(this, countdownObserver)
    }

    internal var countdownBinding: DeferredGoProCountdownBinding? = null
    /**
     * Created on first use. Only its pipeline's hasProgress is read here, to tell whether a
     * character draft is in progress.
     */
    private val emptyPipeline: RoleCreatePipeline by lazy { RoleCreatePipeline() }
    /**
     * The LiveData value itself is ignored: the remaining time is recomputed from CountdownPrefs.
     * If the formatted text is "01:02:03", it splits into "01:", "02:" and "03". Any result that
     * is not three parts leaves the digits unchanged.
     */
    private val countdownObserver: Observer<Long> by lazy {
        Observer<Long> {
            val binding = countdownBinding ?: return@Observer
            val format = TimeFormatter.formatDuration(CountdownPrefs.getFinishTime() - System.currentTimeMillis())
            val split = format.split(":")
            if (split.size == 3) {
                binding.countdownFirst.setTextIfChanged("${split[0]}:")
                binding.countdownSecond.setTextIfChanged("${split[1]}:")
                binding.countdownThird.setTextIfChanged(split[2])
            }
        }
    }

    /**
     * A registered user goes straight to creation. Otherwise the login flow gets a callback, so
     * creation opens once a user is handed back.
     */
    internal fun authGoCreateChar(context: android.content.Context) {
        if (AuthManager.isRegistered()) {
            goCreateCharacter(context)
        } else {
            goLogin(context) {
                goCreateCharacter(context)
            }
        }
    }

    internal fun goCreateCharacter(context: android.content.Context) {
        startActivity(RoleCreateActivity.createIntent(context, RoleCreateActivity.From.ACCOUNT))
    }

    /**
     * With the default null callback, nothing happens after login beyond what AuthManager itself
     * does.
     */
    private fun goLogin(context: Context, callback: ((AuthUser) -> Unit)? = null) {
        AuthManager.login(context, callback, null)
    }

    /**
     * 显示“已聊”角色为空
     */
    internal fun showCharacterEmpty() {
        // Hides the list and id text and shows the empty group with zero-count texts. It is
        // reached when a character result arrives for an unregistered user.
        val binding = _binding ?: return
        updateCharacterCount(0)
        binding.refreshLayout.visibility = View.GONE
        binding.idText.visibility = View.GONE
        binding.group.visibility = View.VISIBLE
        binding.followersText.setText(R.string.chatted_zero)
        binding.followingText.setText(R.string.following_zero)
    }

    /**
     * 显示更多菜单
     */
    internal fun showMoreMenu(characterData: CharacterData, anchorView: View) {
        val context = anchorView.context
        val menu = CharacterPopupMenu(context, CharacterMenuAction(characterData, this))
        // Does nothing without a popup window or while it is already showing, so repeated taps
        // never stack menus.
        val window = menu.popupWindow ?: return
        if (!window.isShowing) {
            window.elevation = e_2.r(5f)
            val rootView = menu.binding?.root
            val xOffset = if (rootView != null) {
                // The menu root is measured so its width is known before showing. With a root 300
                // px wide and an anchor 48 px tall, the popup is placed at x = -300 + e_2.s(26)
                // and y = -48 relative to the anchor's bottom-left. This lifts its top to the
                // anchor's top and shifts it left by its own width.
                rootView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                -rootView.measuredWidth
            } else {
                0
            }
            val yOffset = -anchorView.height
            window.showAsDropDown(anchorView, xOffset + e_2.s(26), yOffset, Gravity.START or Gravity.TOP)
        }
    }

    /**
     * 显示设置角色性别对话框
     */
    private fun showSetCharGenderDialog(hasEdited: Boolean) {
        // With a draft in progress, the dialog is skipped and the login check applies. Without
        // one, the gender dialog opens creation directly from its callback.
        val context = context ?: return
        if (hasEdited) {
            authGoCreateChar(context)
        } else {
            SetCharGenderDialog(context) {
                goCreateCharacter(context)
            }.show()
        }
    }

    /**
     * Same layout change as showCharacterEmpty, but with login prompt texts. It runs when
     * AuthManager reports no user.
     */
    private fun showLoginEmpty() {
        val binding = _binding ?: return
        updateCharacterCount(0)
        binding.refreshLayout.visibility = View.GONE
        binding.idText.visibility = View.GONE
        binding.group.visibility = View.VISIBLE
        binding.followersText.setText(R.string.login_to_chatted)
        binding.followingText.setText(R.string.login_or_signup)
    }

    /**
     * 更新角色数
     */
    internal fun updateCharacterCount(count: Int) {
        val binding = _binding ?: return
        // nameText may be null, in which case nothing is set. If characters_counts with 5 formats
        // as "Characters (5)", the pattern "(5)" is found at 11, and indices 11 to 14 are colored.
        // A format without the parenthesised count is shown uncolored.
        binding.nameText?.let {
            var string: CharSequence = getString(R.string.characters_counts, count)
            val pattern = "($count)"
            val start = string.indexOf(pattern, startIndex = 0, ignoreCase = false)
            if (start > -1) {
                val spannable = SpannableStringBuilder(string)
                spannable.setSpan(
                    ForegroundColorSpan(UiUtils.getColor2(it.context, R.color.hex_F15592)),
                    start,
                    start + pattern.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                string = spannable
            }
            it.text = string
        }
    }

    /**
     * 有 vip 权益：显示权益信息
     * 倒计时中：显示倒计时 Go Pro 信息
     * 无权益  ：显示 Go Pro 信息
     */
    internal fun updateProLayout(vipData: VipData) {
        val binding = _binding ?: return
        // Clearing first keeps exactly one card in the container. The checks run in order: VIP,
        // then countdown, then the free Go Pro card.
        binding.cardView.removeAllViews()
        if (vipData.isVip) {
            val rightsBinding = DeferredMeRightsExBinding.inflate(LayoutInflater.from(binding.cardView.context), binding.cardView, true)
            // The VIP title shrinks from 16sp down to 13sp in 1sp steps to fit its box.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(rightsBinding.titleText, 13, 16, 1, TypedValue.COMPLEX_UNIT_SP)
            rightsBinding.actionButton.setOnClickListener(this)
            rightsBinding.contentLayout.setOnClickListener(this)
            return
        }
        if (CountdownPrefs.isCountingDown()) {
            val countdownBinding = DeferredGoProCountdownBinding.inflate(LayoutInflater.from(binding.cardView.context), binding.cardView, true)
            countdownBinding.actionButton.setOnClickListener(this)
            countdownBinding.contentLayout.setOnClickListener(this)
            // The first digits are filled here with the same split rule as countdownObserver, so
            // the card is correct before the next tick.
            val text = TimeFormatter.formatDuration(CountdownPrefs.getFinishTime() - System.currentTimeMillis())
            val split = text.split(":")
            if (split.size == 3) {
                countdownBinding.countdownFirst.setTextIfChanged("${split[0]}:")
                countdownBinding.countdownSecond.setTextIfChanged("${split[1]}:")
                countdownBinding.countdownThird.setTextIfChanged(split[2])
            }
            // Stored so countdownObserver can keep updating this card's digits.
            this@MeFragment.countdownBinding = countdownBinding
            return
        }
        val freeBinding = DeferredGoProNewBinding.inflate(LayoutInflater.from(binding.cardView.context), binding.cardView, true)
        freeBinding.actionButton.setOnClickListener(this)
        freeBinding.contentLayout.setOnClickListener(this)
    }

    /**
     * 更新用户信息
     */
    internal fun updateUserInfo(userInfo: AuthUser?) {
        // With a user, shows the nickname and avatar (placeholder while loading), reveals the list
        // and loads characters. Without one, it resets both views and shows the login empty state.
        val binding = _binding ?: return
        val likeTextView = binding.likesText
        val avatarImageView = binding.avatarImage
        if (userInfo != null) {
            likeTextView.text = userInfo.nickname
            Glide.with(avatarImageView)
                .load(userInfo.avatar)
                .placeholder(R.drawable.card_average_image)
                .into(avatarImageView)
            binding.group.visibility = View.GONE
            binding.refreshLayout.visibility = View.VISIBLE
            binding.idText.visibility = View.VISIBLE
            // 加载已聊数据
            viewModel.loadChatted(false)
        } else {
            likeTextView.setText(R.string.login_or_signup)
            avatarImageView.setImageResource(R.drawable.card_average_image)
            showLoginEmpty()
        }
    }

    /**
     * 显示删除角色确认对话框
     */
    internal fun showConfirmDeleteDialog(characterId: Int) = context?.let {
        SimpleDialog(it, SimpleDialogStyle.CONFIRM, true).apply {
            title = R.string.alert
            description = R.string.delete_character_warning
            negativeText = R.string.cancel
            positiveText = R.string.delete
            positiveListener = {
                EventTracker.trackPairs(
                    "delete_created_character_click",
                    "type", "delete",
                    "character", characterId.toString(),
                )
                viewModel.delete(characterId)
            }
            onDismissAction = {
                EventTracker.trackPairs(
                    "delete_created_character_click",
                    "type", "cancel",
                    "character", characterId.toString(),
                )
            }
        }.show()
    }

    /**
     * Each branch matches two view ids. Unlisted ids are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // the Go Pro cards' button (free and countdown cards, DeferredGoPro*Binding.actionButton)
            R.id.tv_go_pro,
            R.id.about_text_ex,
            -> {
                EventTracker.trackPairs("account_pro_click", "status", "general")
                context?.let {
                    // Opens the shop with -2 and the account scene.
                    startActivity(VipShopActivity.createVipShopIntent(it, -2, Scene.ACCOUNT))
                }
            }

            R.id.action_button_free,
            // the VIP card's button (DeferredMeRightsExBinding.actionButton)
            R.id.tv_go_rights,
            -> {
                EventTracker.trackPairs("account_pro_click", "status", "pro")
                context?.let {
                    startActivity(Intent(it, VipRightsExActivity::class.java))
                }
            }

            // the avatar (the binding's avatarImage)
            R.id.iv_avatar,
            R.id.idText,
            -> {
                // Registered users only get a toast. Others start login without a callback.
                if (AuthManager.isRegistered()) {
                    UiUtils.showToast(R.string.coming_soon)
                } else {
                    context?.let { goLogin(it) }
                }
            }

            // Does nothing when the fragment is not attached to an activity.
            R.id.iv_setting -> activity?.let {
                it.startActivity(Intent(it, SettingsActivity::class.java))
            }

            R.id.createBtn -> {
                // Passes the draft state straight to the dialog choice, without the tracking done
                // for create_button.
                showSetCharGenderDialog(emptyPipeline.pipeline.hasProgress())
            }

            R.id.create_button -> {
                if (AuthManager.isRegistered()) {
                    val hasEdited = emptyPipeline.pipeline.hasProgress()
                    // Because this runs inside the registered branch, login_status comes out as
                    // "1" unless the login state changes between the two checks.
                    EventTracker.trackPairs(
                        "create_character_click",
                        "from", RoleCreateActivity.From.ACCOUNT.str,
                        "draft_status", if (hasEdited) "1" else "0",
                        "login_status", if (AuthManager.isRegistered()) "1" else "0",
                    )
                    showSetCharGenderDialog(hasEdited)
                } else {
                    // With no callback, the user must tap again after logging in to reach
                    // creation.
                    context?.let { goLogin(it, null) }
                }
            }
        }
    }

    companion object {
        /**
         * The pull-to-refresh of the character list (what the refresh layout's listener runs):
         * redraws the list, then reloads the characters.
         */
        @JvmStatic
        fun onRefreshRequested(
            binding: FragmentMeBinding,
            fragment: MeFragment,
            layout: com.scwang.smart.refresh.layout.SmartRefreshLayout,
        ) {
            binding.recyclerView.adapter?.notifyDataSetChanged()
            fragment.viewModel.loadChatted(true)
        }
    }

}
