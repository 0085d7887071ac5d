// Stand-in for the AppLovin SDK's internal class d_2 (its copy of ExoPlayer's video decoder, obfuscated in the SDK, not served here): only the members the merged code in androidx/core/view/inputmethod/a.kt uses.
package com.applovin.exoplayer2.i;

import java.util.ArrayDeque;

/** A decoder that takes its output buffers back for reuse. */
public class d_2 {
    /** Output buffers released by their users, ready to be handed out again. */
    public final ArrayDeque<k_2> availableOutputBuffers = new ArrayDeque<>();

    public void releaseOutputBuffer(k_2 outputBuffer) {
        synchronized (availableOutputBuffers) {
            availableOutputBuffers.add(outputBuffer);
        }
    }
}
