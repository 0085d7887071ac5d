package com.lanbelor.ads.bidding;

import androidx.annotation.Keep;

import com.renrafen.lib.protocol.impl.ImplUtil;

/**
 * The BiddingSupport class provides functionality to determine if a particular
 * load method is categorized as a bidding load method within the advertising
 * framework.
 *
 * <p>The primary method of this class is {@link #isBiddingLoadMethod(int)}, which
 * checks if the specified load method identifier corresponds to a bidding
 * mechanism used in ad serving.</p>
 *
 * <p>To use this class, consumers can obtain an instance via the static
 * {@link #getInstance()} method, which retrieves the implementation through
 * {@code ImplUtil}.</p>
 */
@Keep
public abstract class BiddingSupport {
    /**
     * Returns the BiddingSupport implementation provided by ImplUtil.
     *
     * @return The instance of BiddingSupport.
     */
    public static BiddingSupport getInstance() {
        // The concrete subclass is resolved at runtime by ImplUtil; @Keep keeps this name for that
        // lookup.
        return ImplUtil.getInstance(BiddingSupport.class);
    }

    /**
     * Checks if the given load method corresponds to a bidding load method.
     *
     * @param loadMethod The load method to check.
     * @return true if the load method is a bidding load method, false otherwise.
     */
    public abstract boolean isBiddingLoadMethod(int loadMethod);
}
