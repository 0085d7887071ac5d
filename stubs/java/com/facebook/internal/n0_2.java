// Stand-in for Facebook SDK's internal interface n0_2 (the graph "me" request callback, obfuscated in the SDK, not
// served here): only the members the merged code in app/voice/SpeechInputManager.kt uses: the user JSON on success,
// the exception on failure.
package com.facebook.internal;

import com.facebook.FacebookException;

import org.json.JSONObject;

public interface n0_2 {
    void a(JSONObject jsonObject);

    void g(FacebookException exception);
}
