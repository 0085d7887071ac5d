// Stand-in for the Unity copy of BiddingKit (com.unity.biddingkit, vendored by the app; not a public Maven artifact):
// the status-code sets its HTTP client is configured with. Only the members the merged code in app/context/ImpressionTracker.kt uses.
package com.unity.biddingkit.http.util;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class HttpStatusSets {

    private HttpStatusSets() {
    }

    /** The 2xx codes. */
    public static final Set<Integer> successCodes;
    /** Codes worth one more attempt; the kit's list is not in the tree, so none. */
    public static final Set<Integer> retryCodes = Collections.emptySet();

    static {
        Set<Integer> codes = new HashSet<>();
        for (int code = 200; code < 300; code++) {
            codes.add(code);
        }
        successCodes = Collections.unmodifiableSet(codes);
    }
}
