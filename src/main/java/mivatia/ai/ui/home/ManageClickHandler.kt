package mivatia.ai.ui.home

import mivatia.ai.ui.chat.input.ManageViews

/**
 * Click handler of the input bar's manage panel (ManageViews.onClick): hands each action to the
 * chat screen's actions ([ChatInputController.chatAction]); Report goes to the screen that reports
 * the role ([ChatInputController.hostAction]).
 */
class ManageClickHandler(private val controller: ChatInputController) : (ManageViews, ManageViews.Action) -> Unit {

    override fun invoke(view: ManageViews, action: ManageViews.Action) {
        val actions = controller.chatAction
        when (action) {
            ManageViews.Action.SaveReset -> actions.saveReset()
            ManageViews.Action.Saved -> actions.showSaved()
            ManageViews.Action.ClearChat -> actions.clearHistory()
            ManageViews.Action.Memory -> actions.memory()
            ManageViews.Action.Persona -> actions.persona()
            ManageViews.Action.Report -> controller.hostAction.report()
        }
    }
}
