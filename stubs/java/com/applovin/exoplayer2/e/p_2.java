// Stand-in for the AppLovin SDK's internal class p_2 (its copy of ExoPlayer's FLAC stream metadata, obfuscated in the SDK, not served here): only the members the merged code in androidx/core/view/inputmethod/a.kt uses.
package com.applovin.exoplayer2.e;

/** The stream's sample rate and length, used to turn a time into a sample number. */
public class p_2 {
    public final int sampleRate;
    public final long totalSamples;

    public p_2(int sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }

    /** The sample at [timeUs], kept within the stream (0 to totalSamples - 1). */
    public long an(long timeUs) {
        long sampleNumber = (timeUs * sampleRate) / 1_000_000L;
        long last = totalSamples - 1;
        if (sampleNumber < 0) {
            return 0;
        }
        return Math.min(sampleNumber, Math.max(last, 0));
    }
}
