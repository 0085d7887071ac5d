package si

/**
 * Marks a screen on which the queued priority dialogs (app.dialog2.PriorityDialogManager) may show;
 * the screen sets the dialog page itself (MateHomeFragment queues the scroll guide for Page.MAIN).
 */
interface IDialogPage
