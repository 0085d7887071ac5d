/*
 * Bundles many small callbacks into one class: each instance holds a kind code plus two captured
 * objects, target and argument. Each interface method casts those two to the types it expects and
 * forwards them to the code that does the work. The methods invoke, then and execute branch on
 * kind, and every kind they do not list takes the default branch; the other methods ignore kind.
 * The constructor's caller must pair the kind and object types with the interface the instance is
 * used through, because a mismatch only shows up as a ClassCastException when the callback fires.
 */
package androidx.privacysandbox.ads.adservices.java.internal;

import android.database.sqlite.SQLiteDatabase;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.applovin.exoplayer2.a.b;
import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.g.a_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.m.o_2;
import com.applovin.impl.mediation.debugger.ui.d.d;
import com.applovin.impl.privacy.a.c_2;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.firebase.messaging.u_2;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.time.FetchStore;
import app.time.GenderAgeDialog;
import app.time.ResponseHandler;
import app.time.TtsDoneLambda;

import app.ads.platform.ConsentCallback;
import app.ads.platform.ConsentConfig;

import app.sync.AdLogger;

import kotlinx.coroutines.Deferred;

import callbacks.Callback;

import events.Event;
import events.EventListener;

import guard.CriticalSection;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import storage.EventStore;

import ui.refresh.LayoutAttachListener;

import mivatia.ai.databinding.FragmentMeBinding;
import mivatia.ai.ui.me.MeFragment;

/**
 * Shared callback whose behaviour is selected by {@code kind}.
 */
public final class a
        implements CallbackToFutureAdapter.Resolver, p_2.a, p_2.b, d.a, c_2.a, CriticalSection, EventListener,
        Continuation, ConsentCallback, Callback, LayoutAttachListener,
        app.tabs.TabPageBinder.TabConfigurator {
    /**
     * Selects the branch in invoke, then and execute; it is never checked against the interface
     * actually being called.
     */
    public final int kind;
    /**
     * First captured object; each method casts it to the type its branch needs, so its runtime
     * type must match the kind.
     */
    public final Object target;
    /**
     * Second captured object, passed along as the extra parameter of the forwarded call.
     */
    public final Object argument;

    public a(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Discover tabs (kind 19): target is the category list, argument the discover binding. The tab
     * shows its category's name, and tapping it jumps straight to the page and logs the switch.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final void onConfigureTab(com.google.android.material.tabs.TabLayout.Tab tab, int position) {
        java.util.List<mivatia.ai.arch.net.role.RoleCategory> roles =
                (java.util.List<mivatia.ai.arch.net.role.RoleCategory>) target;
        mivatia.ai.databinding.FragmentDiscoverBinding binding =
                (mivatia.ai.databinding.FragmentDiscoverBinding) argument;
        // position indexes the category list directly, so the list needs at least as many entries
        // as the tab layout has tabs.
        tab.setText(roles.get(position).getName());
        app.discover.ui.TabSelectListener listener =
                new app.discover.ui.TabSelectListener(binding, position, roles);
        // Replaces any click listener already set on the tab view, so a tap runs TabSelectListener
        // with this tab's position.
        tab.view.setOnClickListener(listener::invoke);
    }

    @Override
    public final void onEvent(Event value) {
        // Fans one event out to two listeners in order; if the first throws, the second is not
        // called.
        EventListener first = (EventListener) target;
        EventListener second = (EventListener) argument;
        first.onEvent(value);
        second.onEvent(value);
    }

    @Override
    public final void onClick(com.applovin.impl.mediation.debugger.ui.d.a source,
            com.applovin.impl.mediation.debugger.ui.d.c_2 item) {
        // Passes both captured objects plus the clicked source and item to a static handler.
        com.applovin.impl.mediation.debugger.ui.f.a.a((com.applovin.impl.mediation.debugger.ui.f.a) target,
                (com.applovin.impl.sdk.n_2) argument, source, item);
    }

    @Override
    public final void onLayoutAttached(SmartRefreshLayout layout) {
        // Forwards the refresh request with the binding and fragment captured at creation.
        MeFragment.onRefreshRequested((FragmentMeBinding) target, (MeFragment) argument, layout);
    }

    @Override
    public final void onFlowCompleted(com.applovin.impl.privacy.a.a flow) {
        c_2.e((c_2) target, (c_2.a) argument, flow);
    }

    /**
     * Records how a finished fetch ended: success writes status -1 and the fetch time captured at
     * construction, inside the store's lock.
     */
    private void onFetchComplete(Task task) {
        TtsDoneLambda fetcher = (TtsDoneLambda) target;
        Date fetchTime = (Date) argument;
        int[] keys = TtsDoneLambda.KEYS;
        // The getClass call throws NullPointerException here when the fetcher is null.
        fetcher.getClass();
        if (task.isSuccessful()) {
            FetchStore store = fetcher.fetchStore;
            synchronized (store.lock) {
                store.preferences.edit()
                        .putInt("last_fetch_status", -1)
                        .putLong("last_fetch_time_in_millis", fetchTime.getTime())
                        .apply();
            }
        } else {
            Exception exception = task.getException();
            // A failed task with no exception leaves the store untouched; throttling is recorded
            // apart from every other failure.
            if (exception != null) {
                if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                    fetcher.fetchStore.markThrottled();
                } else {
                    fetcher.fetchStore.markFailed();
                }
            }
        }
    }

    /**
     * Runs after the connection task completes: on HTTP 200 it resets the retry count to 8, clears
     * the backoff and streams the response into a handler. The finally block then chooses between
     * rescheduling and reporting an error, and the method returns a completed task with a null
     * result.
     */
    private Task fetchConfig() {
        try {
            GenderAgeDialog dialog = (GenderAgeDialog) target;
            Task task = (Task) argument;
            int[] codes = GenderAgeDialog.CODES;
            dialog.getClass();
            HttpURLConnection connection = null;
            Integer statusCode = null;
            try {
                if (!task.isSuccessful()) {
                    Exception exception = task.getException();
                    // Wrapping the failure as an IOException sends it down the same catch path as
                    // network errors, with statusCode still null.
                    throw new IOException(exception);
                }
                dialog.setInProgress(true);
                connection = (HttpURLConnection) task.getResult();
                // If reading the status throws, statusCode stays null and the attempt is treated
                // as retryable below.
                statusCode = connection.getResponseCode();
                if (statusCode == HttpURLConnection.HTTP_OK) {
                    synchronized (dialog) {
                        dialog.retriesLeft = 8;
                    }
                    dialog.backoffStore.setBackoff(0, FetchStore.NO_BACKOFF);
                    ResponseHandler handler = dialog.createResponseHandler(connection);
                    HttpURLConnection responseConnection = handler.connection;
                    if (responseConnection != null) {
                        try {
                            InputStream inputStream = responseConnection.getInputStream();
                            handler.handleStream(inputStream);
                            // The stream is closed only after a full read, while disconnect runs
                            // in every case.
                            inputStream.close();
                        } catch (IOException ex) {
                            // a broken stream only ends this read
                        } finally {
                            responseConnection.disconnect();
                        }
                    }
                }
            } catch (IOException ex) {
                // connection failures are handled below
            } finally {
                GenderAgeDialog.closeConnection(connection);
                dialog.setInProgress(false);
                // no status code at all counts as retryable
                boolean retryable = statusCode == null || GenderAgeDialog.isRetryable(statusCode);
                if (retryable) {
                    dialog.clock.getClass();
                    long currentTimeMillis = System.currentTimeMillis();
                    dialog.updateBackoff(new Date(currentTimeMillis));
                }
                if (retryable || statusCode == HttpURLConnection.HTTP_OK) {
                    dialog.scheduleReconnect();
                } else {
                    String message = String.format(
                            "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                            statusCode);
                    // For 403 the text from the server's error stream replaces the generic
                    // message.
                    String detail = statusCode == HttpURLConnection.HTTP_FORBIDDEN
                            ? GenderAgeDialog.readErrorMessage(connection.getErrorStream()) : message;
                    new FirebaseRemoteConfigServerException(
                            statusCode,
                            detail,
                            FirebaseRemoteConfigException.Code.CONFIG_UPDATE_STREAM_ERROR);
                    dialog.propagateError();
                }
            }
            return Tasks.forResult(null);
        } catch (Throwable undeclared$) {
            // Any throwable from the body, checked or not, is rethrown unchanged so then() need
            // not declare it.
            throw sneakyThrow(undeclared$);
        }
    }

    @Override
    public final void invoke(Object event) {
        // Each case forwards the captured target, a typed argument and the incoming event to one
        // static helper; only the argument's type differs, and kinds such as 3 or 8 use the
        // default cast.
        switch (kind) {
            case 1:
                com.applovin.exoplayer2.a.a.v((b.a) target, (an.a) argument, (b) event);
                return;
            case 2:
                com.applovin.exoplayer2.a.a.g0((b.a) target, (ak) argument, (b) event);
                return;
            case 4:
                com.applovin.exoplayer2.a.a.W((b.a) target, (ac_2) argument, (b) event);
                return;
            case 5:
                com.applovin.exoplayer2.a.a.d0((b.a) target, (a_2) argument, (b) event);
                return;
            case 6:
                com.applovin.exoplayer2.a.a.k((b.a) target, (am) argument, (b) event);
                return;
            case 7:
                com.applovin.exoplayer2.a.a.w((b.a) target, (o_2) argument, (b) event);
                return;
            default:
                com.applovin.exoplayer2.a.a.h0((b.a) target, (com.applovin.exoplayer2.h.m_2) argument, (b) event);
                return;
        }
    }

    @Override
    public final void invoke(Object event, com.applovin.exoplayer2.l.m_2 trackSelections) {
        // Ignores kind and always forwards to the same helper together with the track selections.
        com.applovin.exoplayer2.a.a.N((com.applovin.exoplayer2.a.a) target, (an) argument, (b) event, trackSelections);
    }

    @Override
    public final Object then(Task task) {
        // Kind 15 records the fetch result and returns the same task; 14 removes the key from
        // owner.b while holding the owner's lock; 16 starts a new fetch with 0 and the captured
        // params; every other kind runs fetchConfig.
        switch (kind) {
            case 15:
                onFetchComplete(task);
                return task;
            case 14:
                u_2 owner = (u_2) target;
                String key = (String) argument;
                synchronized (owner) {
                    owner.b.remove(key);
                    return task;
                }
            case 16:
                TtsDoneLambda fetcher = (TtsDoneLambda) target;
                Map params = (Map) argument;
                int[] keys = TtsDoneLambda.KEYS;
                return fetcher.fetch(0L, task, params);
            default:
                return fetchConfig();
        }
    }

    @Override
    public final void onResult(FormError formError) {
        ((ConsentConfig) target).loadAndShowForm((ConsentForm.OnConsentFormDismissedListener) argument);
    }

    @Override
    public final Object execute() {
        // Kind 11 deletes stored events by id; every other kind records dropped-event counts.
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 11: {
                AdLogger logger = (AdLogger) target;
                Iterable iterable = (Iterable) argument;
                EventStore store = (EventStore) logger.eventStore;
                store.getClass();
                // An empty id collection returns without touching the database.
                if (!iterable.iterator().hasNext()) {
                    return null;
                }
                String s = "DELETE FROM events WHERE _id in ";
                // All ids go into one IN clause, so one statement deletes every listed row.
                s = s + EventStore.toInClause(iterable);
                SQLiteDatabase db = store.getDatabase();
                db.compileStatement(s).execute();
                return null;
            }
            default: {
                AdLogger logger = (AdLogger) target;
                Map map = (Map) argument;
                logger.getClass();
                Iterator iterator = map.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    // Each value must be an Integer, widened to the long count, for example 5
                    // becomes 5L; each entry is recorded with the INVALID_PAYLOD reason in its own
                    // transaction.
                    long count = (long) ((Integer) entry.getValue()).intValue();
                    LogEventDropped.Reason reason = LogEventDropped.Reason.INVALID_PAYLOD;
                    String key = (String) entry.getKey();
                    EventStore store = (EventStore) logger.droppedEventStore;
                    store.getClass();
                    store.runInTransaction(new com.applovin.exoplayer2.a.d(count, key, reason));
                }
                return null;
            }
        }
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Whatever the helper returns becomes the resolver's result, which CallbackToFutureAdapter
        // uses as a label for the future.
        return CoroutineAdapterKt.a((Deferred) target, argument, completer);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable propagates as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
