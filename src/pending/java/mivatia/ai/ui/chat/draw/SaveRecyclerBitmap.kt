package mivatia.ai.ui.chat.draw

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.ui.UiUtils
import permission.PermissionCallback

class SaveRecyclerBitmap(private val context: Context, private val recyclerView: RecyclerView) {
    fun run() {
        val bitMap = UiUtils.captureRecyclerView(recyclerView)
        // The captured bitmap is saved through a permission callback, so saving depends on the
        // storage permission being granted.
        UiUtils.saveBitmapAndCallback(context, bitMap, PermissionCallback(context, 3))
    }
}
