// Stand-in for the AppLovin SDK's internal class o_2 (video size) (its bundled ExoPlayer, obfuscated in the SDK, not served here): only the members the merged code in androidx/privacysandbox/ads/adservices/java/internal/a.java uses.
package com.applovin.exoplayer2.m;

/** The video size a player event carries. */
public class o_2 {
}
