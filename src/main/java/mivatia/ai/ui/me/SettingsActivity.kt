/*
 * Hosts the settings pages in one container and keeps a title stack alongside the fragment back
 * stack: showPage pushes a page's tag and title, each successful back pop removes one, and the
 * header shows the title on top. onCreate seeds the stack with the root settings title.
 */
package mivatia.ai.ui.me

import android.os.Bundle
import app.crop.work.PrefBarAction
import com.zackratos.ultimatebarx.ultimatebarx.navigationBar
import com.zackratos.ultimatebarx.ultimatebarx.statusBar
import app.art.sd.ForegroundAware
import java.util.Stack
import app.ui.setDebouncedClickListener
import mivatia.ai.R
import mivatia.ai.base.MivaTiaBaseActivity
import mivatia.ai.base2.MivaTiaBaseFragment
import mivatia.ai.databinding.ActivitySettingsBinding
import mivatia.ai.ui.me.settings.SettingsFragment

class SettingsActivity : MivaTiaBaseActivity<ActivitySettingsBinding>(), ShowErrorLambda, ForegroundAware {

    private val backStack: Stack<Pair<String, Int>> = Stack()

    override fun onSettingsEvent() {}

    override fun dispatchBackPressed() {
        var backSuccess: Boolean
        try {
            backSuccess = supportFragmentManager.popBackStackImmediate()
            if (backSuccess) {
                backStack.pop()
            }
        } catch(ignored: IllegalStateException) {
            ignored.printStackTrace()
            backSuccess = false
        }
        // After one showPage the stack holds the root plus that page; a successful back pops to
        // the root and shows the settings title. When nothing is popped or the pop throws, the
        // default back handling runs.
        if (backSuccess && backStack.isNotEmpty()) {
            val pair = backStack.peek()
            binding.textView.setText(pair.second)
        } else {
            super.dispatchBackPressed()
        }
    }

    fun showPage(page: MivaTiaBaseFragment<*>, titleRes: Int) {
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        val tag = page.javaClass.simpleName
        ft.replace(R.id.container, page, tag)
        backStack.push(Pair(tag, titleRes))
        binding.textView.setText(titleRes)
        ft.addToBackStack(tag)
        ft.commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val barColor = getColor(R.color.white)

        statusBar(PrefBarAction(barColor, 14))
        navigationBar(PrefBarAction(barColor, 15))

        // The header image triggers this stack-aware back.
        binding.imageView.setDebouncedClickListener { dispatchBackPressed() }

        // 如果当前没有SettingsFragment，添加它
        val existingFragment = supportFragmentManager.findFragmentById(R.id.container)
        // A SettingsFragment already in the container, such as one restored with the activity, is
        // kept instead of replaced.
        if (existingFragment !is SettingsFragment) {
            resetToFragment(SettingsFragment.newInstance())
        }
        backStack.clear()
        backStack.push(Pair("SettingsFragment", R.string.settings))
        binding.textView.setText(R.string.settings)
    }

    companion object {
        const val INITIAL_PAGE = 0
    }

}
