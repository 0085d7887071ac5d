/*
 * Dismisses the current dialog, but only while it is showing and loadingVisible is set.
 */
package mivatia.ai.ui.dialog

suspend fun LoadingDismissCoroutine() {
    val dialog = LoadingDialogManager.dialogRef?.get() ?: return
    if (LoadingDialogManager.loadingVisible && dialog.isShowing) {
        dialog.dismiss()
        return
    }
}
