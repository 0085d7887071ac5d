package app.listener

import event.AdEvent

/** Gets one ad event from a router (app.async.ActionRunnable kind 13). */
interface AdEventTarget
{
    fun onEvent(ad: AdEvent)
}
