// Stand-in for Firebase Storage's internal class l_2 (a task snapshot, obfuscated in the SDK, not served here): the merged code in app/dispatch/CallbackDispatcher.kt only receives it in q_2.a.
package com.google.firebase.storage;

public class l_2 {
}
