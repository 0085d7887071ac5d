/*
 * Builds, from a guidance flag and an optional role, a suspend block that logs home_character_show
 * with type guidance or normal, status chatted when countChatted is above zero, and the roleId or
 * -1.
 */
package mivatia.ai.ui.home

import analytics.EventLogger
import kotlinx.coroutines.CoroutineScope
import repository.ChatRepository
import mivatia.ai.arch.net.role.RoleInfo

val characterExposureLambda: (Boolean, RoleInfo?) -> suspend CoroutineScope.() -> Unit = { guidance, role ->
    {
        val status = if (ChatRepository.getInstance().countChatted() > 0) "chatted" else "no_chatted"
        val hasGuidance = if (guidance) "guidance" else "normal"
        EventLogger.logEventWithThreeParams("home_character_show",
            "type", hasGuidance, "status", status,
            "character", (role?.roleId ?: -1).toString()
        )
    }
}
