package com.applovin.biddingkit.bidders;

import androidx.annotation.Nullable;

import com.applovin.biddingkit.gen.Bid;
import com.applovin.biddingkit.waterfall.Waterfall;
import com.applovin.biddingkit.waterfall.WaterfallEntry;

import org.json.JSONObject;

/**
 * InternalAuctionBidderWithNotifier instances take part in an internal auction: they return bids
 * synchronously and are notified when they win.
 */
public interface InternalAuctionBidderWithNotifier extends Bidder {
    /**
     * Requests a bid synchronously for the given placement. */
    Bid requestBid(String placementId);

    /**
     * Notifies the bidder that it has won the internal auction.
     */
    void notifyBidderWinner(String placementId, @Nullable Waterfall waterfall, String
            publisherId);

    /**
     * Notifies the bidder about the entry that won the display.
     */
    void notifyDisplayWinner(String placementId, @Nullable WaterfallEntry waterfallEntry, String
            publisherId);

    /** Gets the payload for a specific placement ID. */
    JSONObject getPayload(String placementId);
}
