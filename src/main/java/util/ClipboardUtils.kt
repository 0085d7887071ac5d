package util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Puts plain text on the system clipboard. */
object ClipboardUtils {

    /** A plain-text clip holding [text]. */
    fun newClip(context: Context, text: CharSequence): ClipData =
        ClipData.newPlainText(context.packageName, text)

    /** Sets [clip] as the primary clip of the system clipboard. */
    fun setClip(context: Context, clip: ClipData) {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(clip)
    }
}
