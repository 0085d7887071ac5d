// Stand-in for Firebase Cloud Messaging's internal class p_2 (obfuscated in the SDK, not served here): only the members the merged code in app/async/ActionRunnable.kt uses (kind 6 completes a task with a()).
package com.google.firebase.messaging;

/** Provides one value on the calling thread: the value it was made with. */
public final class p_2 {

    private final Object value;

    public p_2(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
