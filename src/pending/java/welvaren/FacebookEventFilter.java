/*
 * Decides whether an event should be skipped. shouldSkipEvent returns true only when neither this
 * class nor SubscriptionCache is flagged in CrashShieldTracker, both t_2.g(t_2.b()) and r0_2.L()
 * are false, and the cached SubscriptionCache lookup found something. Any Throwable is reported to
 * CrashShieldTracker and answered with false.
 */
package welvaren;

import android.content.Context;

import app.belvera.CrashShieldTracker;

import com.facebook.t_2;
import com.facebook.internal.r0_2;

import java.util.Set;

import kotlin.collections.u0_2;

public final class FacebookEventFilter {
    public static final FacebookEventFilter instance;
    public static final Set subscriptionEvents;

    static {
        instance = new FacebookEventFilter();
        subscriptionEvents = u0_2.c(new String[]{"fb_mobile_purchase", "StartTrial", "Subscribe"});
    }

    public static final boolean shouldSkipEvent() {
        boolean z = false;
        // If this class is already flagged, the method returns false before any other check runs.
        if (CrashShieldTracker.isTracked(FacebookEventFilter.class)) {
            return false;
        }
        try {
            if (!t_2.g(t_2.b()) && !r0_2.L()) {
                boolean cacheAvailable;
                // A failure inside the cache lookup is charged to SubscriptionCache rather than to
                // this class, and counts as no cache.
                if (!CrashShieldTracker.isTracked(SubscriptionCache.class)) {
                    try {
                        // the lookup result is computed once and cached
                        if (SubscriptionCache.cachedResult == null) {
                            Context context = t_2.b();
                            // If load throws, cachedResult stays null, so the next call tries the
                            // lookup again.
                            SubscriptionCache.cachedResult = SubscriptionCache.loader.load(context) != null;
                        }
                        Boolean cached = SubscriptionCache.cachedResult;
                        if (cached != null) {
                            cacheAvailable = cached;
                        } else {
                            cacheAvailable = false;
                        }
                    } catch (Throwable th) {
                        CrashShieldTracker.trackCrash(SubscriptionCache.class, th);
                        cacheAvailable = false;
                    }
                } else {
                    cacheAvailable = false;
                }
                if (cacheAvailable) {
                    z = true;
                }
            }
            return z;
        } catch (Throwable th) {
            CrashShieldTracker.trackCrash(FacebookEventFilter.class, th);
            return false;
        }
    }
}
