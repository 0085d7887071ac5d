/*
 * Starts a reply request by building a RoleConfigSender from every constructor value and running
 * its send() inside CoroutineLauncher.withContext, so launch() suspends until sending returns.
 */
package app.chat.reply

import androidx.recyclerview.widget.RecyclerView
import launcher.CoroutineLauncher
import app.chat.message.AnsModel
import ve.t0_2
import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.ui.home.ChatHelper

class ChatStartLauncher(
    private val roleInfo: RoleInfo,
    private val chatState: AnsModel,
    private val timestamp: Long,
    private val handler: AnswerActions,
    private val pageFrom: ChatHelper.PageFrom,
    private val inputType: ChatHelper.InputType,
    private val recyclerView: RecyclerView,
    private val sessionKey: String,
    private val isRegenerate: Boolean
) {

    /**
     * The context argument is t0_2.b, and a new sender is built on each call, so nothing is kept
     * between launches.
     */
    suspend fun launch() {
        // 切换到后台调度器执行发送
        CoroutineLauncher.withContext(

            {  RoleConfigSender(roleInfo, chatState, timestamp, handler, pageFrom, inputType, recyclerView, sessionKey, isRegenerate).send() },
            t0_2.b
        )
    }
}
