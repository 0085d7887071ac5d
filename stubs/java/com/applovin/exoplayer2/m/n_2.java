// Stand-in for the AppLovin SDK (its bundled ExoPlayer copy)'s internal class n_2 (obfuscated in the SDK, not served here): only the members the merged code in androidx/room/e_2.kt uses.
package com.applovin.exoplayer2.m;

import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.v_2;

/** The video renderer's event listener. */
public interface n_2 {
    void onVideoInputFormatChanged(v_2 format, h_2 decoderReuseEvaluation);

    /** Hands the video renderer's events to its listener (null: nobody listens). */
    class a {
        public final n_2 listener;

        public a(n_2 listener) {
            this.listener = listener;
        }

        /** The posted input-format change: tells the listener, if any. */
        public static void i(a dispatcher, v_2 format, h_2 decoderReuseEvaluation) {
            if (dispatcher.listener != null) {
                dispatcher.listener.onVideoInputFormatChanged(format, decoderReuseEvaluation);
            }
        }
    }
}
