/*
 * Shows a drawing item. It marks the controller as showing, reveals the mask, refreshes the list
 * and scrolls it to the top, then runs updateDrawItem on the IO dispatcher.
 */
package mivatia.ai.ui.chat.draw

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.share.internal.d
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.chat.message.DrawAnsModel

suspend fun showDrawItem(
    position: Int,
    mask: View,
    cover: ImageView,
    blurBg: ImageView,
    recyclerView: RecyclerView,
    url: String,
    drawController: DrawController,
    wall: DrawAnsModel,
    save: Boolean
) {

    drawController.isShowing.set(true)
    // These view changes run in the caller's context before the IO switch, so the caller must be
    // on the main thread.
    mask.let {
        it.tag = wall
        it.visibility = View.VISIBLE
        d.S(recyclerView).notifyDataSetChanged()
        recyclerView.scrollToPosition(0)
        withContext(Dispatchers.IO) {
            updateDrawItem(
                position,
                mask,
                cover,
                blurBg,
                recyclerView,
                url,
                wall,
                save,
                drawController
            )
        }
    }
}
