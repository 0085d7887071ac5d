// Stand-in for the AppLovin SDK's internal class an (the player) (its bundled ExoPlayer, obfuscated in the SDK, not served here): only the members the merged code in androidx/privacysandbox/ads/adservices/java/internal/a.java uses.
package com.applovin.exoplayer2;

/** The player; a holds one set of available commands. */
public class an {
    public static class a {
    }
}
