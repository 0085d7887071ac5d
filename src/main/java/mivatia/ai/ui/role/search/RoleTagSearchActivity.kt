/*
 * Lists the roles matching one tag, taken from the "extra_tag" extra, in a paged list whose rows
 * open a chat with the tapped role. The view model's LiveData drive the screen: loading hides the
 * list behind a spinner in the header, an empty result or an error swaps in an empty or retry
 * panel, and hasMore ends paging.
 */
package mivatia.ai.ui.role.search

import android.content.Intent
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.ChangeTransform
import android.transition.TransitionSet
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import chat.ChatIntentFactory
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.zackratos.ultimatebarx.ultimatebarx.navigationBar
import com.zackratos.ultimatebarx.ultimatebarx.statusBar
import app.ui.ViewUtils
import mivatia.ai.R
import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.base.MivaTiaBaseActivity
import mivatia.ai.databinding.ActivityRoleTagSearchBinding
import mivatia.ai.databinding.MergeSearchDoingBinding
import mivatia.ai.databinding.MergeSearchEmptyBinding
import mivatia.ai.databinding.MergeSearchErrorBinding
import mivatia.ai.ui.discover.pages.RefreshListener
import mivatia.ai.ui.home.ChatHelper

class RoleTagSearchActivity : MivaTiaBaseActivity<ActivityRoleTagSearchBinding>() {

    internal val viewModel by viewModels<RoleTagSearchViewModel>()

    private var keyword = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same set serves entry and return, so the search bar morphs in 300 ms with identical
        // easing both ways.
        val transition = TransitionSet().apply {
            addTransition(ChangeBounds())
            addTransition(ChangeTransform())
            addTransition(EditTextTransition())
            duration = 300
            interpolator = FastOutSlowInInterpolator()
        }
        window.sharedElementEnterTransition = transition
        window.sharedElementReturnTransition = transition

        val barColor = getColor(R.color.black)
        statusBar { color = barColor }
        navigationBar { color = barColor }

        // A missing extra gives an empty keyword, which is still shown and searched.
        keyword = intent.getStringExtra("extra_tag").orEmpty()
        binding.textView.text = keyword

        binding.recyclerView.linear().setup {
            addType<RoleInfo>(R.layout.item_search_role)
            onBind(BindRoleItem(this@RoleTagSearchActivity))
            onCreate {
                itemView.setOnClickListener {
                    // Reads the bound model at click time, so a recycled row opens the role it
                    // currently shows.
                    val roleInfo = getModel<RoleInfo>()
                    startActivity(
                        ChatIntentFactory.createChatIntent(
                            this@RoleTagSearchActivity,
                            roleInfo.type,
                            roleInfo.roleId,
                            ChatHelper.PageFrom.TAG_RESULT,
                            null
                        )
                    )
                }
            }
        }

        viewModel.roles.observe(this) {
            binding.recyclerView.models = it
            // Null or empty results replace the header contents with the empty-state panel.
            if (it.isNullOrEmpty()) {
                binding.headerLayout.removeAllViewsInLayout()
                MergeSearchEmptyBinding.inflate(LayoutInflater.from(this), binding.headerLayout)
            }
        }
        viewModel.error.observe(this) {
            // Only a true value shows the retry panel; tapping retry re-runs search for the
            // current keyword, which resets paging in the view model.
            if (it) {
                binding.headerLayout.removeAllViewsInLayout()
                MergeSearchErrorBinding.inflate(LayoutInflater.from(this), binding.headerLayout).apply {
                    ViewUtils.setClickAction(tvRetry) {
                        viewModel.search(keyword)
                    }
                }
            }
        }
        viewModel.loading.observe(this) {
            if (it) {
                binding.refreshLayout.isVisible = false
                binding.headerLayout.removeAllViewsInLayout()
                MergeSearchDoingBinding.inflate(LayoutInflater.from(this), binding.headerLayout).also {
                    it.loadingImage.animate().setInterpolator(null)
                    // Asking for 100 full turns over 100 seconds spins the image at about one turn
                    // a second.
                    it.loadingImage.animate().rotation(100 * 360f).duration = 100 * 1000L
                }
            } else {
                // When loading ends the whole header is emptied, not just the spinner, and the
                // list is shown again.
                binding.headerLayout.removeAllViews()
                binding.refreshLayout.isVisible = true
            }
        }

        viewModel.hasMore.observe(this) {
            // Ends the load-more gesture at once as successful; a false hasMore marks no more
            // data, so further load-more is turned off.
            binding.refreshLayout.finishLoadMore(0, true, !it)
        }

        binding.refreshLayout.run {
            setEnableRefresh(false)
            setOnRefreshListener(RefreshListener(this@RoleTagSearchActivity))
            setOnLoadMoreListener { viewModel.search(keyword) }
        }

        ViewUtils.setClickAction(binding.imageView) {
            goBack()
        }

        viewModel.search(keyword)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent without an "extra_tag" leaves the current tag and results unchanged.
        intent?.getStringExtra("extra_tag")?.let { tag ->
            keyword = tag
            binding.textView.text = keyword
            viewModel.search(keyword)
        }
    }
}
