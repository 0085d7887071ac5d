// Stand-in for the Unity copy of BiddingKit (com.unity.biddingkit, vendored by the app; not a public Maven artifact):
// auction types with their OpenRTB "at" values.
package com.unity.biddingkit.gen;

public enum FBAdBidAuctionType {
    FIRST_PRICE(1),
    SECOND_PRICE(2);

    private final int value;

    FBAdBidAuctionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
