// Stand-in for Firebase Storage's internal interface q_2 (a task listener, obfuscated in the SDK, not served here): only the members the merged code in app/dispatch/CallbackDispatcher.kt uses.
package com.google.firebase.storage;

/** Called with a listener and the task snapshot it is raised with. */
public interface q_2 {
    void a(Object listener, l_2 snapshot);
}
