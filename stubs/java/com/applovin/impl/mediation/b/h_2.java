// Stand-in for the AppLovin SDK's internal class h_2 (obfuscated in the SDK, not served here): only the members the merged code in androidx/room/e_2.kt uses.
package com.applovin.impl.mediation.b;

/** A mediated network's SDK configuration (the branches only pass it on). */
public class h_2 {
}
