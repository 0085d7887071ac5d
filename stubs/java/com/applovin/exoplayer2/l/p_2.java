// Stand-in for the AppLovin SDK's internal class p_2 (the listener set) (its bundled ExoPlayer, obfuscated in the SDK, not served here): only the members the merged code in androidx/privacysandbox/ads/adservices/java/internal/a.java uses.
package com.applovin.exoplayer2.l;

/** A set of listeners: a is one event for one listener, b runs after a round of events. */
public class p_2 {
    public interface a {
        void invoke(Object listener);
    }

    /**
     * The posted round of one event: hands event to each listener of the snapshot. The stand-in
     * keeps no per-listener holders, so eventFlag (the flag the round is raised under) is not
     * recorded anywhere.
     */
    public static void b(java.util.concurrent.CopyOnWriteArraySet<a> listeners, int eventFlag, a event) {
        for (a listener : listeners) {
            event.invoke(listener);
        }
    }

    public interface b<T> {
        void invoke(T listener, m_2 flags);
    }
}
