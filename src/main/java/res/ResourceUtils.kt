package res

import android.annotation.SuppressLint
import android.content.Context

/** Looks up the app's bundled drawables by name (role backgrounds, idea previews). */
object ResourceUtils {

    /** Id of the drawable called [name] in this app's package, or 0 when there is none. */
    @SuppressLint("DiscouragedApi")
    @JvmStatic
    fun getResId(context: Context, name: String): Int =
        context.resources.getIdentifier(name, "drawable", context.packageName)
}
