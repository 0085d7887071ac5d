// Stand-in for Facebook SDK's class FacebookException (not served here): only the members the merged code in
// app/voice/SpeechInputManager.kt uses: an SDK error with a message.
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException() {
        super();
    }

    public FacebookException(String message) {
        super(message);
    }

    public FacebookException(String message, Throwable cause) {
        super(message, cause);
    }
}
