package common

/**
 * Marks the app's screens and dialogs (base activities and fragments, [mivatia.ai.base.dialog.BaseDialog],
 * [app.dialog.BaseBottomSheetDialog], ...) as owners that the shared dialog listeners
 * (e.g. `ad.dialog.AdDialogCancelListener`) accept as their target and cast back to the concrete type.
 */
interface DialogActions
