// Stand-in for the AppLovin SDK (its bundled ExoPlayer copy)'s internal class h_2 (obfuscated in the SDK, not served here): only the members the merged code in androidx/room/e_2.kt uses.
package com.applovin.exoplayer2.c;

/** How a decoder was reused after an input format change (the branches only pass it on). */
public class h_2 {
}
