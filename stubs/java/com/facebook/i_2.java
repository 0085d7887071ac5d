// Stand-in for Facebook SDK's internal class i_2 (the access-token manager, obfuscated in the SDK, not served here):
// only the members the merged code in com/android/billingclient/api/h0_2.kt uses: the shared manager (g.f()), its
// cache (e, whose a is the SharedPreferences the token JSON is kept in under
// "com.facebook.AccessTokenManager.CachedAccessToken") and the setter c(token, saveToCache).
package com.facebook;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;

public final class i_2 {

    public static final Companion g = new Companion();

    public final Cache e;

    public i_2(Cache cache) {
        this.e = cache;
    }

    /** Makes the token the current one; with saveToCache the cache is updated too (removed for null). */
    public void c(AccessToken token, boolean saveToCache) {
        AccessToken.setCurrentAccessToken(token);
        if (saveToCache) {
            if (token != null) {
                try {
                    e.a.edit().putString(Cache.KEY, token.toJSONObject().toString()).apply();
                } catch (JSONException ignored) {
                    // a token that cannot be written is not cached
                }
            } else {
                e.a.edit().remove(Cache.KEY).apply();
            }
        }
    }

    public static final class Companion {
        private i_2 instance;

        /** The shared manager, created on first use. */
        public synchronized i_2 f() {
            if (instance == null) {
                instance = new i_2(new Cache(FacebookSdk.getApplicationContext()));
            }
            return instance;
        }
    }

    public static final class Cache {
        static final String KEY = "com.facebook.AccessTokenManager.CachedAccessToken";

        public final SharedPreferences a;

        public Cache(Context context) {
            this.a = context.getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE);
        }
    }
}
