package com.google.firebase.messaging;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.db.room.MultiEntityInsertAdapter;
import app.db.room.MultiEntityUpdateAdapter;
import dao.ImpressionInfoDao;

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
}
