package com.google.firebase.messaging;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import android.view.View;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.db.room.MultiEntityInsertAdapter;
import app.db.room.MultiEntityUpdateAdapter;
import dao.ImpressionInfoDao;
import ad.listener.AdActionTask;
import ads.render.AdUtils;
import app.ads.view.AdViewHolder;
import app.background.FacebookNativeAd;

/**
 * Shared holder whose fields mean what the constructor used says:
 * <ul>
 * <li>{@code v_2(RoomDatabase)}: the ads database's limit-platform DAO: b the database, c the insert
 * adapter, d the delete adapter, e the statement that deletes every row (AdsDatabase_Impl,
 * app/tasks/DispatchTask.kt kind 14, com/android/billingclient/api/i0_2.kt's last kind);</li>
 * <li>{@code v_2(b, c)}: a native ad renderer: b its view binder, c its interaction listener
 * (app/background/FacebookNativeAd.java, ad/listener/AdActionTask.kt); d and e are the view holder
 * and layout the renderer builds;</li>
 * <li>e as a flag per thread (com/android/billingclient/api/i0_2.kt kind 22), and f(task) running a
 * task on the holder's own background thread, in order (app/rollouts/RolloutsStateReporter.kt).</li>
 * </ul>
 */
public class v_2 implements ImpressionInfoDao {
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    private Executor worker;

    public v_2(Object b, Object c) {
        this.b = b;
        this.c = c;
    }

    /**
     * The client-metrics builder of datatransport's event store ({@code v_2(1)},
     * androidx/core/view/inputmethod/a.kt kind 12): {@link #b} is the kind, {@link #c} the built
     * metrics once the dropped-event rows are read (com.applovin.exoplayer2.a.v_2 kind 7).
     */
    public v_2(int kind) {
        this.b = kind;
    }

    public v_2(RoomDatabase db) {
        this.b = db;
        this.c = new MultiEntityInsertAdapter(this, db, 1);
        this.d = new MultiEntityUpdateAdapter(this, db, 1);
        this.e = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `limit_platforms`";
            }
        };
    }

    /** Runs task on this holder's background thread, after the tasks given before it. */
    public void f(Runnable task) {
        synchronized (this) {
            if (worker == null) {
                worker = Executors.newSingleThreadExecutor();
            }
        }
        worker.execute(task);
    }

    /**
     * Native ad renderer ({@code v_2(b, c)}): puts the ad's assets into the view holder {@link #d}
     * that the renderer built for {@code view} (title, text, call to action, icon; the cover into the
     * media view or container unless that is Facebook's own MediaView, which loads it itself).
     */
    public void h(View view, FacebookNativeAd ad) {
        AdViewHolder holder = (AdViewHolder) d;
        if (holder == null) {
            return;
        }
        AdUtils.setText(holder.titleView, ad.title);
        AdUtils.setText(holder.textView, ad.description);
        AdUtils.setText(holder.callToActionView, ad.callToAction);
        AdUtils.bindImage(holder.iconView, ad.iconImageUrl);
        if (holder.mediaView instanceof com.facebook.ads.MediaView) {
            ad.coverMediaView = (com.facebook.ads.MediaView) holder.mediaView;
        } else {
            AdUtils.loadImage(holder.mediaView, ad.mainImageUrl);
        }
    }

    /**
     * Native ad renderer: makes the ad clickable on {@code view} (or on {@code clickViews} when
     * given): registers the views with the platform ad, which reports its impression and clicks,
     * and tracks taps on {@code view} so that a click reaches the interaction listener {@link #c}.
     */
    public void e(View view, List clickViews, FacebookNativeAd ad) {
        if (view == null) {
            return;
        }
        if (ad.nativeAd != null) {
            ad.nativeAd.registerViewForInteraction(view, ad.coverMediaView, ad.iconMediaView, (List<View>) clickViews);
        }
        new viewtracker.AdViewHolder(view.getContext(), 9).attach(view, new AdActionTask(4, this, ad));
    }
}
