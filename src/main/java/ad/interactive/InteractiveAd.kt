package ad.interactive

import event.AdEvent

/**
 * An ad that handles its own clicks (AdActionTask type 3): the click is reported to its
 * [controller]'s interaction listener, then [handleClick] runs; [actionHandled] is set once the tap
 * was handled so the click is performed.
 */
interface InteractiveAd : AdEvent {
    var actionHandled: Boolean

    val controller: Any?

    fun handleClick()
}
