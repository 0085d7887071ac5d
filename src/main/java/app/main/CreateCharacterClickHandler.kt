/*
 * Intercepts taps on the create-character tab at position 2. It logs the click with source, draft
 * and login flags, then goes to authLogin when a draft is in progress or shows the gender dialog
 * otherwise; any other tab returns false and is not intercepted.
 */
package app.main

import analytics.EventTracker
import app.login.AuthManager
import com.google.android.material.tabs.TabLayout
import mivatia.ai.ui.main.MainFragment
import mivatia.ai.ui.role.create.RoleCreateActivity

// 底部 Tab 选中处理。
class CreateCharacterClickHandler(
    private val mainFragment: MainFragment
) : (Any?) -> Boolean {

    override fun invoke(p1: Any?): Boolean {
        // A null tab falls back to position -1, so it never counts as the create tab.
        val tab = p1 as TabLayout.Tab?
        // 位置 2 为创建角色 Tab，返回 true 表示已拦截
        if (tab?.position ?: -1 == 2) {
            val fromStr = RoleCreateActivity.From.NAVIGATION_BAR.str
            val isDrafting = mainFragment.emptyPipeline.pipeline.hasProgress()
            EventTracker.trackTriple(
                "create_character_click",
                "from", fromStr,
                "draft_status", if (isDrafting) "1" else "0",
                "login_status", if (AuthManager.isRegistered()) "1" else "0"
            )
            // When there is no draft, the gender dialog is optional, and nothing opens if it is
            // null.
            if (mainFragment.emptyPipeline.pipeline.hasProgress()) {
                mainFragment.authLogin()
            } else {
                mainFragment.setCharGenderBottomDialog?.show()
            }
            return true
        }
        return false
    }

}
