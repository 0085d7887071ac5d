// Stand-in for the AppLovin SDK (its bundled ExoPlayer copy)'s internal class v_2 (obfuscated in the SDK, not served here): only the members the merged code in androidx/room/e_2.kt uses.
package com.applovin.exoplayer2;

/** A media format as the player's renderers report it (the branches only pass it on). */
public class v_2 {
}
