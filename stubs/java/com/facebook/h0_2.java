// Stand-in for Facebook SDK's internal class h0_2 (the profile manager, obfuscated in the SDK, not served here):
// only the members the merged code in app/voice/SpeechInputManager.kt and com/android/billingclient/api/h0_2.kt
// uses: the shared manager (e.o()), the current profile (a), its cache (c, whose a is the SharedPreferences the
// profile JSON is kept in under "com.facebook.ProfileManager.CachedProfile") and the setter a(profile, writeToCache).
package com.facebook;

import android.content.Context;
import android.content.SharedPreferences;

public final class h0_2 {

    public static final Companion e = new Companion();

    /** The current profile, or null. */
    public Profile a;

    public final Cache c;

    public h0_2(Cache cache) {
        this.c = cache;
    }

    /** Sets the current profile; with writeToCache the cache is updated too (removed for null). */
    public void a(Profile profile, boolean writeToCache) {
        this.a = profile;
        if (writeToCache) {
            if (profile != null) {
                org.json.JSONObject json = profile.toJSONObject();
                if (json != null) {
                    c.a.edit().putString(Cache.KEY, json.toString()).apply();
                }
            } else {
                c.a.edit().remove(Cache.KEY).apply();
            }
        }
    }

    public static final class Companion {
        private h0_2 instance;

        /** The shared manager, created on first use. */
        public synchronized h0_2 o() {
            if (instance == null) {
                instance = new h0_2(new Cache(FacebookSdk.getApplicationContext()));
            }
            return instance;
        }
    }

    public static final class Cache {
        static final String KEY = "com.facebook.ProfileManager.CachedProfile";

        public final SharedPreferences a;

        public Cache(Context context) {
            this.a = context.getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE);
        }
    }
}
