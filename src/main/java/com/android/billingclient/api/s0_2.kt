package com.android.billingclient.api

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.l_2

/**
 * Background task whose work is picked by [kind]:
 * - `s0_2(14, context, logger)`: the Facebook SDK's start-up kit check: records which SDK kits and
 *   billing libraries are on the class path as a bitmask in the app-events preferences, and logs
 *   the implicit "fb_sdk_initialize" event through [b] (the app-events logger) when the set
 *   changed since the last start.
 * - `s0_2(target, argument, kind)`: the form app/upload/ActionLambda.kt builds (kind 21, the
 *   auction bidder and its callback): requests the bid and hands the response to the callback.
 */
class s0_2 : Runnable {

    @JvmField
    val kind: Int

    @JvmField
    val a: Any?

    @JvmField
    val b: Any?

    constructor(kind: Int, context: Context, logger: l_2) {
        this.kind = kind
        a = context
        b = logger
    }

    constructor(target: Any?, argument: Any?, kind: Int) {
        this.kind = kind
        a = target
        b = argument
    }

    override fun run() {
        when (kind) {
            14 -> logKitsIfChanged(a as Context, b as l_2)
            // The auction bidder (the Facebook bid request) asks for its bid; the callback gets it.
            21 -> (b as ad.bidding.BidCallback).onBidResponse((a as ad.fbbid.BidRequest).retrieveBid())
            else -> throw UnsupportedOperationException("s0_2 kind $kind has no work here yet")
        }
    }

    private fun logKitsIfChanged(context: Context, logger: l_2) {
        val params = Bundle()
        var bitmask = 0
        // Bit i is set when class i can be loaded; the bundle marks the same classes by key.
        for (i in KIT_CLASSES.indices) {
            try {
                Class.forName(KIT_CLASSES[i])
                params.putInt(KIT_KEYS[i], 1)
                bitmask = bitmask or (1 shl i)
            } catch (ignored: ClassNotFoundException) {
            }
        }
        val prefs = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
        if (prefs.getInt("kitsBitmask", 0) != bitmask) {
            prefs.edit().putInt("kitsBitmask", bitmask).apply()
            logger.d(params, "fb_sdk_initialize")
        }
    }

    companion object {
        private val KIT_CLASSES = arrayOf(
            "com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share",
            "com.facebook.places.Places", "com.facebook.messenger.Messenger",
            "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing",
            "com.facebook.gamingservices.GamingServices", "com.facebook.all.All",
            "com.android.billingclient.api.BillingClient", "com.android.vending.billing.IInAppBillingService"
        )
        private val KIT_KEYS = arrayOf(
            "core_lib_included", "login_lib_included", "share_lib_included", "places_lib_included",
            "messenger_lib_included", "applinks_lib_included", "marketing_lib_included",
            "gamingservices_lib_included", "all_lib_included", "billing_client_lib_included",
            "billing_service_lib_included"
        )
    }
}
