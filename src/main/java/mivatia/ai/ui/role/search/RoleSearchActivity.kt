/*
 * Runs the role search screen: it sets up the shared-element transition and bar colours, reports a
 * page view, wires the input, buttons and lists, and then shows the keyboard. Every search goes
 * through search(), which reads the input and hands a keyword to the view model's startSearch. The
 * screen draws itself from the view model's LiveData: roles, hot words, error, loading, the
 * load-more flag and history. Pull-to-refresh reloads by calling loadPage with the view model's
 * currentKeyword.
 */
package mivatia.ai.ui.role.search

import analytics.single
import android.content.Context
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.ChangeTransform
import android.transition.Fade
import android.transition.TransitionSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.Observer
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import app.ui.setOnClick
import com.facebook.share.internal.d
import com.zackratos.ultimatebarx.ultimatebarx.navigationBar
import com.zackratos.ultimatebarx.ultimatebarx.statusBar
import mivatia.ai.base.MivaTiaBaseActivity
import mivatia.ai.databinding.ActivityRoleSearchBinding
import mivatia.ai.ui.discover.pages.LoadingHeaderView as ClassicPlugin
import mivatia.ai.ui.views.MultiLineHorizontalLayoutManager
import mivatia.ai.R

class RoleSearchActivity : MivaTiaBaseActivity<ActivityRoleSearchBinding>() {

    internal val viewModel: RoleSearchViewModel by viewModels()
    private val hotWord: String by lazy {
        "Siblings"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //转场动画
        val set = TransitionSet()
        set.addTransition(ChangeBounds())
        set.addTransition(ChangeTransform())
        set.addTransition(EditTextTransition())
        val fade = Fade(Fade.IN)
        // Only the leading icon fades; the other transitions apply to the shared elements.
        fade.addTarget(binding.leadingIcon)
        set.addTransition(fade)
        set.duration = 300
        set.interpolator = FastOutSlowInInterpolator()
        window.sharedElementEnterTransition = set
        window.sharedElementReturnTransition = set

        // 沉浸式设置
        val color = getColor(R.color.color_1c1d21)
        statusBar { this.color = color }
        navigationBar { this.color = color }

        // A missing extra is reported as "unknown".
        val from = intent.getStringExtra("extra_from")?:"unknown"
        //数据上报
        "character_search_pv".single("from",from)


        // The hint shows the hot word, which search() also uses when the input is blank.
        binding.searchInput.hint = hotWord
        binding.linearLayoutThird.setOnClick {
            binding.searchInput.requestFocus()
        }
        binding.leadingIcon.setOnClick {
            binding.searchInput.setText("")
        }
        // cancelSearch always clears the loading state, but it reports and cancels only while a
        // search job is still active.
        binding.cancelButton.setOnClick {
            viewModel.cancelSearch()
        }
        binding.searchInput.addTextChangedListener {
            // The clear icon shows only while the input holds text.
            binding.leadingIcon.isVisible = !it.isNullOrEmpty()
        }
        //搜索事件监听
        binding.searchInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Search and Go both count as a typed search from the keyboard; returning true
                // consumes the action, and any other action falls through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_GO) {
                    search(SearchType.WRITE, SearchFrom.KEYBOARD)
                    return true
                }
                return false
            }
        })
        binding.linearLayoutFourth.setOnClick {
            // A null type lets search() pick EXAMPLE or WRITE from the input.
            search(null, SearchFrom.SEARCH_BUTTON)
        }
        binding.titleText.setOnClick {
            // Because from is null, startSearch reuses the source of the previous search.
            search(SearchType.RETRY, null)
        }
        d.o0(binding.resultList, 0, 15)
        d.H0(binding.resultList, RecyclerSetupBlock(this, 1))
        binding.recyclerView.layoutManager =
            MultiLineHorizontalLayoutManager(binding.recyclerView.context)
        binding.recyclerView.setHasFixedSize(true)
        d.H0(binding.recyclerView, RecyclerSetupBlock(this, 0))
        binding.trailingIcon.setOnClick {
            binding.recyclerView.isVisible = false
        }

        binding.refreshLayout.resetNoMoreData()
        binding.refreshLayout.setRefreshFooter(ClassicPlugin(this))
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadPage(viewModel.currentKeyword)
        }
        binding.refreshLayout.setOnLoadMoreListener(androidx.core.view.inputmethod.a(this, 15))
        //获取焦点并弹出键盘
        binding.searchInput.post {
            binding.searchInput.isFocusable = true
            binding.searchInput.isFocusableInTouchMode = true
            binding.searchInput.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.searchInput, 0)
        }

        viewModel.roles.observe(this, Observer(RoleSearchLambda(this, 0)))
        viewModel.hotWords.observe(this, Observer(RoleSearchLambda(this, 1)))
        viewModel.error.observe(this, Observer(RoleSearchLambda(this, 2)))
        viewModel.loading.observe(this, Observer(RoleSearchLambda(this, 3)))
        viewModel.loadMoreEnabled.observe(this, Observer(RoleSearchLambda(this, 4)))
        // The history icon shows whenever the value is non-null; the view model posts an empty
        // list when loading returns nothing, so the icon shows even with no entries.
        viewModel.history.observe(this) { histories ->
            binding.trailingIcon.isVisible = histories != null
        }




    }

    companion object {
        /** The start index the search entry points (home, chatted list) read; neither passes it on. */
        const val DEFAULT_INDEX = 0
    }

    enum class From(val str: String) {
        DISCOVER("discover"), HOME("home"), HISTORY("history")
    }

    enum class SearchFrom(val str: String) {
        KEYBOARD("keyboard"), SEARCH_BUTTON("search_button"), OTHER_BUTTON("other_button"), UNKNOWN("unknown")
    }

    enum class SearchType(val str: String) {
        WRITE("write"), HISTORY("history"), EXAMPLE("example"), RETRY("retry")
    }

    /**
     * Blank input (for example "  ") is replaced by the hot word and typed EXAMPLE; otherwise "
     * cat " becomes "cat" typed WRITE. A type the caller passes overrides the type picked here.
     */
    fun search(
        type: SearchType? = null,
        from: SearchFrom? = null
    ) {
       val keyword = (binding.searchInput.text ?: "").toString().let { show ->
            when {
                show.isBlank() -> {
                    binding.searchInput.setText(hotWord)
                    Pair(SearchType.EXAMPLE, hotWord)
                }
                else -> Pair(SearchType.WRITE, show.trim())
            }
        }

        val search = keyword.second

        // Turns load-more back on before the new search, because an earlier search may have
        // switched it off.
        binding.refreshLayout.setNoMoreData(false)
        viewModel.startSearch(search, type ?: keyword.first, from)
    }


}
