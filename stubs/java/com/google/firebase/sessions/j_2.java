// Stand-in for Firebase Sessions' internal class j_2 (the event logger over datatransport, obfuscated in the SDK, not served here): only the members the merged code in androidx/core/view/inputmethod/a.kt uses.
package com.google.firebase.sessions;

/** Logs session events through the transport. */
public class j_2 {
}
