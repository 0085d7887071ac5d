package app.time;

import android.content.SharedPreferences;

import java.util.Date;

/**
 * Stored state of config fetches: the last fetch status and time, and the backoff of the realtime
 * connection. Writers hold {@link #lock} so that related values change together.
 */
public class FetchStore {
    /** Backoff end time meaning "no backoff". */
    public static final Date NO_BACKOFF = new Date(-1L);
    /** Statuses as Remote Config reports them: success -1, failure 1, throttled 2. */
    public static final int STATUS_SUCCESS = -1;
    public static final int STATUS_FAILURE = 1;
    public static final int STATUS_THROTTLED = 2;

    public final Object lock = new Object();
    public final SharedPreferences preferences;

    public FetchStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void markThrottled() {
        synchronized (lock) {
            preferences.edit().putInt("last_fetch_status", STATUS_THROTTLED).apply();
        }
    }

    public void markFailed() {
        synchronized (lock) {
            preferences.edit().putInt("last_fetch_status", STATUS_FAILURE).apply();
        }
    }

    /** Stores how many connection attempts failed in a row and until when to wait. */
    public void setBackoff(int failedAttempts, Date backoffEnd) {
        synchronized (lock) {
            preferences.edit()
                    .putInt("backoff_count", failedAttempts)
                    .putLong("backoff_end_time_in_millis", backoffEnd.getTime())
                    .apply();
        }
    }

    public int getBackoffCount() {
        synchronized (lock) {
            return preferences.getInt("backoff_count", 0);
        }
    }

    public Date getBackoffEnd() {
        synchronized (lock) {
            return new Date(preferences.getLong("backoff_end_time_in_millis", NO_BACKOFF.getTime()));
        }
    }

    public long getLastFetchTime() {
        synchronized (lock) {
            return preferences.getLong("last_fetch_time_in_millis", 0L);
        }
    }
}
