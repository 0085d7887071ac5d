package com.facebook.internal

import android.os.Handler
import android.os.Looper
import android.os.Message
import adcore.AdControllerRegistry
import events.AdValueRecord
import events.Analytics

/**
 * Handler whose work is selected by [kind]. Kind 4 is the ad-revenue event thread of [Analytics]
 * (its [owner]): message 1 starts it (events are taken from then on), message 3 records one shown
 * ad's revenue ([AdValueRecord] of its platform, now, eCPM / 1000) into the owner's
 * revenueRecords, message 2 (flush) hands the records held back before the start over to them.
 * Other kinds (5: created on the main looper by ads.provider.ActionLambda) only carry messages.
 */
open class j0_2(@JvmField val owner: Any?, looper: Looper, @JvmField val kind: Int) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        if (kind != 4) {
            super.handleMessage(msg)
            return
        }
        val analytics = owner as Analytics
        when (msg.what) {
            1 -> {
                analytics.ready = true
                flush(analytics)
            }
            2 -> flush(analytics)
            3 -> {
                val registry = msg.obj as? AdControllerRegistry ?: return
                val record = AdValueRecord(registry.platformId, System.currentTimeMillis(), registry.ecpm / 1000.0)
                synchronized(analytics) {
                    if (analytics.ready) {
                        analytics.revenueRecords.add(record)
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        (analytics.pendingEvents as MutableList<Any?>).add(record)
                    }
                }
            }
        }
    }

    private fun flush(analytics: Analytics) {
        synchronized(analytics) {
            if (!analytics.ready) return
            @Suppress("UNCHECKED_CAST")
            val pending = analytics.pendingEvents as MutableList<Any?>
            for (event in pending) {
                if (event is AdValueRecord) analytics.revenueRecords.add(event)
            }
            pending.clear()
        }
    }
}
