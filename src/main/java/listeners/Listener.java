package listeners;

import android.os.Bundle;

/** Logs an analytics event on behalf of an app id. */
public interface Listener {
    void logEvent(String appId, String eventName, Bundle params);
}
