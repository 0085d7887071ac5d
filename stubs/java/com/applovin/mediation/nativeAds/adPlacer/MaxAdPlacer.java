// Stand-in for AppLovin MAX (com.applovin:applovin-sdk 12.x), which is not served for the app's era and cannot run here.
// MaxAdPlacer.c(...) is an R8-synthetic SDK accessor (a posted callback), not library API: the
// stand-in gives it the plain behaviour of the placer's removal report (only the members the
// merged code in androidx/profileinstaller/a.kt uses, plus the public Listener it reports to).
package com.applovin.mediation.nativeAds.adPlacer;

import java.util.Collection;

public class MaxAdPlacer {
    /** The placer's listener (public SDK API); only the removal callback is used here. */
    public interface Listener {
        void onAdRemoved(int position);
    }

    private Listener listener;

    MaxAdPlacer() {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The posted report that the ads at removedPositions went away after the change at position:
     * each removed ad position is handed to the listener, if one is set.
     */
    public static void c(MaxAdPlacer placer, int position, Collection<?> removedPositions) {
        Listener listener = placer.listener;
        if (listener == null) {
            return;
        }
        for (Object removed : removedPositions) {
            if (removed instanceof Integer) {
                listener.onAdRemoved((Integer) removed);
            }
        }
    }
}
