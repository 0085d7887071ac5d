/*
 * Holds a map wrapped for synchronized access and a c_2 client built from the BiddingKit app
 * context. The constructor ignores its BidRequest argument.
 */
package bidding.unity;

import bidkit.BiddingKit;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class BidSession {
    public final Map cache = Collections.synchronizedMap(new HashMap());
    public final com.android.billingclient.api.c_2 client = new com.android.billingclient.api.c_2(BiddingKit.appContext, 7);

    public BidSession(BidRequest bidRequest) {
    }
}
