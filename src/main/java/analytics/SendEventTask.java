/*
 * Defers one event send to whichever thread runs it. The constructor captures the context, mode,
 * name and parameters, and run hands them to the StatisticalManager singleton.
 */
package analytics;

import android.content.Context;

import com.renrafen.lib.statistical.StatisticalManager;

import java.util.Map;

public final class SendEventTask implements Runnable {
    public final int mode;
    public final Context context;
    public final String eventName;
    public final Map params;

    public SendEventTask(Context context, int mode, String eventName, Map params) {
        this.mode = mode;
        this.context = context;
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Context context = this.context;
        Map params = this.params;
        String eventName = this.eventName;
        // Mode 0 uses the overload with an extra false argument. Every other mode, such as 1 or
        // -1, falls to the three-argument overload.
        switch (mode) {
            case 0:
                StatisticalManager.getInstance().sendAllEvent(context, false, eventName, params);
                return;
            default:
                StatisticalManager.getInstance().sendAllEvent(context, eventName, params);
                return;
        }
    }
}
