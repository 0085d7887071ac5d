// Stand-in for Firebase Auth's internal class zzbr (obfuscated in the SDK, not served here): only the members the merged code in app/shared/TaggedWrapper.java uses.
package com.google.firebase.auth.internal;

/** The failure of a reCAPTCHA step that is answered with an empty token instead. */
public class zzbr extends Exception {
    public zzbr(String message) {
        super(message);
    }
}
