/*
 * Classifies the active network into an internal int code, then into a label, and checks whether a
 * network is usable. getNetworkTypeImpl picks the code from the connection type and, for mobile
 * links, from the radio subtype; getNetworkType logs that code and maps it to labels such as WIFI
 * or 4G. isNetworkAvailable offers either a validated-internet test or a simple availability test.
 */
package com.lanbelor.ads.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

public abstract class NetworkHelper {

    public static String getNetworkType(Context context) {
        final int netType = getNetworkTypeImpl(context);
        AdLog.logConfig("NetWork -> getNetType = " + netType, null);
        // Codes 1 (ethernet) and 2 (Wi-Fi) share the WIFI label; 14 and any unlisted code give
        // network-error.
        switch (netType) {
            case 1:
            case 2:
                return "WIFI";
            case 3:
                return "2G";
            case 4:
                return "3G";
            case 5:
                return "4G";
            case 6:
                return "5G";
            case 10:
                return "network_null_cm";
            case 11:
                return "network-no-connect";
            case 12:
                return "network-no-connect-2";
            case 13:
                return "network-unknown";
            case 14:
            default:
                return "network-error";
        }
    }

    /**
     * Code table: 1 ethernet, 2 Wi-Fi, 3 to 6 mobile 2G to 5G, 10 no connectivity service, 11 no
     * active network, 12 an unrecognised type that is not connected, 13 an unknown mobile subtype
     * or an unrecognised type that is connected.
     */
    private static int getNetworkTypeImpl(Context context) {
        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return 10;
        }
        @SuppressWarnings("MissingPermission")
        final NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            switch (activeNetworkInfo.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    return 2;
                case ConnectivityManager.TYPE_MOBILE:
                case ConnectivityManager.TYPE_MOBILE_DUN:
                case ConnectivityManager.TYPE_MOBILE_HIPRI:
                case ConnectivityManager.TYPE_MOBILE_MMS:
                case ConnectivityManager.TYPE_MOBILE_SUPL:
                    AdLog.logConfig("NetWork -> Subtype = " + activeNetworkInfo.getSubtype(), null);
                    // An LTE subtype returns 5, labelled 4G, and HSPA returns 4, labelled 3G.
                    switch (activeNetworkInfo.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                            return 13;
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                            return 3;
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                        case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                            return 4;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            return 5;
                        default:
                            // NR is compared only on API 29 and later; NR below that and every
                            // other unlisted subtype return 3, labelled 2G.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                                    && activeNetworkInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_NR) {
                                return 6;
                            }
                            return 3;
                    }
                case ConnectivityManager.TYPE_ETHERNET:
                    return 1;
                default:
                    // Unrecognised connection types are split by state: connected or connecting
                    // gives 13, otherwise 12.
                    if (activeNetworkInfo.isConnectedOrConnecting()) {
                        return 13;
                    }
                    return 12;
            }
        }
        return 11;
    }

    /**
     * Type 1 asks whether the active network has validated internet access; any other type only
     * asks whether the active network info reports it available. Returns false without a
     * connectivity service.
     */
    public static boolean isNetworkAvailable(Context context, int type) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;

        if (type == 1) {
            try {
                NetworkCapabilities cap = cm.getNetworkCapabilities(cm.getActiveNetwork());
                return cap != null && cap.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            } catch (Exception ex) {
                return false;
            }
        } else {
            NetworkInfo network = cm.getActiveNetworkInfo();
            return network != null && network.isAvailable();
        }
    }
}
