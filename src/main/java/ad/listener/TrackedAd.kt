package ad.listener

import app.flow.callback.AdInteractionListener
import event.AdEvent

/**
 * An ad whose clicks are tracked (AdActionTask type 0): [ownerAd] is reported to [listener] on a
 * click, [actionHandled] is set once the tap was handled so the click is performed.
 */
class TrackedAd(val ownerAd: AdEvent, val listener: AdInteractionListener?) {
    @Volatile
    var actionHandled = false
}
