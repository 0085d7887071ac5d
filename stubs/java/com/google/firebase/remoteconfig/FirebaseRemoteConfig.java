// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which cannot run here:
// nothing is fetched, so every value is the default the app set (from a map or an XML resource of
// <entry><key/><value/></entry> items), or the static default ("", 0, false) for unknown keys.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.xmlpull.v1.XmlPullParser;

public class FirebaseRemoteConfig {

    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> defaults = new ConcurrentHashMap<>();
    private volatile FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    /**
     * The value reader the merged code in app/ads3/RemoteConfigHelper.kt reads through: nothing is
     * activated here, so values come from the defaults set above.
     */
    public final com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler valueReader =
            new com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler(
                    new com.google.firebase.remoteconfig.internal.ConfigCacheClient(
                            new com.google.firebase.remoteconfig.internal.ConfigContainer(new ConcurrentHashMap<>())),
                    new com.google.firebase.remoteconfig.internal.ConfigCacheClient(
                            new com.google.firebase.remoteconfig.internal.ConfigContainer(defaults)));
    /** The same value reader, under the name ads/loader/AdLoader.kt reads. */
    public final com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler configHandler = valueReader;
    /** Background executor of config work (used by app/ads3/RemoteConfigHelper.kt). */
    public final java.util.concurrent.Executor executor = java.util.concurrent.Executors.newSingleThreadExecutor();

    private FirebaseRemoteConfig() {
    }

    @NonNull
    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    @NonNull
    public Task<Void> setConfigSettingsAsync(@NonNull FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> setDefaultsAsync(@NonNull Map<String, Object> defaults) {
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            if (entry.getValue() != null) {
                this.defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return Tasks.forResult(null);
    }

    /** Reads the defaults from an XML resource of the application; an unreadable one is skipped. */
    @NonNull
    public Task<Void> setDefaultsAsync(int resourceId) {
        Context context = applicationContext();
        if (context != null) {
            try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
                String tag = null;
                String key = null;
                String value = null;
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event == XmlPullParser.START_TAG) {
                        tag = parser.getName();
                    } else if (event == XmlPullParser.TEXT) {
                        if ("key".equals(tag)) {
                            key = parser.getText();
                        } else if ("value".equals(tag)) {
                            value = parser.getText();
                        }
                    } else if (event == XmlPullParser.END_TAG) {
                        if ("entry".equals(parser.getName()) && key != null && value != null) {
                            defaults.put(key, value);
                        }
                        if ("entry".equals(parser.getName())) {
                            key = null;
                            value = null;
                        }
                        tag = null;
                    }
                }
            } catch (Exception ignored) {
                // a missing or malformed resource leaves the defaults as they were
            }
        }
        return Tasks.forResult(null);
    }

    /** Nothing can be fetched here, so nothing new is activated. */
    @NonNull
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    @NonNull
    public FirebaseRemoteConfigValue getValue(@NonNull String key) {
        String value = defaults.get(key);
        // Only the default and static sources occur here; the library also reports
        // VALUE_SOURCE_REMOTE for fetched values.
        return value != null
                ? new LocalValue(value, VALUE_SOURCE_DEFAULT)
                : new LocalValue("", VALUE_SOURCE_STATIC);
    }

    @NonNull
    public String getString(@NonNull String key) {
        return getValue(key).asString();
    }

    public boolean getBoolean(@NonNull String key) {
        return getValue(key).asBoolean();
    }

    public long getLong(@NonNull String key) {
        return getValue(key).asLong();
    }

    public double getDouble(@NonNull String key) {
        return getValue(key).asDouble();
    }

    private static Context applicationContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return (Context) app;
        } catch (Exception e) {
            return null;
        }
    }

    private static final class LocalValue implements FirebaseRemoteConfigValue {
        private final String value;
        private final int source;

        LocalValue(String value, int source) {
            this.value = value;
            this.source = source;
        }

        @NonNull
        @Override
        public String asString() {
            return value;
        }

        @Override
        public boolean asBoolean() {
            // Any value outside this true set gives false here, even from a default; the library's
            // value throws IllegalArgumentException for a default or remote value that is neither
            // a true nor a false word.
            switch (value.trim().toLowerCase(java.util.Locale.ROOT)) {
                case "1":
                case "true":
                case "t":
                case "yes":
                case "y":
                case "on":
                    return true;
                default:
                    return false;
            }
        }

        @Override
        public long asLong() {
            try {
                return Long.parseLong(value.trim());
            } catch (NumberFormatException e) {
                // A value that is not a whole number gives 0 here, where the library throws
                // IllegalArgumentException unless the value is static.
                return 0L;
            }
        }

        @Override
        public double asDouble() {
            try {
                return Double.parseDouble(value.trim());
            } catch (NumberFormatException e) {
                // A value that is not a number gives 0.0 here, where the library throws
                // IllegalArgumentException unless the value is static.
                return 0.0;
            }
        }

        @Override
        public int getSource() {
            return source;
        }
    }
}
