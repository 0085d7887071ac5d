// Stand-in for AppsFlyer's internal class AFi1eSDK (obfuscated in the SDK, not served here): only the members the merged code in androidx/room/e_2.kt uses.
package com.appsflyer.internal;

/** A handle of a detection step (the branches only pass it on). */
public class AFi1eSDK {
}
