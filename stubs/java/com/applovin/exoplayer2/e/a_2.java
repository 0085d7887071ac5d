// Stand-in for the AppLovin SDK's internal class a_2 (its copy of ExoPlayer's binary search seeker, obfuscated in the SDK, not served here): only the members the merged code in androidx/core/view/inputmethod/a.kt uses.
package com.applovin.exoplayer2.e;

public class a_2 {
    /** Converts a seek time in microseconds into the timestamp the search targets. */
    public interface d {
        long timeUsToTargetTime(long timeUs);
    }
}
