// Stand-in for the AppLovin SDK (its bundled ExoPlayer copy)'s internal class g_2 (obfuscated in the SDK, not served here): only the members the merged code in androidx/room/e_2.kt uses.
package com.applovin.exoplayer2.b;

import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.v_2;

/** The audio renderer's event listener. */
public interface g_2 {
    void onAudioInputFormatChanged(v_2 format, h_2 decoderReuseEvaluation);

    /** Hands the audio renderer's events to its listener (null: nobody listens). */
    class a {
        public final g_2 listener;

        public a(g_2 listener) {
            this.listener = listener;
        }

        /** The posted input-format change: tells the listener, if any. */
        public static void h(a dispatcher, v_2 format, h_2 decoderReuseEvaluation) {
            if (dispatcher.listener != null) {
                dispatcher.listener.onAudioInputFormatChanged(format, decoderReuseEvaluation);
            }
        }
    }
}
