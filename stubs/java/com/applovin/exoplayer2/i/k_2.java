// Stand-in for the AppLovin SDK's internal class k_2 (its copy of ExoPlayer's video decoder output buffer, obfuscated in the SDK, not served here): only the members the merged code in androidx/core/view/inputmethod/a.kt uses.
package com.applovin.exoplayer2.i;

/** A decoded video frame buffer. */
public class k_2 extends com.applovin.exoplayer2.c.i_2 {
}
