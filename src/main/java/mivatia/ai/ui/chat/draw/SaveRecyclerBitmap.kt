package mivatia.ai.ui.chat.draw

import android.app.Activity
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.ui.UiUtils
import launcher.CoroutineLauncher

class SaveRecyclerBitmap(private val context: Context, private val recyclerView: RecyclerView) {
    fun run() {
        val bitMap = UiUtils.captureRecyclerView(recyclerView)
        // The captured bitmap is saved as a PNG in the app's files, and the saved file is then
        // shared.
        UiUtils.saveBitmapAndCallback(context, bitMap) { path ->
            // The share step of the chat screen's capture (ChatDetailBarLambda mode 3): an empty
            // path (the save failed) throws; otherwise the PNG is shared through the file provider.
            if (path.isEmpty()) throw RuntimeException()
            CoroutineLauncher.open(context as Activity, CoroutineLauncher.parse(context, path))
        }
    }
}
