package app.listener

import ad.bidding.FacebookBidController

/** Told the bid value of a controller once its bid came back valid, before the load decision. */
interface BidValueListener
{
    fun onBidValue(controller: FacebookBidController)
}
