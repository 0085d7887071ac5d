/*
 * Turns each ManageViews chat-menu action into an analytics event followed by a call on
 * host.chatAction. Every event tags the character with host.roleInfo's roleId, or -1 when no role
 * is loaded. Save-reset and clear-chat also collapse the host's bottom group, but only after a
 * successful save or a confirmed clear. Actions without a branch fall into the empty else and do
 * nothing.
 */
package mivatia.ai.ui.home

import analytics.EventLogger
import app.login.AuthManager
import app.util.MultiRoleHandler
import chat.storage.SessionDao
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import mivatia.ai.ui.chat.config.chats.getArchivedSessionsByRoleId
import toast.ToastUtils
import mivatia.ai.ui.chat.input.ManageViews
import mivatia.ai.R

class ChatActionHandler(private val host: ChatInputController) : (ManageViews, ManageViews.Action) -> Unit {
    override fun invoke(vm: ManageViews, action: ManageViews.Action) {
        when (action) {
            ManageViews.Action.SaveReset -> {
                EventLogger.logEvent("chat_save_click", "character", (host.roleInfo?.roleId ?: -1).toString())
                // The click is logged before saveReset runs, so it is counted even when saveReset
                // returns false. In that case no toast appears and the bottom group stays open.
                if (host.chatAction.saveReset()) {
                    ToastUtils.show(ToastUtils.getString(R.string.chat_saved_and_restarted_new_chat))
                    host.collapseBottomGroup()
                }
            }

            ManageViews.Action.Saved -> {
                // The saved count is read in a coroutine launched on host.scope, while showSaved
                // below runs at once without waiting, so the event may be logged after the saved
                // list opens.
                host.scope.launch(ve.t0_2.b) {
                    val roleId = host.roleInfo?.roleId ?: -1
                    // first() suspends until the archived-session flow for this roleId and the
                    // current uid emits once, and the event reports the size of that first list.
                    val count = SessionDao.getInstance().db.getArchivedSessionsByRoleId(roleId, AuthManager.getUid()).first().size
                    EventLogger.logEventWithTwoParams(
                        "chat_saved_click", "character",
                        roleId.toString(),
                        "saved_count",
                        count.toString()
                    )
                }
                host.chatAction.showSaved()
            }

            ManageViews.Action.ClearChat -> {
                EventLogger.logEvent("chat_clearchat_click", "character", (host.roleInfo?.roleId ?: -1).toString())
                // Captured now so the confirm event carries the roleId from click time even if
                // host.roleInfo changes while the dialog is open. The callback's Boolean argument
                // is ignored.
                val character = host.roleInfo?.roleId ?: -1
                MultiRoleHandler(
                    24,
                    vm.context
                ) { _: Boolean ->
                    EventLogger.logEvent(
                        "chat_clearchat_confirm_click",
                        "character",
                        character.toString()
                    )
                    // History is cleared only on confirm (the dialog has closed itself).
                    host.chatAction.clearHistory()
                    host.collapseBottomGroup()
                }.showDialog()
            }

            ManageViews.Action.Memory -> {
                // Status reads the cache for vm.bondRoleId, not host.roleInfo. A missing entry counts
                // as "notset".
                EventLogger.logEventWithTwoParams(
                    "chat_memory_click", "character", (host.roleInfo?.roleId ?: -1).toString(),
                    "status", if (ManageViews.roleConfigCache.get(vm.bondRoleId)
                        ?.let { it.memory.isNotEmpty() }
                        ?: false) "set"
                    else "notset"
                )
                host.chatAction.memory()
            }

            ManageViews.Action.Persona -> {
                // Same rule as memory: no cached config for vm.bondRoleId logs "notset".
                EventLogger.logEventWithTwoParams(
                    "chat_persona_click", "character", (host.roleInfo?.roleId ?: -1).toString(),
                    "status", if (ManageViews.roleConfigCache.get(vm.bondRoleId)
                        ?.hasPersonaInfo() ?: false) "set"
                    else "notset"
                )
                host.chatAction.persona()
            }

            ManageViews.Action.Report -> {
                EventLogger.logEvent("chat_report_click", "character", (host.roleInfo?.roleId ?: -1).toString())
                host.chatAction.report()
            }

            else -> {}
        }
    }
}
