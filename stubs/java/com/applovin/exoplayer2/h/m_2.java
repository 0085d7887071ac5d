// Stand-in for the AppLovin SDK (its bundled ExoPlayer copy)'s internal class m_2 (obfuscated in the SDK, not served here): only the members the merged code in androidx/room/e_2.kt uses.
package com.applovin.exoplayer2.h;

/** Data about loaded media as the media source reports it (the branches only pass it on). */
public class m_2 {
}
