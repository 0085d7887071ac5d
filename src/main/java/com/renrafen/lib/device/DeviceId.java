/*
 * Gives every caller in the process one device id. The first call reads it from preferences, or
 * creates and stores it, then caches it statically and publishes it to GlobalConfig. The
 * advertising id is fetched by reflection, and the stored value covers the main thread and
 * failures.
 */
package com.renrafen.lib.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrafen.lib.config.GlobalConfig;
import com.renrafen.lib.config.GlobalLog;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.UUID;

/**
 * The app's id for this device: made once (from ANDROID_ID, or a random UUID where that is missing
 * or the known broken value), kept in preferences, and published as
 * {@link GlobalConfig#KEY_DEVICE_ID}. Also caches the Google advertising id.
 */
public final class DeviceId {

    private static final String SP_NAME = "_lib_device_id_sp";
    private static final String KEY_DEVICE_ID = "key_device_id";
    private static final String KEY_AD_ID = "key_device_ad_id";
    /** ANDROID_ID that many old devices share. */
    private static final String BROKEN_ANDROID_ID = "9774d56d682e549c";

    /**
     * Volatile so that the unlocked read in getDeviceId sees an id written under the lock by
     * another thread.
     */
    private static volatile String sDeviceId;

    private DeviceId() {
    }

    @NonNull
    public static String getDeviceId(@NonNull Context context) {
        String id = sDeviceId;
        if (id != null) {
            return id;
        }
        synchronized (DeviceId.class) {
            // Checked again under the lock, since another thread may have set the id while this
            // one waited.
            if (sDeviceId == null) {
                SharedPreferences sp = prefs(context);
                id = sp.getString(KEY_DEVICE_ID, null);
                if (TextUtils.isEmpty(id)) {
                    id = createId(context);
                    sp.edit().putString(KEY_DEVICE_ID, id).apply();
                }
                sDeviceId = id;
                // Runs only when the id is first resolved in this process, so GlobalConfig holds
                // the value before any caller gets it back.
                GlobalConfig.getInstance().setGlobalConfig(GlobalConfig.KEY_DEVICE_ID, id);
            }
            return sDeviceId;
        }
    }

    /**
     * The Google advertising id. It is asked from Play services (when they are on the class path)
     * only off the main thread, and kept for later calls; null while none is known.
     */
    @Nullable
    public static String getDeviceAdID(@NonNull Context context) {
        SharedPreferences sp = prefs(context);
        String cached = sp.getString(KEY_AD_ID, null);
        // The Play services call blocks, so the main thread gets only the stored value, which is
        // null until a background lookup has succeeded.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return cached;
        }
        try {
            Class<?> client = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
            Method getInfo = client.getMethod("getAdvertisingIdInfo", Context.class);
            Object info = getInfo.invoke(null, context);
            if (info != null) {
                Object adId = info.getClass().getMethod("getId").invoke(info);
                if (adId instanceof String && !TextUtils.isEmpty((String) adId)) {
                    // Writes only when the id differs from the stored one, so repeated calls with
                    // an unchanged id leave preferences alone.
                    if (!adId.equals(cached)) {
                        sp.edit().putString(KEY_AD_ID, (String) adId).apply();
                    }
                    return (String) adId;
                }
            }
        } catch (ClassNotFoundException e) {
            GlobalLog.libLog().d("Play services advertising id is not available");
        } catch (Throwable e) {
            GlobalLog.libLog().w("advertising id failed: " + e);
        }
        return cached;
    }

    @SuppressLint("HardwareIds")
    private static String createId(Context context) {
        String androidId = null;
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Throwable ignored) {
            // some systems refuse it: a random id is used instead
        }
        String seed;
        if (TextUtils.isEmpty(androidId) || BROKEN_ANDROID_ID.equalsIgnoreCase(androidId)) {
            seed = UUID.randomUUID().toString();
        } else {
            // Appending the package name gives different apps on one device different ids from the
            // same ANDROID_ID.
            seed = androidId + context.getPackageName();
        }
        return md5(seed);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte becomes two hex digits, high nibble first, with the sign masked off.
                // Byte -1 gives "ff" and byte 0x0a gives "0a", so the 16-byte digest becomes 32
                // characters.
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (Exception e) {
            // If MD5 is unavailable, a random UUID without dashes is returned instead: also 32 hex
            // digits, but no longer derived from the seed.
            return UUID.randomUUID().toString().replace("-", "");
        }
    }

    private static SharedPreferences prefs(Context context) {
        Context app = context.getApplicationContext();
        return (app != null ? app : context).getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
