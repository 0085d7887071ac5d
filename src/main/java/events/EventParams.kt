package events

import android.content.Context
import app.ads.logging.ClickGuard

/** The parameters every ad SDK event starts from. */
object EventParams {

    /** A new map holding the base parameters of [context]'s events; callers add their own. */
    @JvmStatic
    fun baseParams(context: Context): HashMap<Any?, Any?> = HashMap(ClickGuard.createEventMap(context))
}
