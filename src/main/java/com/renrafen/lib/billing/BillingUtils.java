package com.renrafen.lib.billing;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BillingUtils {

    /**
     * Lists non-system installed packages whose manifest metadata holds a non-empty AMBER_BILLING
     * value.
     */
    public static List<String> getBillingPackages(Context context) {
        PackageManager pm = context.getPackageManager();
        long beginTs = System.currentTimeMillis();
        // Timing values are measured but never used.
        List<PackageInfo> packages = pm.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
        long endTs = System.currentTimeMillis();
        // Null only when the package manager returns no list; an empty list gives an empty result.
        if (null == packages) {
            return null;
        }

        List<String> validPackage = new ArrayList<>();

        for (PackageInfo p : packages) {
            if ((p.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) { // 排除系统应用
                continue;
            }

            try {
                ApplicationInfo app = pm.getApplicationInfo(p.packageName, PackageManager.GET_META_DATA);
                if (null == app) {
                    continue;
                }
                if (null == app.metaData) {
                    continue;
                }
                String b = app.metaData.getString("AMBER_BILLING");
                if (!TextUtils.isEmpty(b)) {
                    validPackage.add(p.packageName);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        return validPackage;
    }

    /**
     * Verifies that the purchase was signed correctly for this developer's
     * public key.
     */
    public static boolean isValidPurchase(Purchase purchase, String base64Key) {
        // A null purchase counts as invalid.
        if (purchase == null) {
            return false;
        }

        String signStr = purchase.getOriginalJson();
        String signatureStr = purchase.getSignature();
        return verifyValidSignature(base64Key, signStr, signatureStr);
    }

    /**
     * Verifies that the signature from the server matches the computed
     * signature on the data.  Returns true if the data is correctly signed.
     *
     * @param signedData base64-encoded String signed by the server
     * @param signature  base64-encoded signature to verify
     * @return true if the data and signature match
     */
    public static boolean verifyValidSignature(String base64EncodedPublicKey, String signedData, String signature) {
        try {
            return Security.verifyPurchase(base64EncodedPublicKey, signedData, signature);

        } catch (IOException e) {
            Log.e("BillingManager", "Got an exception trying to validate a purchase: " + e);
            return false;
        }
    }
}
