package app.time;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The realtime config connection: opens the stream, retries with backoff while retries are left,
 * and tells its error listeners when it gives up.
 */
public class GenderAgeDialog {
    /** HTTP statuses worth a retry (value not in the tree: the standard retryable ones). */
    public static final int[] CODES = {408, 429, 502, 503, 504};
    /** Retries after a successful response restores the budget to this. */
    public static final int MAX_RETRIES = 8;

    public int retriesLeft = MAX_RETRIES;
    public final FetchStore backoffStore;
    public final Clock clock = DefaultClock.getInstance();
    /** Opens the connection again (set by the owner of the connection). */
    public Runnable reconnect;
    public final List<Runnable> errorListeners = new CopyOnWriteArrayList<>();
    public final ResponseHandler.MessageListener messageListener;
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private boolean inProgress;

    public GenderAgeDialog(FetchStore backoffStore, ResponseHandler.MessageListener messageListener) {
        this.backoffStore = backoffStore;
        this.messageListener = messageListener;
    }

    public synchronized void setInProgress(boolean inProgress) {
        this.inProgress = inProgress;
    }

    public synchronized boolean isInProgress() {
        return inProgress;
    }

    public ResponseHandler createResponseHandler(HttpURLConnection connection) {
        return new ResponseHandler(connection, messageListener);
    }

    public static void closeConnection(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }

    public static boolean isRetryable(int statusCode) {
        for (int code : CODES) {
            if (code == statusCode) {
                return true;
            }
        }
        return false;
    }

    /**
     * One more failed attempt: the wait doubles with each failure in a row, from one minute up to
     * four hours (value not in the tree).
     */
    public synchronized void updateBackoff(Date now) {
        int failed = backoffStore.getBackoffCount() + 1;
        long minutes = Math.min(1L << Math.min(failed - 1, 8), 240L);
        backoffStore.setBackoff(failed, new Date(now.getTime() + TimeUnit.MINUTES.toMillis(minutes)));
    }

    /** Reconnects after the stored backoff while retries are left; gives up with an error when none are. */
    public synchronized void scheduleReconnect() {
        if (retriesLeft <= 0) {
            propagateError();
            return;
        }
        retriesLeft--;
        long delay = Math.max(0L, backoffStore.getBackoffEnd().getTime() - System.currentTimeMillis());
        Runnable task = reconnect;
        if (task != null) {
            scheduler.schedule(task, delay, TimeUnit.MILLISECONDS);
        }
    }

    /** The server's error message in the error body, or the whole body when it has none. */
    public static String readErrorMessage(InputStream errorStream) {
        if (errorStream == null) {
            return "";
        }
        StringBuilder body = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                body.append(line);
            }
        } catch (IOException e) {
            return body.toString();
        }
        try {
            org.json.JSONObject json = new org.json.JSONObject(body.toString());
            org.json.JSONObject error = json.optJSONObject("error");
            if (error != null && error.has("message")) {
                return error.getString("message");
            }
        } catch (org.json.JSONException e) {
            // not JSON: the body itself is the message
        }
        return body.toString();
    }

    public void propagateError() {
        for (Runnable listener : errorListeners) {
            listener.run();
        }
    }
}
