package mivatia.ai.ui.role.create.ui

import mivatia.ai.ui.chat.draw.BindingSetupLambda
import mivatia.ai.ui.role.create.helper.StylesBottomDialog

/**
 * The style picker sheet of [fragment] (the "more styles" row): built on first show, then reused.
 */
class StylesBottomDialogHolder(val fragment: CreateAvatarViaFragment) {

    var dialog: StylesBottomDialog? = null

    /**
     * Builds the sheet when needed (only while the fragment has a context and a view), shows it
     * unless it is already showing, and selects the fragment's current style in it (the first
     * style when the current one is not listed). Same steps as the row's click (ViaClickHandler 4).
     */
    fun show() {
        var dialog = dialog
        if (dialog == null) {
            val context = fragment.context
            val binding = fragment._binding
            if (context != null && binding != null) {
                dialog = StylesBottomDialog(context, fragment.styleHelper, BindingSetupLambda(5, fragment, binding))
                this.dialog = dialog
            }
        }
        if (dialog != null) {
            if (!dialog.bottomSheetDialog.isShowing) {
                dialog.show()
            }
            val selectedId = fragment.styleHelper.selectedStyleId
            val model = dialog.styleHelper.styles.firstOrNull { it.styleId == selectedId }
            dialog.updateSelected(model?.position ?: 0, false)
        }
    }
}
