// Stand-in for Google datatransport's class Priority (transport-api, not served here): only the members the merged code in app/wrapper/MultiAdapter.kt uses.
package com.google.android.datatransport;

/** Priority of an event to send. */
public enum Priority {
    DEFAULT, VERY_LOW, HIGHEST
}
