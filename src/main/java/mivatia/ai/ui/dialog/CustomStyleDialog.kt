package mivatia.ai.ui.dialog

/**
 * Marks a bottom dialog that styles its window itself; [app.dialog.BaseBottomDialog] reports it
 * through `shouldUseCustomStyle`.
 */
interface CustomStyleDialog
