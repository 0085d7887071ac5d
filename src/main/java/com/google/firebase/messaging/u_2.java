package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

/**
 * Shares one running request per key: b maps a key to the task in flight for it; the task's
 * continuation removes the key again while holding this object's monitor.
 */
public final class u_2 {
    public final Map<String, Task> b = new HashMap<>();

    /** The task in flight for key, or null. */
    public synchronized Task get(String key) {
        return b.get(key);
    }

    public synchronized void put(String key, Task task) {
        b.put(key, task);
    }
}
