/*
 * Defines the operations a text-to-speech wrapper exposes: speaking, stopping, volume, speaking
 * state and error reporting.
 */
package app.sdk.track;

public interface TtsCallback {
    boolean isSpeaking();

    void onError(String str);

    boolean speak(String str);

    void setVolume(int i);

    void stop();
}
