/*
 * An event controller with an allow-list fixed when it is built. It ignores the context and
 * matches event names exactly, case included.
 */
package com.renrafen.lib.statistical.firebase.extra;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Always allows the events it was built with, whatever the default controller says.
 */
public class EventControllerAlways implements EventController {

    private final Set<String> mEvents;

    public EventControllerAlways(@Nullable Collection<String> events) {
        // Copying into a new set keeps later changes to the caller's collection out. A null
        // collection gives an empty set, so the controller then allows nothing.
        mEvents = events == null ? Collections.<String>emptySet() : new HashSet<>(events);
    }

    @Override
    public boolean needSend(@NonNull Context context, @NonNull String eventName) {
        return mEvents.contains(eventName);
    }
}
