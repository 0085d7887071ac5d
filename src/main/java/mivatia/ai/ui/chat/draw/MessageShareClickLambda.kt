/*
 * On a share tap, logs an event, then loads the bound item's image as a bitmap on the IO
 * dispatcher through Glide. If loading fails, a toast reports it. Otherwise the bitmap is saved
 * with CopyTextLambda as the callback.
 */
package mivatia.ai.ui.chat.draw

import android.graphics.Bitmap
import analytics.EventTracker
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import appcontext.AppContextProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import launcher.CoroutineLauncher
import lifecycle.ActivityTracker as AppActivityManager
import message.ConvDrawItem
import app.ui.UiUtils
import mivatia.ai.R

internal class MessageShareClickLambda(
    private val roleId: Int,
    private val owner: DrawController,
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(
        viewHolder: BindingAdapter.BindingViewHolder,
        index: Int,
    ) {
        EventTracker.trackSingle("message_shortcut_share", "role", roleId.toString())
        owner.scope.launch(Dispatchers.IO) {
            var bitmap: Bitmap? = null
            try {
                val imageUrl = viewHolder.getModel<ConvDrawItem>()
                // Glide uses the current activity's context when one resolves, and the application
                // context otherwise.
                val activity = AppActivityManager.currentActivity?.get()
                val context =
                    CoroutineLauncher.resolveContext(activity)
                        ?: AppContextProvider.getAppContext()
                val futureBitmap =
                    Glide.with(context)
                        .asBitmap()
                        .load(imageUrl)
                        .submit()
                // get() blocks until the load ends, which is why this runs on Dispatchers.IO.
                bitmap = futureBitmap.get()
            } catch (e: Exception) {
                // a failed load leaves bitmap null
            }
            if (bitmap == null) {
                UiUtils.showToast(R.string.string_share_save_fail)
            } else {
                UiUtils.saveBitmapAndCallback(viewHolder.context, bitmap, CopyTextLambda(viewHolder))
            }
        }
    }
}
