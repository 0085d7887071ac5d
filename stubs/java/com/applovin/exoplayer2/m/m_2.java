// Stand-in for the AppLovin SDK's internal class m_2 (its copy of ExoPlayer's video frame release helper, obfuscated in the SDK, not served here): only the members the merged code in androidx/core/view/inputmethod/a.kt uses.
package com.applovin.exoplayer2.m;

import android.view.Display;

public class m_2 {
    /** Refresh rate of the default display in frames per second; 0 while unknown. */
    public float displayRefreshRate;
    /** Duration of one vsync period in nanoseconds; -1 while unknown. */
    public long vsyncDurationNs = -1L;

    public interface b {
        /** Told when the default display changes. */
        interface a {
            void onDefaultDisplayChanged(Display display);
        }
    }

    /** Takes the refresh rate of [display] (null: unknown). */
    public static void a(m_2 helper, Display display) {
        if (display != null) {
            helper.displayRefreshRate = display.getRefreshRate();
            helper.vsyncDurationNs = helper.displayRefreshRate > 0
                    ? (long) (1_000_000_000L / helper.displayRefreshRate) : -1L;
        } else {
            helper.displayRefreshRate = 0f;
            helper.vsyncDurationNs = -1L;
        }
    }
}
