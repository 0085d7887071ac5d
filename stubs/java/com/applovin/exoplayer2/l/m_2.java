// Stand-in for the AppLovin SDK's internal class m_2 (a set of flags) (its bundled ExoPlayer, obfuscated in the SDK, not served here): only the members the merged code in androidx/privacysandbox/ads/adservices/java/internal/a.java uses.
package com.applovin.exoplayer2.l;

import java.util.BitSet;

/** A set of int flags (the events raised in one round). */
public class m_2 {
    private final BitSet flags = new BitSet();

    public void add(int flag) {
        flags.set(flag);
    }

    public boolean contains(int flag) {
        return flags.get(flag);
    }
}
