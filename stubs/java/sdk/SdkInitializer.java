// Stand-in for the Unity copy of BiddingKit's initializer (sdk.SdkInitializer, vendored by the app; not a public Maven
// artifact, not served here): only the members the merged code in app/unity/UnityAdapter.kt uses.
package sdk;

import android.content.Context;

/** Initializes the bidding kit once: keeps the application context its requests run with. */
public final class SdkInitializer {
    public static volatile Context appContext;

    private SdkInitializer() {
    }

    public static synchronized void initialize(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext();
        }
    }
}
