/*
 * Packs many unrelated callback and helper roles into one class: typeFlag records which role an
 * instance plays, and payload holds the object that role works on, both set by the constructors.
 * Each method casts payload to the type its role needs, so an instance serves only the methods of
 * its own role. The instance built from a Context (flag 0) wraps the event-log database. Once
 * stored as sInstance, it backs readStoredEvents and getDatabase for FlushTask's upload and
 * deletes. Other roles include a line buffer, byte-stream readers, analytics session start,
 * reCAPTCHA task continuations, Crashlytics breadcrumbs, side-sheet width math and pool recycling.
 */
package app.shared;

import android.app.ActivityManager;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteClosable;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.nonagon.signalgeneration.zzaa;
import com.google.android.gms.ads.nonagon.signalgeneration.zzam;
import com.google.android.gms.ads.nonagon.signalgeneration.zzf;
import com.google.android.gms.common.api.internal.zabz;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.internal.ads.zzane;
import com.google.android.gms.internal.ads.zzanj;
import com.google.android.gms.internal.ads.zzbcu;
import com.google.android.gms.internal.ads.zzbdc;
import com.google.android.gms.internal.ads.zzcbn;
import com.google.android.gms.internal.ads.zzccf;
import com.google.android.gms.internal.ads.zzgax;
import com.google.android.gms.measurement.internal.zzfu;
import com.google.android.gms.measurement.internal.zzfw;
import com.google.android.gms.measurement.internal.zzhj;
import com.google.android.gms.measurement.internal.zzim;
import com.google.android.gms.measurement.internal.zzin;
import com.google.android.gms.measurement.internal.zzmh;
import com.google.android.gms.measurement.internal.zznc;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.internal.RecaptchaActivity;
import com.google.firebase.auth.internal.zzbr;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

import org.json.JSONException;
import org.json.JSONObject;

import app.tasks.SessionState;
import app.tasks.Tagged;

import app.util.BreadcrumbEvent;
import app.util.BreadcrumbRecorder;
import app.util.CrashlyticsSession;
import app.util.SessionTimer;

import app.analytics.AnalyticsEventListener;
import app.data.supply.Supplier;
import receivers.Receiver;
import results.ResultCallback;
import appcheck.AppCheckToken;
import dispatch.LogEventTask;
import listeners.Listener;
import captcha.RecaptchaConfig;
import logging.Callback;
import markdown.Observer;
import progress.ProgressListener;
import drawables.DrawableHolder;
import streams.SizeValidator;
import pool.PoolItem;
import checks.Checkable;

public final class TaggedWrapper implements Listener, Receiver, Observer,
        LineSink, ResultCallback, ProgressListener,
        zzane, zzgax, zabz,
        zzfu, Tagged, com.google.android.material.button.a,
        Checkable, Continuation,
        AnalyticsEventListener, Callback {
    public static volatile TaggedWrapper sInstance;
    /**
     * Set by the constructor; getElementClass, finalize, toString and then branch on it.
     */
    public int typeFlag;
    // What this holds depends on typeFlag.
    public Object payload;

    public TaggedWrapper(int typeFlag, Object payload) {
        this.typeFlag = typeFlag;
        this.payload = payload;
    }

    /**
     * Accepts only strings shaped like data:image/png;base64,AAAA: the prefix, a comma, and a
     * header before that first comma ending in ;base64. The text after the comma is decoded with
     * DEFAULT flags, and malformed base64 makes Base64.decode throw IllegalArgumentException.
     */
    public static ByteArrayInputStream dataUrlToStream(String dataUrl) {
        if (!dataUrl.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        int commaIndex = dataUrl.indexOf(',');
        if (commaIndex == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        String header = dataUrl.substring(0, commaIndex);
        if (!header.endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        byte[] imageBytes = Base64.decode(dataUrl.substring(commaIndex + 1), 0);
        return new ByteArrayInputStream(imageBytes);
    }

    /**
     * Returns at most ten EVENT_LOGS rows in cursor order, each as a StoredEvent with its
     * exception, auction_id, ID and per-bidder results. It requires sInstance to hold the database
     * role. Any failure, including a null sInstance or database, is reported, and the rows built
     * before it are still returned, so the list may be short or empty.
     */
    public static LinkedList readStoredEvents() {
        LinkedList<StoredEvent> result = new LinkedList<>();
        try {
            Cursor cursor = sInstance.getDatabase().query(
                    "EVENT_LOGS", null, null, null, null, null, null, null);
            int exceptionIdx = cursor.getColumnIndex("exception");
            int auctionIdIdx = cursor.getColumnIndex("auction_id");
            int idIdx = cursor.getColumnIndex("ID");
            int bidderDataIdx = cursor.getColumnIndex("bidder_data");

            // Caps one upload at ten events; further rows wait for later polls, after the sent
            // ones are deleted.
            int remaining = 10;
            while (cursor.moveToNext() && remaining > 0) {
                StoredEvent event = new StoredEvent();
                event.exception = cursor.getString(exceptionIdx);
                event.auctionId = cursor.getString(auctionIdIdx);
                event.id = cursor.getString(idIdx);
                // bidder_data is a JSON object keyed by bidder; a value that is not itself an
                // object makes getJSONObject throw, which ends the whole read.
                JSONObject bidderData = new JSONObject(cursor.getString(bidderDataIdx));

                Iterator<String> keys = bidderData.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    JSONObject data = bidderData.getJSONObject(key);

                    String result2 = data.optString("result");
                    if (!TextUtils.isEmpty(result2) && !TextUtils.isEmpty(key)) {
                        Map inner = (Map) event.bidderResults.get(key);
                        if (inner == null) {
                            inner = new HashMap();
                            event.bidderResults.put(key, inner);
                        }
                        inner.put("result", result2);
                    }

                    String cpm = data.optString("cpm_cents");
                    if (!TextUtils.isEmpty(cpm) && !TextUtils.isEmpty(key)) {
                        Map inner = (Map) event.bidderResults.get(key);
                        if (inner == null) {
                            inner = new HashMap();
                            event.bidderResults.put(key, inner);
                        }
                        inner.put("cpm_cents", cpm);
                    }

                    String error = data.optString("error");
                    if (!TextUtils.isEmpty(error) && !TextUtils.isEmpty(key)) {
                        Map inner = (Map) event.bidderResults.get(key);
                        if (inner == null) {
                            inner = new HashMap();
                            event.bidderResults.put(key, inner);
                        }
                        inner.put("error", error);
                    }

                    String latency = data.optString("latency_ms");
                    if (!TextUtils.isEmpty(latency) && !TextUtils.isEmpty(key)) {
                        Map inner = (Map) event.bidderResults.get(key);
                        if (inner == null) {
                            inner = new HashMap();
                            event.bidderResults.put(key, inner);
                        }
                        inner.put("latency_ms", latency);
                    }
                }

                result.add(event);
                remaining--;
            }
            cursor.close();
        } catch (Throwable t) {
            AdUtils.reportFailure();
        }
        return result;
    }

    /**
     * Copies every bundle entry into parameters. Example: event e with x=1 gives name e and
     * parameters {x:1}. A value JSONObject rejects, such as NaN, throws JSONException.
     */
    public static String eventToJson(Bundle bundle, String eventName) throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject params = new JSONObject();
        for (String key : bundle.keySet()) {
            params.put(key, bundle.get(key));
        }
        event.put("name", eventName);
        event.put("parameters", params);
        return event.toString();
    }

    /**
     * Maps a one-character string through zzin.b; null, empty or longer input keeps
     * zzim.UNINITIALIZED. The result gets flag 17 through the two-argument constructor.
     */
    public static TaggedWrapper ofSingleChar(String input) {
        zzim value = zzim.UNINITIALIZED;
        if (!TextUtils.isEmpty(input) && input.length() <= 1) {
            value = zzin.b(input.charAt(0));
        }
        return new TaggedWrapper(value, 17);
    }

    /**
     * Flag 4 reports ByteBuffer, matching what wrap returns; every other flag reports InputStream.
     */
    @Override
    public final Class getElementClass() {
        switch (this.typeFlag) {
            case 4: return ByteBuffer.class;
            default: return InputStream.class;
        }
    }

    /**
     * Needs a Collection payload, such as the no-argument constructor's list; toString joins what
     * is added here.
     */
    @Override
    public final void writeLine(String line) {
        ((Collection) this.payload).add(line);
    }

    /**
     * With an empty appId the event is dropped, and it is logged through service.i only when
     * service is set; otherwise a LogEventTask is handed to zzl().z.
     */
    @Override
    public final void logEvent(String appId, String eventName, Bundle params) {
        if (TextUtils.isEmpty(appId)) {
            zzhj service = ((zznc) this.payload).l;
            if (service != null) {
                zzfw issuer = service.i;
                zzhj.d(issuer);
                issuer.f.c("AppId not known when logging event", eventName);
                return;
            }
            return;
        }
        ((zznc) this.payload).zzl().z(new LogEventTask(this, appId, eventName, params));
    }

    /**
     * Combines two bytes big-endian, each 0 to 255 from readShort. Example: 0x12 then 0x34 give
     * 0x1234 = 4660. End of stream at either byte throws EOFException.
     */
    @Override
    public final int readUnsignedShort() throws IOException {
        int high = this.readShort();
        int low = this.readShort();
        return (high << 8) | low;
    }

    /**
     * Nothing to do: lines stay in payload until toString reads them.
     */
    @Override
    public final void flush() {
    }

    @Override
    public final void draw(Canvas canvas) {
        ((DrawableHolder) this.payload).drawable.draw(canvas);
    }

    @Override
    public final Object wrap(byte[] b) {
        return ByteBuffer.wrap(b);
    }

    /**
     * Flag 0 closes its database and then falls through to super.finalize; other flags go straight
     * to super.finalize. getDatabase returns null on failure, which is why the check is needed.
     */
    @Override
    public final void finalize() throws Throwable {
        switch (this.typeFlag) {
            case 0:
                SQLiteClosable db = this.getDatabase();
                if (db != null) {
                    db.close();
                }
            default:
                super.finalize();
        }
    }

    @Override
    public final int readFully(int length, byte[] buffer) throws IOException {
        int remaining = length;
        int read = 0;
        while (remaining > 0) {
            read = ((InputStream) this.payload).read(buffer, length - remaining, remaining);
            if (read == -1) {
                break;
            }
            remaining -= read;
        }
        if (remaining == length && read == -1) {
            throw new java.io.EOFException();
        }
        return length - remaining;
    }

    /**
     * Payload is a Supplier of a Context; a null package name throws instead of being returned.
     */
    @Override
    public final Object get() {
        String packageName = ((Context) ((Supplier) this.payload).get()).getPackageName();
        if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }

    /**
     * Reads a single byte as 0 to 255; end of stream throws EOFException instead of returning -1.
     */
    @Override
    public final short readShort() throws IOException {
        int b = ((InputStream) this.payload).read();
        if (b == -1) {
            throw new java.io.EOFException();
        }
        return (short) b;
    }

    /**
     * On failure it reports and returns null; the callers here either check for null or catch the
     * failure that follows.
     */
    public final SQLiteDatabase getDatabase() {
        try {
            return ((EventDatabaseHelper) this.payload).getWritableDatabase();
        } catch (Throwable t) {
            AdUtils.reportFailure();
            return null;
        }
    }

    /**
     * The parent width minus the child width and the inner margin, floored at 0. Example: 1080 -
     * 900 - 200 = -20 gives 0.
     */
    public final int getAvailableSpace() {
        int max = this.getMaxWidth();
        SideSheetBehavior behavior = (SideSheetBehavior) this.payload;
        return Math.max(0, max - com.google.android.material.sidesheet.SideSheetWidths.childWidth(behavior)
                - com.google.android.material.sidesheet.SideSheetWidths.innerMargin(behavior));
    }

    public final int getMaxWidth() {
        return com.google.android.material.sidesheet.SideSheetWidths.parentWidth((SideSheetBehavior) this.payload);
    }

    /**
     * Clears both references so a pooled item does not keep them alive, then queues it. It is
     * synchronized because the ArrayDeque that the int constructor makes is not thread-safe.
     */
    public final synchronized void recycle(PoolItem item) {
        item.first = null;
        item.second = null;
        ((Queue) this.payload).offer(item);
    }

    @Override
    public final void onEvent(String eventName, Bundle params) {
        CrashlyticsSession session = (CrashlyticsSession) this.payload;
        // With no session set yet, the event is dropped.
        if (session != null) {
            try {
                // The breadcrumb text is $A$: followed by eventToJson's output; elapsed is
                // milliseconds since the timer's start time.
                String formatted = "$A$:" + eventToJson(params, eventName);
                SessionTimer timer = session.timer;
                long elapsed = System.currentTimeMillis() - timer.startTime;
                BreadcrumbRecorder recorder = timer.recorder;
                recorder.worker.submit(new BreadcrumbEvent(recorder, elapsed, formatted));
            } catch (JSONException e) {
                Log.w("FirebaseCrashlytics",
                        "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    /**
     * If the stored session has timed out at the current time, a start is marked pending. The
     * session is started at once only while the process reports importance 100 (foreground);
     * otherwise the flag stays set for maybeStartSession.
     */
    public final void checkAppForeground() {
        ((zzmh) this.payload).q();
        SessionState state = ((zzmh) this.payload).o();
        ((DefaultClock) ((zzmh) this.payload).zzb()).getClass();
        if (state.hasTimedOut(System.currentTimeMillis())) {
            ((zzmh) this.payload).o().pendingStart.set(true);
            ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(processInfo);
            if (processInfo.importance == 100) {
                ((zzmh) this.payload).zzj().n.b("Detected application was in foreground");
                ((DefaultClock) ((zzmh) this.payload).zzb()).getClass();
                startSession(System.currentTimeMillis());
            }
        }
    }

    @Override
    public final String toString() {
        // Flag 8 returns each buffered line followed by a newline character. Example: lines a and
        // b give a, newline, b, newline.
        switch (this.typeFlag) {
            case 8: {
                StringBuilder sb = new StringBuilder();
                for (String line : (Collection<String>) this.payload) {
                    sb.append(line);
                    sb.append('\n');
                }
                return sb.toString();
            }
            default:
                return super.toString();
        }
    }

    @Override
    public final void zza(zzanj causeRecord) {
        ((zzccf) this.payload).zzd(causeRecord);
    }

    @Override
    public final void zzb(Object result) {
        zzam response = (zzam) result;
        zzcbn.zze("Initialized webview successfully for SDKCore.");
        zzbcu flag = zzbdc.zzjs;
        // When the zzjs flag is on, reports success with the current count in Q and sets P, which
        // stops later failure callbacks from retrying.
        if ((Boolean) zzba.zzc().zza(flag)) {
            zzf.zzc(((zzaa) this.payload).s, ((zzaa) this.payload).e,
                    "sgs", new Pair<>("sgi_rn", Integer.toString(
                            ((zzaa) this.payload).Q.get())));
            ((zzaa) this.payload).P.set(true);
        }
    }

    /**
     * Side-sheet role (flag 24), used by getMaxWidth and getAvailableSpace.
     */
    public TaggedWrapper(SideSheetBehavior sideSheetBehavior) {
        this.typeFlag = 24;
        this.payload = sideSheetBehavior;
    }

    @Override
    public final void zza(Throwable t) {
        zzt.zzo().zzw(t, "SignalGeneratorImpl.initializeWebViewForSignalCollection");
        zzf.zzc(((zzaa) this.payload).s, ((zzaa) this.payload).e,
                "sgf", new Pair<>("sgf_reason", t.getMessage()),
                new Pair<>("sgi_rn", Integer.toString(
                        ((zzaa) this.payload).Q.get())));
        zzcbn.zzh("Failed to initialize webview for loading SDKCore. ", t);
        zzbcu flag = zzbdc.zzjs;
        // Retries only while P is unset and the count read from Q is below the zzjt cap. Example:
        // with a cap of 3, failures that read 0, 1 and 2 call M again, and the one that reads 3
        // stops; getAndIncrement makes each failure use up one attempt.
        if ((Boolean) zzba.zzc().zza(flag)
                && !((zzaa) this.payload).P.get()) {
            int attempt = ((zzaa) this.payload).Q.getAndIncrement();
            zzbcu cap = zzbdc.zzjt;
            if (attempt < ((Integer) zzba.zzc().zza(cap)).intValue()) {
                ((zzaa) this.payload).M();
            }
        }
    }

    public TaggedWrapper(Object listener, int caseValue) {
        this.typeFlag = caseValue;
        this.payload = listener;
    }

    @Override
    public final void setSession(CrashlyticsSession session) {
        // onEvent writes its breadcrumbs into this session.
        this.payload = session;
        Log.isLoggable("FirebaseCrashlytics", 3);
    }

    @Override
    public final void onEvent2(CrashlyticsSession result) {
        // Same role as setSession: the session later events are recorded into.
        setSession(result);
    }

    /**
     * Does nothing unless a_4.e() is true. It records the event time as the last activity and uses
     * that time in whole seconds as the session id. It sets the id as the _sid property and stores
     * it, clears the pending flag, and logs _s, plus _ssr when a referrer is stored. Example:
     * eventTimestamp 5000123 gives session id 5000.
     */
    public final void startSession(long eventTimestamp) {
        ((zzmh) this.payload).q();
        if (!((zzhj) ((zzmh) this.payload).a_4).e()) {
            return;
        }
        ((zzmh) this.payload).o().lastActive.set(eventTimestamp);
        ((DefaultClock) ((zzmh) this.payload).zzb()).getClass();
        // The logged start time is elapsed realtime, while the id and events use eventTimestamp.
        long startTime = SystemClock.elapsedRealtime();
        zzfw logger = ((zzmh) this.payload).zzj();
        logger.n.c("Session started, time", startTime);
        long sessionId = eventTimestamp / 1000;
        ((zzmh) this.payload).t().M("auto", "_sid", sessionId, eventTimestamp);
        SessionState state = ((zzmh) this.payload).o();
        state.sessionId.set(sessionId);
        ((zzmh) this.payload).o().pendingStart.set(false);

        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId);
        ((zzmh) this.payload).t().K("auto", "_s", bundle, eventTimestamp);

        String referrer = ((zzmh) this.payload).o().referrer.get();
        if (!TextUtils.isEmpty(referrer)) {
            Bundle referrerBundle = androidx.fragment.app.j_2.c("_ffr", referrer);
            ((zzmh) this.payload).t().K("auto", "_ssr", referrerBundle, eventTimestamp);
        }
    }

    @Override
    public final Object then(Task task) {
        // Flag 26 adds an App Check token to a URI; any other flag runs the payload's
        // RecaptchaAction on the client the task produced.
        switch (this.typeFlag) {
            case 26: {
                Uri uri = (Uri) this.payload;
                RecaptchaConfig config = RecaptchaActivity.c;
                Uri.Builder builder = uri.buildUpon();
                // On success, fac= plus the token goes into the fragment even when the result also
                // carries an error, which is only logged; on failure the URI comes back unchanged.
                if (task.isSuccessful()) {
                    AppCheckToken tokenResult = (AppCheckToken) task.getResult();
                    FirebaseException error = tokenResult.error;
                    if (error != null) {
                        Log.w("RecaptchaActivity", "Error getting App Check token; using placeholder token instead. Error: " + error);
                    }
                    builder.fragment("fac=" + tokenResult.token);
                } else {
                    Log.e("RecaptchaActivity", "Unexpected error getting App Check token: " + task.getException().getMessage());
                }
                return builder.build();
            }
            default: {
                if (task.isSuccessful()) {
                    return ((RecaptchaTasksClient) task.getResult()).executeTask((RecaptchaAction) this.payload);
                }
                // A failed task must carry an exception, or checkNotNull throws. A zzbr failure
                // becomes a successful task with an empty string result; any other failure is
                // passed on as a failed task.
                Exception error = task.getException();
                Preconditions.checkNotNull(error);
                if (error instanceof zzbr) {
                    if (Log.isLoggable("RecaptchaHandler", 4)) {
                        error.getMessage();
                    }
                    return Tasks.forResult("");
                }
                return Tasks.forException(error);
            }
        }
    }

    /**
     * A timeout measured at eventTimestamp marks a start as pending and calls r().C(). The last
     * activity then moves to this time, and any pending start, including one left by
     * checkAppForeground, runs startSession.
     */
    public final void maybeStartSession(long eventTimestamp, boolean isFirstEvent) {
        ((zzmh) this.payload).q();
        ((zzmh) this.payload).A();
        if (((zzmh) this.payload).o().hasTimedOut(eventTimestamp)) {
            ((zzmh) this.payload).o().pendingStart.set(true);
            ((zzmh) this.payload).r().C();
        }
        ((zzmh) this.payload).o().lastActive.set(eventTimestamp);
        if (((zzmh) this.payload).o().pendingStart.get()) {
            startSession(eventTimestamp);
        }
    }

    @Override
    public final long skip(long n) throws IOException {
        // Negative n skips nothing. When skip returns 0 or less, one read tells end of stream
        // apart from a stream that will not skip, and a successful read counts as one byte.
        // Example: n = 10 with 4 bytes left returns 4.
        if (n < 0) {
            return 0;
        }
        long remaining;
        long skipped;
        for (remaining = n; remaining > 0; remaining -= skipped) {
            skipped = ((InputStream) this.payload).skip(remaining);
            if (skipped <= 0) {
                if (((InputStream) this.payload).read() == -1) {
                    break;
                }
                skipped = 1;
            }
        }
        return n - remaining;
    }

    /**
     * Line-buffer role: flag 8 with an empty ArrayList.
     */
    public TaggedWrapper() {
        this(8);
    }

    public TaggedWrapper(View view) {
        this.typeFlag = 23;
        this.payload = view.getOverlay();
    }

    /**
     * Database role (flag 0), the role readStoredEvents and finalize expect; getDatabase opens the
     * database through the helper when asked.
     */
    public TaggedWrapper(Context context) {
        this.typeFlag = 0;
        this.payload = new EventDatabaseHelper(context);
    }

    public TaggedWrapper(MaterialButtonToggleGroup group) {
        this(group, 21);
    }

    /**
     * Flags 12, 29 and 11 leave payload null, 9 gets an empty Bundle, 8 an empty line list, and
     * every other flag an empty ArrayDeque, the queue that recycle offers to.
     */
    public TaggedWrapper(int typeFlag) {
        this.typeFlag = typeFlag;
        switch (typeFlag) {
            case 12: {
                this.payload = null;
                break;
            }
            case 29:
            case 11: {
                break;
            }
            case 9: {
                this.payload = new Bundle();
                break;
            }
            case 8: {
                this.payload = new ArrayList<String>();
                break;
            }
            default: {
                char[] chars = SizeValidator.CHAR_TABLE;
                this.payload = new ArrayDeque<>(0);
            }
        }
    }

    /**
     * True only when the payload's b is empty and its i answers y(3) with true.
     */
    @Override
    public final boolean zza() {
        if (TextUtils.isEmpty(((zzhj) this.payload).b)) {
            zzhj.d(((zzhj) this.payload).i);
            if (((zzhj) this.payload).i.y(3)) {
                return true;
            }
        }
        return false;
    }

    // zabz (Play services' connection callbacks): no role of this class receives them.
    @Override
    public final void zaa(com.google.android.gms.common.ConnectionResult result) {
        throw new UnsupportedOperationException("zaa is not used by TaggedWrapper");
    }

    @Override
    public final void zab(Bundle connectionHint) {
        throw new UnsupportedOperationException("zab is not used by TaggedWrapper");
    }

    @Override
    public final void zac(int cause, boolean lostConnection) {
        throw new UnsupportedOperationException("zac is not used by TaggedWrapper");
    }
}
