/*
 * Pairs a slot index with its timed init callback, kept as a plain InitListener.
 */
package app.ads.platform;

import app.init.InitListener;
import com.lanbelor.ads.utils.TimedInitCallback;

public final class SlotConfig {
    public final int index;
    public final InitListener listener;

    public SlotConfig(int index, TimedInitCallback listener) {
        this.index = index;
        this.listener = listener;
    }
}
