/*
 * Remembers the first product id of the most recent purchase in a private preferences table,
 * together with a "showed" flag. When a later purchase query returns an empty list, it shows one
 * dialog offering to open the Play Store subscriptions page for that product. setLastPurchase
 * stores the id and resets the flag to false. tryShowNotifyDialog reads both and sets the flag to
 * true after showing the dialog. The flag defaults to true, so no dialog appears until a purchase
 * has been recorded.
 */
package com.renrafen.lib.billing;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.renrafen.lib.billing.callback.IQueryResponseListener;
import com.renrafen.lib.billing.impl.R;
import com.renrafen.lib.config.GlobalConfig;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

public class BillingChecker {

    /**
     * Table name shared by getSP and getEditor, so both reach the same stored keys.
     */
    private static final String TAB_NAME = "tab_billing_check";

    /**
     * Opens the table through GlobalConfig's global context on each call rather than through a
     * caller-supplied context.
     */
    private static SharedPreferences getSP() {
        return GlobalConfig.getInstance().getGlobalContext()
                .getSharedPreferences(TAB_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns a fresh editor on the same table that getSP reads.
     */
    private static SharedPreferences.Editor getEditor() {
        return GlobalConfig.getInstance().getGlobalContext()
                .getSharedPreferences(TAB_NAME, Context.MODE_PRIVATE).edit();
    }

    public static final String KEY_SHOWED = "showed";
    public static final String KEY_SKU = "sku";

    /**
     * A null purchase or an empty product list returns without touching the stored values. Only
     * the first id is kept, so a purchase with ids ["a", "b"] stores "a".
     */
    @SuppressLint("ApplySharedPref")
    public static void setLastPurchase(Purchase purchases ) {
        if (purchases == null) {
            return;
        }
        ArrayList<String> skus = purchases.getSkus();
        if (skus.size() <= 0) {
            return;
        }
        // commit writes synchronously, so the values are stored before the method returns. The
        // ApplySharedPref suppression silences lint's preference for apply.
        getSP().edit()
                .putBoolean(KEY_SHOWED, false)
                .putString(KEY_SKU, skus.get(0))
                .commit();
    }

    /**
     * Works asynchronously: the dialog, if any, is built inside the query callback using the given
     * activity.
     */
    public static void tryShowNotifyDialog(final Activity activity) {
        BillingManager.getInstance().queryPurchases(new IQueryResponseListener() {
            @Override
            @SuppressLint("ApplySharedPref")
            public void onSkuListResponse(int responseCode, List<Purchase> purchases) {
                // Any non-zero response code ends the check with nothing changed.
                if (responseCode != 0) {
                    return;
                }
                if (purchases == null) {
                    return;
                }
                // A non-empty result records its first purchase, which resets the flag to false,
                // and shows no dialog. The dialog is therefore only reached with an empty list
                // after an earlier purchase was stored.
                if (!purchases.isEmpty()) {
                    setLastPurchase(purchases.get(0));
                    return;
                }
                SharedPreferences sp = getSP();
                // Defaulting to true means a table with no recorded purchase never shows the
                // dialog.
                boolean showed = sp.getBoolean(KEY_SHOWED, true);
                if (showed) {
                    return;
                }
                // With no stored id the empty default leaves the page address without query
                // parameters.
                final String sku = sp.getString(KEY_SKU, "");
                new AlertDialog.Builder(activity)
                        .setMessage(R.string._billing_error_fix_info)
                        .setPositiveButton(R.string._billing_error_fix_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String packageName = GlobalConfig.getInstance().getGlobalContext().getPackageName();
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                String url = "https://play.google.com/store/account/subscriptions";
                                if (!TextUtils.isEmpty(sku)) {
                                    // For sku "x" and package "p" this appends "?sku=x&package=p".
                                    url += "?sku=" + sku + "&package=" + packageName;
                                }
                                intent.setData(Uri.parse(url));
                                activity.startActivity(intent);
                                dialog.dismiss();
                            }
                        }).setNegativeButton(R.string._billing_error_fix_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
                // The flag is set right after show, whichever button is pressed, so the dialog
                // stays hidden until setLastPurchase records a purchase again.
                sp.edit().putBoolean(KEY_SHOWED, true).commit();
            }
        });
    }
}
