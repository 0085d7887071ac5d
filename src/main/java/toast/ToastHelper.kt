package toast

import android.content.Context
import android.widget.Toast
import kotlin.jvm.functions.Function0

/** A toast followed by a caller's action (app/sync/SyncTask.kt, kind 1). */
object ToastHelper {

    /** Shows [text] as a toast of [duration] (Toast.LENGTH_SHORT or LENGTH_LONG), then runs [then]. */
    @JvmStatic
    fun show(context: Context, text: CharSequence, duration: Int, then: Function0<Unit>) {
        Toast.makeText(context, text, duration).show()
        then.invoke()
    }
}
