package mivatia.ai.ui.chat.input

/**
 * One entry of the manage panel: label and icon resources, its action and whether it needs chat history.
 */
open class ManageItem(
    open val labelRes: Int,
    open val iconRes: Int,
    open val action: ManageViews.Action,
    open val needsHistory: Boolean)
