/*
 * Declares two actions: showing the voice recognize dialog in a given initial state, and starting
 * to listen.
 */
package mivatia.ai.ui.home;

import mivatia.ai.ui.chat.input.VoiceRecognizeDialog;

public interface VoiceRecognizeHost {
    void showVoiceRecognize(VoiceRecognizeDialog.InitState initState);

    void startListen();
}
