// Stand-in for Facebook SDK's app-events user id store (AnalyticsUserIDStore behind AppEventsLogger.getUserID, obfuscated in the merged SDK, not served here): only the members the merged code in com/lanbelor/ads/AmberAdSdkImpl.kt uses.
package com.facebook;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class UserIdStore {
    public static final UserIdStore instance = new UserIdStore();

    private static final String KEY_USER_ID = "com.facebook.appevents.AnalyticsUserIDStore.userID";

    private volatile boolean loaded;
    private volatile String userId;

    private UserIdStore() {
    }

    /** The app-events user id, read once from the default preferences (null when none is stored or no context is known yet). */
    @SuppressWarnings("deprecation")
    public String getUserId() {
        if (!loaded) {
            Context context = FacebookSdk.getApplicationContext();
            if (context == null) {
                return userId;
            }
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            userId = prefs.getString(KEY_USER_ID, null);
            loaded = true;
        }
        return userId;
    }
}
