package app.ads2;

import android.util.Log;

import com.lanbelor.ads.AmberAdSdk;

public abstract class DebugLog {
    /**
     * Read once when the class loads, so a change to the test-ad setting after that point has no
     * effect here.
     */
    public static final boolean testAd = AmberAdSdk.getInstance().isTestAd();

    /**
     * Does nothing unless test ads are on and the message is longer than 4000 characters.
     */
    public static void logChunks(String message) {
        // Only runs for test ads
        if (!testAd) {
            return;
        }

        // Chunk size in characters
        int maxChunkSize = 4000;

        // Skip if the message length does not exceed the chunk size
        if (message.length() <= maxChunkSize) {
            return;
        }

        // Calculate the number of chunks needed
        int numChunks = (message.length() / maxChunkSize) + 1;
        for (int i = 1; i <= numChunks; i++) {
            int startIndex = (i - 1) * maxChunkSize;
            int endIndex = Math.min(startIndex + maxChunkSize, message.length());
            // The chunk is computed but not written anywhere
            message.substring(startIndex, endIndex);
        }
    }

    // Method to log error messages, using testAd to control logging
    public static void logError(String tag, String message, Throwable throwable) {
        // Errors are logged only when test ads are on; otherwise the throwable is dropped
        // silently.
        if (testAd) {
            Log.e(tag, message, throwable);
        }
    }
}
