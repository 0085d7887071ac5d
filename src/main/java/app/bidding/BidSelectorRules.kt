package app.bidding

import adcore.AdConfig
import com.google.firebase.sessions.w0_2
import controller.AdController2
import controller.ChainedAdController

// The bidding selector's rules on a controller, called as w0_2.e / w0_2.i / w0_2.c by the
// app.bidding classes (w0_2 is in src/main; the lead may move these three into its companion).

/** A Google ad (AdMob, platform 50002): its eCPM is the bar a Facebook bid has to beat. */
fun w0_2.Companion.e(controller: AdController2): Boolean =
    (controller as AdConfig).platformId == 50002

/** A Facebook (platform 50001) bidding candidate of the selector. */
fun w0_2.Companion.i(controller: AdController2): Boolean =
    (controller as AdConfig).platformId == 50001

/** The price the controller bids with (its bid for bidding controllers, else its eCPM). */
fun w0_2.Companion.c(controller: AdController2): Double =
    (controller as ChainedAdController).bidPrice()
