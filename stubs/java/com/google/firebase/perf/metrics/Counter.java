// Stand-in for Firebase Performance Monitoring's internal class Counter (not served here): only the
// members the merged code in app/parcel2/TypedParcelCreator.kt and app/util/MultiRoleHandler.kt uses:
// a named count, read back from a parcel as its name and then its value.
package com.google.firebase.perf.metrics;

import android.os.Parcel;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicLong;

public class Counter {

    private final String name;
    private final AtomicLong count;

    public Counter(@NonNull String name) {
        this.name = name;
        this.count = new AtomicLong(0);
    }

    public Counter(@NonNull Parcel in) {
        this.name = in.readString();
        this.count = new AtomicLong(in.readLong());
    }

    public String getName() {
        return name;
    }

    public AtomicLong getCount() {
        return count;
    }
}
