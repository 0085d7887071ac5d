// Stand-in for the Facebook SDK's internal class l_2 (obfuscated in the SDK, not served here): only the members the merged code in app/imageload/ImageLoader.kt and com/android/billingclient/api/h0_2.kt uses.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Internal app-events logger. Nothing is sent here: a logged event only goes to logcat. */
public class l_2 {

    private static ExecutorService backgroundExecutor;

    public final Context context;
    public final String applicationId;

    public l_2(Context context, String applicationId) {
        this.context = context;
        this.applicationId = applicationId;
    }

    /** Logs an event the SDK raised on its own (implicitly), with its parameters. */
    public void d(Bundle parameters, String eventName) {
        Log.d("AppEventsLogger", "implicit event " + eventName + " " + parameters);
    }

    /** The executor the loggers run their background work on (created on first use). */
    public static synchronized Executor b() {
        if (backgroundExecutor == null) {
            backgroundExecutor = Executors.newSingleThreadExecutor();
        }
        return backgroundExecutor;
    }
}
