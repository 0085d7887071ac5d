// Stand-in for the AppLovin SDK's internal class g_2 (obfuscated in the SDK, not served here): only the members the merged code in androidx/room/e_2.kt uses.
package com.applovin.impl.mediation.b;

/** A mediated network's settings. */
public class g_2 {
    /** The settings an adapter is initialized with (the branches only pass them on). */
    public static class a {
    }
}
