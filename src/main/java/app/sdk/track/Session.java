package app.sdk.track;

import android.speech.tts.TextToSpeech;

/**
 * Meets the listener contract without acting on any engine status.
 */
public final class Session implements TextToSpeech.OnInitListener {

    // The initialization result is ignored.
    @Override // android.speech.tts.TextToSpeech.OnInitListener
    public final void onInit(int status) {
    }
}
