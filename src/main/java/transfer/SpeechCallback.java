package transfer;

import java.util.List;

/**
 * Receives errors, messages, result lists, progress values and a final completion.
 */
public interface SpeechCallback {
    void onError(int error);

    void onMessage(String message);

    void onResults(List results);

    void onProgress(float value);

    void onFinish();

    /** The recognizer heard the user begin to speak. Default: nothing. */
    default void onSpeechStart() {
    }
}
