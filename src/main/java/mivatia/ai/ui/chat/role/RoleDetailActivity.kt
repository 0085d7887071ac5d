/*
 * Hosts the role detail screen. On creation it logs a character_intro_page event carrying the
 * caller's from extra, styles the status and navigation bars, pads the content below the status
 * bar and wires the back button. It then keeps any RoleDetailFragment already in the container.
 * Otherwise it builds one from the RoleInfo in the intent extras and shows it.
 */
package mivatia.ai.ui.chat.role

import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import analytics.EventTracker
import app.settings.SettingsLambda
import app.ui.ViewUtils
import com.appsflyer.R
import com.zackratos.ultimatebarx.ultimatebarx.addStatusBarTopPadding
import com.zackratos.ultimatebarx.ultimatebarx.navigationBar
import com.zackratos.ultimatebarx.ultimatebarx.statusBar
import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.base.MivaTiaBaseActivity
import mivatia.ai.databinding.LayoutContainerBinding

class RoleDetailActivity : MivaTiaBaseActivity<LayoutContainerBinding>() {

    companion object {
        private const val EXTRA_FROM = "extra_from"
        private const val EXTRA_FROM_DEFAULT = "unknown"
        private const val EXTRA_ROLE_INFO = "extra_role_info"

        // 事件相关常量
        private const val EVENT_ROLE_INTRO = "character_intro_page"
        private const val EVENT_PARAM_FROM = "from"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A caller that sets no from extra is logged as unknown.
        val from = intent.getStringExtra(EXTRA_FROM) ?: EXTRA_FROM_DEFAULT
        EventTracker.trackSingle(EVENT_ROLE_INTRO, EVENT_PARAM_FROM, from)
        statusBar(SettingsLambda.statusBarConfigAlt)
        navigationBar {
            color = ContextCompat.getColor(this@RoleDetailActivity, R.color.main_background)
        }
        // Apply top padding for status bar insets
        binding.contentLayout.addStatusBarTopPadding()
        // Back button click listener
        ViewUtils.onClick(binding.imageView) { goBack() }
        // Checking the container first avoids adding a second fragment when the system restores
        // the existing one after recreation.
        var fragment = supportFragmentManager.findFragmentById(R.id.container)
        if (fragment !is RoleDetailFragment) {
            val roleInfo = intent.extras?.let {
                // On API 33 and later the typed BundleCompat lookup is used. Older releases use
                // the untyped getParcelable with a safe cast, and the outer cast expects a
                // RoleInfo to be present.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    BundleCompat.getParcelable(it, EXTRA_ROLE_INFO, RoleInfo::class.java)
                } else {
                    it.getParcelable(EXTRA_ROLE_INFO) as? RoleInfo
                }
            } as RoleInfo
            fragment = RoleDetailFragment.newInstance(roleInfo)
            showFragment(fragment)
        }
    }
}
