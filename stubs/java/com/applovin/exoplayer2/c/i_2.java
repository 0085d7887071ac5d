// Stand-in for the AppLovin SDK's internal class i_2 (its copy of ExoPlayer's decoder output buffer, obfuscated in the SDK, not served here): only the members the merged code in androidx/core/view/inputmethod/a.kt uses.
package com.applovin.exoplayer2.c;

/** A buffer a decoder hands out; its owner takes it back once the buffer is consumed. */
public class i_2 {
    /** Takes released output buffers back. */
    public interface a<S extends i_2> {
        void releaseOutputBuffer(S outputBuffer);
    }
}
