package com.lanbelor.ads.bidding;

import androidx.annotation.Keep;

import com.bumptech.glide.e_2;

/**
 * Implementation of the BiddingSupport class that provides support for
 * determining if a load method is a bidding method.
 */
@Keep
public class BiddingSupportImpl extends BiddingSupport {

    private BiddingSupportImpl() {

    }

    /**
     * Checks if the provided load method is a bidding method.
     *
     * @param loadMethod The load method to check.
     * @return true if the load method is a bidding method, false otherwise.
     */
    @Override
    public boolean isBiddingLoadMethod(int loadMethod) {
        // Delegates the decision entirely to e_2.z.
        return e_2.z(loadMethod);
    }
}
