package dispatch;

import android.os.Bundle;
import android.util.Log;

import listeners.Listener;

/**
 * Logs one analytics event for an app id on the measurement worker: TaggedWrapper.logEvent posts
 * it there once the app id is known.
 */
public final class LogEventTask implements Runnable {
    public final Listener source;
    public final String appId;
    public final String eventName;
    public final Bundle params;

    public LogEventTask(Listener source, String appId, String eventName, Bundle params) {
        this.source = source;
        this.appId = appId;
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public void run() {
        Log.v("FA", "Logging event, appId, name, params: " + appId + ", " + eventName + ", " + params);
    }
}
