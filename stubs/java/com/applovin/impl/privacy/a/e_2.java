// Stand-in for the AppLovin SDK's internal class e_2 (obfuscated in the SDK, not served here): only the members the merged code in androidx/room/e_2.kt uses.
package com.applovin.impl.privacy.a;

/** One step of the consent flow (the branches only pass it on). */
public class e_2 {
}
