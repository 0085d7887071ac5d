// Stand-in for Google Analytics for Firebase's class AnalyticsConnectorRegistrar (firebase-analytics, not served here): only the members the merged code in app/firebase2/ExecutorProvider.kt uses.
package com.google.firebase.analytics.connector.internal;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.components.ComponentContainer;

/** Registers the analytics connector with Firebase's components. */
public class AnalyticsConnectorRegistrar {

    /**
     * The connector's component factory: a connector that logs other Firebase SDKs' events (from
     * any origin) through FirebaseAnalytics of the container's application context.
     */
    public static AnalyticsConnector _lambda$getComponents$0(ComponentContainer container) {
        Context context = container.get(Context.class);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        return (origin, name, params) -> analytics.logEvent(name, params);
    }
}
