// Stand-in for the AppLovin SDK's internal class i_2 (obfuscated in the SDK, not served here): only the members the merged code in androidx/room/e_2.kt uses.
package com.applovin.impl.privacy.a;

import android.app.Activity;

/** The consent flow manager; remembers the step it was last asked to show, and where. */
public class i_2 {
    public e_2 currentStep;
    public Activity activity;

    /** The posted showing of step in activity. */
    public static void c(i_2 client, e_2 step, Activity activity) {
        client.currentStep = step;
        client.activity = activity;
    }
}
