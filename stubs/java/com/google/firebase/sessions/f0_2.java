// Stand-in for Firebase Sessions' internal class f0_2 (the session event, obfuscated in the SDK, not served here): only the members the merged code in androidx/core/view/inputmethod/a.kt uses.
package com.google.firebase.sessions;

/** One session event as it is handed to the transport. */
public class f0_2 {
}
