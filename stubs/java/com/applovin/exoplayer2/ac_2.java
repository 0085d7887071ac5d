// Stand-in for the AppLovin SDK's internal class ac_2 (a player event value) (its bundled ExoPlayer, obfuscated in the SDK, not served here): only the members the merged code in androidx/privacysandbox/ads/adservices/java/internal/a.java uses.
package com.applovin.exoplayer2;

/** A value a player event carries. */
public class ac_2 {
}
