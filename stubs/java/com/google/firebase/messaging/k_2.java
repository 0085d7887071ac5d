// Stand-in for Firebase Cloud Messaging's internal class k_2 (obfuscated in the SDK, not served here): only the members the merged code in app/dispatch/CallbackDispatcher.kt uses.
package com.google.firebase.messaging;

/** The merged code reads {@link #c} only to load this class before it answers a task. */
public final class k_2 {

    public static final Object c = new Object();

    private k_2() {
    }
}
