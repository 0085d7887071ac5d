package app.notify

import app.events.EventBus

/** Tells the app that a purchase went through (after its order was recorded and state refreshed). */
object PurchaseNotifier {

    /** Posted on its own [EventBus] channel for each completed purchase. */
    class PurchasedEvent

    @JvmStatic
    fun notifyPurchased() {
        EventBus.post(PurchasedEvent())
    }
}
