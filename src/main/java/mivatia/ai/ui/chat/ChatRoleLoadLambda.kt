/*
 * Loads the role for the current role id and shows its chat page, or, if the role no longer
 * exists, shows a toast, starts a new session for that id and closes the activity. For roles
 * listed in RoleIntroSession.keywords, one shared flow per role id is kept in
 * AvatarGenerator.cache. Avatar generation starts only when that flow is newly created, and the
 * activity then collects the flow in its lifecycle scope.
 */
package mivatia.ai.ui.chat

import app.roles.RoleRepository
import androidx.lifecycle.lifecycleScope
import autocreate.AvatarGenerator
import autocreate.GenerateAvatarLambda
import autocreate.RoleIntroSession
import appcontext.AppContextProvider
import app.context.ImpressionTracker
import data.ChatSessionRepository
import launcher.CoroutineLauncher
import lifecycle.ActivityTracker
import app.voice.AppScopes
import app.ui.UiUtils
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.SharedFlow
import mivatia.ai.R
import mivatia.ai.ui.home.MateChatCompanion
import mivatia.ai.ui.home.MateChatFragment

internal suspend fun ChatDetailNewActivity.chatRoleLoadLambda() {
    val roleId = roleId()
    RoleRepository.getRoleById(roleId)?.let {
        // 加载对应的角色对话页
        val chatFragment = supportFragmentManager.findFragmentById(R.id.container)
        // A new fragment is shown only if the container is empty or holds another type, so a
        // reload keeps an existing chat fragment.
        if (chatFragment == null || chatFragment !is MateChatFragment) {
            showFragment(MateChatCompanion.newInstance(it))
        }
        // 更新角色信息
        ChatDetailNewActivity.updateRole(this, binding(), it)

        if (RoleIntroSession.keywords.contains(it.roleId)) {
            val avatarGenerator = this.avatarGenerator
            val context = CoroutineLauncher.contextOf(ActivityTracker.currentActivityRef?.get()) ?: AppContextProvider.getContext()
            // 每个角色共用同一个生成中的 Flow
            val flowMap = AvatarGenerator.cache
            // Checked before the insert below, so only the load that creates the flow starts
            // generation; later loads for the same role only collect.
            val isContains = flowMap.containsKey(it.roleId)
            val flow = flowMap[it.roleId] as SharedFlow<String>? ?: ImpressionTracker.createSharedFlow<String>(0, 0, BufferOverflow.SUSPEND).also { created ->
                flowMap[it.roleId] = created
            }
            // 生成头像
            if (!isContains) {
                // Runs in the app scope, so generation continues after this activity closes.
                CoroutineLauncher.launch(scope = AppScopes.appScope, dispatcher = ve.t0_2.b) {
                    GenerateAvatarLambda(avatarGenerator, it, context, flow)()
                }
            }
            CoroutineLauncher.launch(scope = this@chatRoleLoadLambda.lifecycleScope) {
                this@chatRoleLoadLambda.roleFlowCollectLambda(flow, this)
            }
        }
    } ?: run {
        UiUtils.showToast(R.string.the_character_deleted)
        ChatSessionRepository.getInstance().initNewSession(roleId())
        finish()
    }
}
