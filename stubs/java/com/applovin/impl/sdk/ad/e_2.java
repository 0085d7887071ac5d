// Stand-in for the AppLovin SDK's internal class e_2 (obfuscated in the SDK, not served here): only the members the merged code in androidx/room/e_2.kt uses.
package com.applovin.impl.sdk.ad;

/** An ad the SDK has loaded (the branches only pass it on). */
public class e_2 {
}
