// Stand-in for Firebase Performance Monitoring's proto enum ApplicationProcessState (firebase-perf, not served here): only the members the merged code in app/async/ActionRunnable.kt uses.
package com.google.firebase.perf.v1;

/** Which process states a metric covers. */
public enum ApplicationProcessState {
    FOREGROUND_BACKGROUND
}
