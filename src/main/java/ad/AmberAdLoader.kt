package ad

import android.app.Activity
import android.content.Context
import app.flow.callback.AdInteractionListener
import event.AdEvent

/**
 * A reward ad of one unit as the app gets it from AmberAdSdk's ad manager factory: [load] requests
 * it, [isLoaded] tells whether it can be shown, [show] shows it over an activity, [adInfo] describes
 * it for logs. It is an ad as the SDK's listeners get it ([AdEvent]); [listener] is its per-ad
 * interaction callback (a refused show is reported there as onAdFailed).
 */
interface AmberAdLoader : AdEvent {
    val listener: AdInteractionListener

    val isLoaded: Boolean

    fun load()

    fun adInfo(): String?

    /** The context the ad was created with. */
    fun getContext(): Context

    /** Shows the loaded ad over [activity]. */
    fun show(activity: Activity)

    /** Same as [isLoaded] (the cache's name for it). */
    fun isReady(): Boolean = isLoaded
}
