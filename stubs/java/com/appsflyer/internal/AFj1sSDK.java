// Stand-in for AppsFlyer's internal class AFj1sSDK (obfuscated in the SDK, not served here): only the members the merged code in androidx/room/e_2.kt uses.
package com.appsflyer.internal;

/** A detector that runs an action for a handle and remembers the handle it ran for. */
public class AFj1sSDK {
    public AFi1eSDK lastHandle;

    /** The posted run of action for handle. */
    public static void f(AFj1sSDK detector, AFi1eSDK handle, Runnable action) {
        detector.lastHandle = handle;
        action.run();
    }
}
