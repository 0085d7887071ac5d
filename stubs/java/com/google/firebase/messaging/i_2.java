// Stand-in for Firebase Cloud Messaging's internal class i_2 (its intent service base, obfuscated in the SDK, not served here): only the members the merged code in androidx/room/e_2.kt uses.
package com.google.firebase.messaging;

import android.content.Intent;

/** A service that handles each intent it is started with, off the main thread. */
public abstract class i_2 {
    public abstract void handleIntent(Intent intent);
}
