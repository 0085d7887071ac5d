// Stand-in for the AppLovin SDK (its bundled ExoPlayer copy)'s internal class q_2 (obfuscated in the SDK, not served here): only the members the merged code in androidx/room/e_2.kt uses.
package com.applovin.exoplayer2.h;

/** The media source's event listener. */
public interface q_2 {
    void onDownstreamFormatChanged(m_2 mediaLoadData);

    /** Hands media source events to each registered listener. */
    class a {
        /** The posted downstream-format change for one listener. */
        public static void c(a dispatcher, q_2 listener, m_2 mediaLoadData) {
            listener.onDownstreamFormatChanged(mediaLoadData);
        }
    }
}
