/*
 * Runs one of two steps of a periodic upload loop owned by an ItemStyle built with its no-argument
 * constructor. Mode 0 runs on the owner's single-thread executor. It reads up to ten stored event
 * rows through TaggedWrapper, sends them with TokenProvider's tokens as JSON, and picks the next
 * delay from the owner's EventConfig according to the response. It then deletes the sent rows on a
 * 200 and posts the owner's pollTask to the main-thread handler. Any other mode is that posted
 * task, and it hands sendTask back to the executor, which closes the loop.
 */
package app.shared;

import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONArray;
import org.json.JSONObject;

import streams.EventConfig;
import http.HttpResponse;

public final class FlushTask implements Runnable {
    /**
     * 0 selects the upload step (the owner's sendTask); any other value selects the re-queue step
     * (its pollTask).
     */
    public final int mode;
    public final ItemStyle owner;

    public FlushTask(ItemStyle owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                ItemStyle style = this.owner;
                // Throws NullPointerException at once if owner is null, before any reading or
                // sending.
                style.getClass();
                JSONArray events = new JSONArray();
                JSONObject payload = new JSONObject();
                try {
                    List stored = TaggedWrapper.readStoredEvents();
                    // With no stored rows nothing is sent and interval keeps its previous value,
                    // so the next poll waits the delay chosen by the last upload.
                    if (!stored.isEmpty()) {
                        Iterator iter = stored.iterator();
                        while (iter.hasNext()) {
                            StoredEvent event = (StoredEvent) iter.next();
                            events.put(event.toJson());
                        }
                        payload.put("tokens", TokenProvider.getTokens());
                        payload.put("events", events);
                        HttpResponse response = com.bumptech.glide.e_2.G(2000,
                                (String) ((EventConfig) style.config).url, payload.toString());
                        // A null response counts as a failure, so only an exact 200 selects
                        // successInterval.
                        if (response == null || response.statusCode != 200) {
                            style.interval = ((EventConfig) style.config).failureInterval;
                        } else {
                            style.interval = ((EventConfig) style.config).successInterval;
                        }
                        // After a 200 response, rows that were read are deleted one by one by ID.
                        // A failed delete is reported and the loop moves on.
                        iter = stored.iterator();
                        while (iter.hasNext() && response != null && response.statusCode == 200) {
                            StoredEvent event = (StoredEvent) iter.next();
                            String eventId = event.id;
                            try {
                                SQLiteDatabase db = TaggedWrapper.sInstance.getDatabase();
                                String whereClause = "ID=?";
                                String[] whereArgs = new String[]{eventId};
                                db.delete("EVENT_LOGS", whereClause, whereArgs);
                            } catch (Throwable t) {
                                AdUtils.reportFailure();
                            }
                        }
                    }
                } catch (Throwable t) {
                    AdUtils.reportFailure();
                }
                ItemStyle style2 = this.owner;
                ((Handler) style2.handler).postDelayed(
                        (Runnable) style2.pollTask, style2.interval);
                break;
            }
            default: {
                ItemStyle style = this.owner;
                // Submits sendTask only when nothing is waiting in the executor's queue, so
                // repeated polls do not pile uploads up behind the single worker thread.
                if (((ThreadPoolExecutor) style.executor)
                        .getQueue().isEmpty()) {
                    ((ThreadPoolExecutor) style.executor)
                            .execute((Runnable) style.sendTask);
                }
                break;
            }
        }
    }
}
