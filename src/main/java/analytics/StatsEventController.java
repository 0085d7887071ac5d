/*
 * Overrides the default event controller so that needSend returns true for every context and event
 * name, letting all events through.
 */
package analytics;

import android.content.Context;

import com.renrafen.lib.statistical.firebase.extra.DefaultEventController;

public final class StatsEventController extends DefaultEventController {
    @Override // com.renrafen.lib.statistical.firebase.extra.DefaultEventController
    public final boolean needSend(Context context, String eventName) {
        return true;
    }
}
