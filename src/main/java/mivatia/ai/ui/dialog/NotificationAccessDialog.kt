/*
 * Asks for permission to post notifications behind the BackPressHandler interface, so callers can
 * show it and listen for show and dismiss. show() needs the activity in front to be a
 * MainActivity. On Android 13 and later without a rationale, it launches the system request at
 * once; otherwise it first shows an explaining SimpleDialog. The permission result and the
 * negative button both go through onAccessChanged.
 */
package mivatia.ai.ui.dialog

import android.Manifest
import android.content.DialogInterface
import android.os.Build
import analytics.EventTracker
import lifecycle.ActivityTracker
import app.dialog2.BackPressHandler
import java.util.Locale
import mivatia.ai.R
import mivatia.ai.base.dialog.SimpleDialog
import mivatia.ai.ui.MainActivity

class NotificationAccessDialog : BackPressHandler {
    private var onDismissListener: DialogInterface.OnDismissListener? = null
    private var onShowListener: DialogInterface.OnShowListener? = null

    override fun reset() {
    }

    /**
     * The event value is the flag in upper case, so true is sent as TRUE. The dismiss listener
     * then receives null instead of a DialogInterface.
     */
    fun onAccessChanged(sth: Boolean) {
        EventTracker.trackSingle("notification_access_grant", "access", sth.toString().uppercase(Locale.US))
        onDismissListener?.onDismiss(null)
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        onDismissListener = listener
    }

    override fun setOnShowListener(listener: DialogInterface.OnShowListener?) {
        onShowListener = listener
    }

    override fun show() {
        val activity = ActivityTracker.currentActivity?.get() as? MainActivity
        // With no MainActivity in front, nothing is shown and dismissal is reported at once, so
        // callers waiting for it still get it.
        if (activity == null) {
            onDismissListener?.onDismiss(null)
            return
        }
        var cross1 = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            cross1 = activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
            if (!cross1) {
                // The callback is set before the launch so the result reaches onAccessChanged.
                // Show is reported for the system prompt as well.
                activity.permissionCallback = ::onAccessChanged
                activity.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                onShowListener?.onShow(null)
            }
        } else {
            // Below Android 13 there is no runtime request here, so the explaining dialog is
            // always shown.
            cross1 = true
        }
        // Without a rationale the system request has already been launched
        if (!cross1) return

        val dialog = SimpleDialog(activity, style.DialogStyle.DEFAULT).apply {
            title = R.string.dialog_png_ntf_grant_title
            description = R.string.dialog_png_ntf_grant_desc
            descriptionTextSize = R.dimen.sp_14
            negativeText = R.string.cancel
            positiveText = R.string.dialog_exit_positive
            negativeListener = { onAccessChanged(false) }
            positiveListener = DialogClickListener2(0, activity, this@NotificationAccessDialog)
        }
        dialog.show()
        onShowListener?.onShow(null)
    }

    override fun dismiss() {
    }

}
