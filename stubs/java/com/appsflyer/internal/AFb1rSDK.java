// Stand-in for AppsFlyer's internal class AFb1rSDK (obfuscated in the SDK, not served here): only the members the merged code in androidx/room/e_2.kt uses.
package com.appsflyer.internal;

import android.content.Context;
import android.content.Intent;

/** Handles an intent the app received; remembers the last one and its context. */
public class AFb1rSDK {
    public Context context;
    public Intent lastIntent;

    /** The posted handling of intent. */
    public static void c(AFb1rSDK handler, Context context, Intent intent) {
        handler.context = context == null ? null : context.getApplicationContext();
        handler.lastIntent = intent;
    }
}
