package app.dialog2;

import android.content.DialogInterface;

/**
 * What {@link PriorityDialogManager} needs from a queued dialog: real dialogs
 * ({@code mivatia.ai.base.dialog.BaseDialog}, bottom sheets) and window-less ones (PurchaseDialog,
 * NotificationAccessDialog) that report show and dismiss through the listeners they are given.
 */
public interface BackPressHandler {
    void show();

    void dismiss();

    void setOnShowListener(DialogInterface.OnShowListener listener);

    void setOnDismissListener(DialogInterface.OnDismissListener listener);

    /** A back press while this dialog is on top; window-less dialogs have nothing to close. */
    default void onBackPressed() {
    }

    /** Returns the dialog to its initial state before it is shown again. */
    default void reset() {
    }

    /**
     * Takes the dialog off screen while another page is active, without dismissing it, so the
     * manager can show it again later.
     */
    default void hideTemporarily() {
    }
}
