// Stand-in for AppsFlyer's internal class AFd1fSDK (obfuscated in the SDK, not served here): only the members the merged code in androidx/room/e_2.kt uses.
package com.appsflyer.internal;

import android.util.Log;

/** A task scheduler; reports a task's exception under the task's tag. */
public class AFd1fSDK {
    /** The posted report of exception thrown by the task named tag. */
    public static void a(AFd1fSDK scheduler, Throwable exception, String tag) {
        Log.e("AppsFlyer", "task " + tag + " failed", exception);
    }
}
