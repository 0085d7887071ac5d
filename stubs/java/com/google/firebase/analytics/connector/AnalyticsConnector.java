// Stand-in for Google Analytics for Firebase's interface AnalyticsConnector (firebase-analytics, not
// served here): only the member the merged code in app/core/MultiRoleHolder.kt uses.
package com.google.firebase.analytics.connector;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface AnalyticsConnector {

    /** Logs event [name] with [params], coming from [origin] (e.g. "clx" for crash reporting). */
    void logEvent(@NonNull String origin, @NonNull String name, @Nullable Bundle params);

    /** The same with the parameters first, as app/context/ImpressionTracker.kt calls it. */
    default void logEvent(@Nullable Bundle params, String origin, String name) {
        logEvent(origin, name, params);
    }
}
