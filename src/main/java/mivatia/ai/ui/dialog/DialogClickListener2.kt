/*
 * A single click listener whose kind picks one of four actions on two untyped captured objects.
 * The actions are: opening the system notification settings for MainActivity, passing a fixed
 * message to a callback, saving trimmed edit text, or forwarding a click through ClickGuard. Both
 * captured objects are cast on each click, so their types must match the kind or the click throws.
 */
package mivatia.ai.ui.dialog

import android.content.Intent
import android.os.Build
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.upload.CallbackLambda
import app.ads.logging.ClickGuard
import launcher.CoroutineLauncher
import mivatia.ai.R
import mivatia.ai.ui.MainActivity

class DialogClickListener2(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = first as MainActivity
                val dialog = second as NotificationAccessDialog
                // From API 26 the intent opens the app's notification settings for the default
                // channel; older versions use CoroutineLauncher.appNotificationIntent instead.
                val intent =
                    if (Build.VERSION.SDK_INT >= 26) {
                        val channelId = activity.getString(R.string.default_notification_channel_id)
                        Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                            .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                            .addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                            .putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
                            .putExtra("android.provider.extra.CHANNEL_ID", channelId)
                    } else {
                        CoroutineLauncher.appNotificationIntent(activity)
                    }
                // The result callback is set before the launch, so returning from settings runs
                // CallbackLambda kind 7 with the dialog and activity.
                val callback = CallbackLambda(7, dialog, activity)
                activity.resultCallback = { callback(it) }
                activity.startActivityLauncher.launch(intent)
            }
            1 -> {
                // The cast is unchecked; the message captured at construction is passed unchanged
                // on every click.
                val onClick = first as (String) -> Unit
                val message = second as String
                onClick.invoke(message)
            }
            2 -> {
                val appCompatEditText = first as AppCompatEditText
                val onSave = second as (String) -> Unit
                val text = appCompatEditText.text
                // Surrounding whitespace is trimmed, so "  hi " is saved as "hi".
                val editableText = text.toString().trim()
                onSave.invoke(editableText)
            }
            else -> {
                // The guard checks the captured view, while block receives the view that was
                // actually clicked.
                val view2 = first as View
                val block = second as (View) -> Unit
                val blocked = ClickGuard.isBlocked(view2)
                // A blocked click is dropped without calling block.
                if (blocked) {
                    return
                }
                block.invoke(view)
            }
        }
    }
}
