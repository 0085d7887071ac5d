package com.lanbelor.ads.utils;

import android.content.Context;
import android.text.TextUtils;

import com.renrafen.lib.device.DeviceId;
import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.FirebaseInstallations;

import adid.AdIdAccess;

public abstract class DeviceIdentifiers {

    /** Staticfield for cache ad id */
    public static String adId;

    /** Staticfield for cache instance Id */
    public static String instanceId;

    /** Staticfield for limit ad tracking */
    public static volatile boolean limitAdTracking = true;

    /**
     * <p>Get the Firebase installation id asynchronously.</p>
     *
     * <p>This function returns an empty string until the id has been fetched.</p>
     */
    public static synchronized String getInstanceId() {
        // Every call made while the id is still empty starts another fetch, so several listeners
        // may be pending.
        if (TextUtils.isEmpty(instanceId)) {
            try {
                Task<String> idTask = FirebaseInstallations.getInstance().getId();
                idTask.addOnSuccessListener(new InstallationIdListener());
            } catch (Throwable throwable) {
                // do nothing
            }
            // Return default values on getting instance id failed.
            if (instanceId == null) {
                // Callers never get null, only "" until the listener stores the id.
                instanceId = "";
            }
        }
        return instanceId;
    }

    /**
     * Get google ad id
     */
    public static String fetchAdId(Context context) {
        if (!AdIdAccess.isAllowed(context)) {
            return null;
        }
        // The flag defaults to true, so null is returned until it is cleared.
        if (limitAdTracking) {
            return null;
        }
        return DeviceId.getDeviceAdID(context);
    }

    public static synchronized String getCachedAdId() {
        // Never returns null.
        return adId == null ? "" : adId;
    }

}
