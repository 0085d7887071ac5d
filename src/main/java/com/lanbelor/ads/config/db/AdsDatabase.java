/*
 * Holds the Room database of limited platforms and ad impression records at schema version 3,
 * handed out as one lazily built, process-wide instance.
 */
package com.lanbelor.ads.config.db;

import android.content.Context;

import androidx.annotation.RestrictTo;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import adrecord.AdImpressionEntity;
import adrecord.LimitPlatformEntity;

import dao.ImpressionInfoDao;
import dao.LimitPlatformDao;

import ads.db.AdImpressionMigration;

@RestrictTo({RestrictTo.Scope.LIBRARY})
@Database( entities = {LimitPlatformEntity.class,AdImpressionEntity.class},version = 3)
public abstract class AdsDatabase extends RoomDatabase {

    public static AdsDatabase instance;

    public abstract LimitPlatformDao getLimitPlatformDao();
    public abstract ImpressionInfoDao getImpressionInfoDao();

    // The two migrations are chained, so a database at version 1 or 2 is upgraded step by step to
    // version 3.
    public static final AdImpressionMigration migration1To2 = new AdImpressionMigration(1, 2, 0);
    public static final AdImpressionMigration migration2To3 = new AdImpressionMigration(2, 3, 1);

    // Double-checked: the unlocked check skips the lock once the instance exists, and the locked
    // check stops two threads from both building it.
    public static AdsDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AdsDatabase.class) {
                if (instance == null) {

                    // Uses the application context, so the singleton does not keep an Activity or
                    // other short-lived context alive.
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            AdsDatabase.class,
                            "_lib_ads.db")
                            .addMigrations(migration1To2)
                            .addMigrations(migration2To3)
                            .build();
                }
            }
        }
        return instance;
    }
}
