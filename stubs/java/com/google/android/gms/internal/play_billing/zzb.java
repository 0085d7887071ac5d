// Stand-in for Play Billing's internal class zzb (obfuscated in the SDK, not served here): only the members the merged code in com/android/billingclient/api/h0_2.kt and com/android/billingclient/api/r0_2.java uses.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

/** The billing library's logging and response-bundle helpers. */
public final class zzb {
    private zzb() {
    }

    /** Verbose log line. */
    public static void zzi(String tag, String message) {
        if (Log.isLoggable(tag, Log.VERBOSE)) {
            Log.v(tag, message);
        }
    }

    /** Warning log line. */
    public static void zzj(String tag, String message) {
        if (Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, message);
        }
    }

    /** Warning log line with the exception that caused it. */
    public static void zzk(String tag, String message, Throwable error) {
        if (Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, message, error);
        }
    }

    /**
     * The extra parameters of a purchases query: the library version, and whether pending
     * purchases are enabled (third flag). The other flags select extra service features that
     * this stand-in's service does not read.
     */
    public static Bundle zzc(boolean first, boolean second, boolean enablePendingPurchases, boolean fourth, String libraryVersion) {
        Bundle bundle = new Bundle();
        bundle.putString("playBillingLibraryVersion", libraryVersion);
        if (enablePendingPurchases) {
            bundle.putBoolean("enablePendingPurchases", true);
        }
        return bundle;
    }

    /** The response code of a service response bundle ("RESPONSE_CODE"): missing means OK (0), unreadable means ERROR (6). */
    public static int zzb(Bundle bundle, String tag) {
        if (bundle == null) {
            zzj(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            zzi(tag, "getResponseCodeFromBundle() got null response code, assuming OK");
            return 0;
        }
        if (code instanceof Integer) {
            return (Integer) code;
        }
        zzj(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return 6;
    }

    /** The debug message of a service response bundle ("DEBUG_MESSAGE"), "" when missing. */
    public static String zzf(Bundle bundle, String tag) {
        if (bundle == null) {
            zzj(tag, "Unexpected null bundle received!");
            return "";
        }
        Object message = bundle.get("DEBUG_MESSAGE");
        if (message == null) {
            zzi(tag, "getDebugMessageFromBundle() got null response code, assuming OK");
            return "";
        }
        if (message instanceof String) {
            return (String) message;
        }
        zzj(tag, "Unexpected type for debug message: " + message.getClass().getName());
        return "";
    }
}
