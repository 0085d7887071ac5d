package mivatia.ai.ui.home

import android.app.Dialog
import analytics.EventLogger
import dialogs.ConfirmDialogBuilder
import kotlinx.coroutines.launch
import repository.SessionRepository
import toast.ToastUtils
import mivatia.ai.ui.chat.input.ManageViews

/**
 * Maps each manage action to an event log and a host listener call; unlisted actions do nothing.
 */
class ChatActionHandler(private val host: ManageViewsBinder) : (ManageViews, ManageViews.Action) -> Unit {
    override fun invoke(vm: ManageViews, action: ManageViews.Action) {
        when (action) {
            ManageViews.Action.Reset -> {
                EventLogger.logEvent("chat_save_click", "character", (host.roleInfo?.roleId ?: -1).toString())
                // The toast and onActionDone follow only when saveReset reports success.
                if (host.actionListener.saveReset()) {
                    ToastUtils.show(ToastUtils.getString(2131951867))
                    host.onActionDone()
                }
            }

            ManageViews.Action.Save -> {
                // The count is read in a coroutine while showSaved runs at once, so this event may
                // be logged after the saved view opens.
                host.scope.launch(ve.t0_2.b) {
                    val roleId = host.roleInfo?.roleId ?: -1
                    val count = SessionRepository.getInstance().countSavedSessions(roleId)
                    EventLogger.logEventWithTwoParams(
                        "chat_saved_click", "character",
                        roleId.toString(),
                        "saved_count",
                        count.toString()
                    )
                }
                host.actionListener.showSaved()
            }

            ManageViews.Action.History -> {
                EventLogger.logEvent("chat_clearchat_click", "character", (host.roleInfo?.roleId ?: -1).toString())
                // Captured now so the confirm event logs the role id from when the dialog opened.
                val character = host.roleInfo?.roleId ?: -1
                ConfirmDialogBuilder(
                    24,
                    vm.context
                ) { dialog: Dialog ->
                    EventLogger.logEvent(
                        "chat_clearchat_confirm_click",
                        "character",
                        character.toString()
                    )
                    // History is cleared only on confirm, and the dialog is dismissed before
                    // onActionDone.
                    host.actionListener.clearHistory()
                    dialog.dismiss()
                    host.onActionDone()
                }.show()
            }

            ManageViews.Action.Memory -> {
                // Status reads the cache for vm.roleId, not host.roleInfo. A missing entry counts
                // as "notset".
                EventLogger.logEventWithTwoParams(
                    "chat_memory_click", "character", (host.roleInfo?.roleId ?: -1).toString(),
                    "status", if (ManageViews.configCache.get(vm.roleId)
                        ?.let { it.memory.isNotEmpty() }
                        ?: false) "set"
                    else "notset"
                )
                host.actionListener.memory()
            }

            ManageViews.Action.Persona -> {
                // Same rule as memory: no cached config for vm.roleId logs "notset".
                EventLogger.logEventWithTwoParams(
                    "chat_persona_click", "character", (host.roleInfo?.roleId ?: -1).toString(),
                    "status", if (ManageViews.configCache.get(vm.roleId)
                        ?.hasPersona() ?: false) "set"
                    else "notset"
                )
                host.actionListener.persona()
            }

            ManageViews.Action.Report -> {
                EventLogger.logEvent("chat_report_click", "character", (host.roleInfo?.roleId ?: -1).toString())
                host.actionListener.report()
            }

            else -> {}
        }
    }
}
