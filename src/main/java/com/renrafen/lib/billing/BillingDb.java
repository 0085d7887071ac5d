/*
 * Key-value store for billing flags and feature levels, kept in one private preferences file. The
 * file is opened lazily and cached in mSp. Every write uses apply, which stores asynchronously.
 */
package com.renrafen.lib.billing;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public class BillingDb { // 用于存储一些状态

    /**
     * Null until first use; afterwards the cached instance is reused.
     */
    private SharedPreferences mSp;
    public static final String SP_NAME = "_lib_billing_sp";
    public static final String KEY_SUBSCRIPTION_SUPPORTED = "key_subscription_supported";
    /**
     * Context from the constructor; it is used by getSp the first time the file is opened.
     */
    private Context mContext;

    public BillingDb(Context context) {
        mContext = context;
    }

    /**
     * Double-checked on the class lock, so concurrent first calls open the file once. The context
     * argument matters only on that first open.
     */
    private SharedPreferences getSp(Context context) {
        if (null == mSp) {
            synchronized (BillingDb.class) {
                if (null == mSp) {
                    mSp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
                }
            }
        }

        return mSp;
    }

    /**
     * The product id is the key itself, so it shares one namespace with function flags:
     * setSkuBought("x", true) also makes isFunctionSpport("x") return true.
     */
    public void setSkuBought(String sku, boolean bought) {
        getSp(mContext).edit().putBoolean(sku, bought).apply();
    }

    public boolean isSkuBought(String sku) {
        return getSp(mContext).getBoolean(sku, false);
    }

    public boolean isFunctionSpport(String function) {
        return getSp(mContext).getBoolean(function, false);
    }

    public void setFunctionSupport(String function, boolean support) {
        getSp(mContext).edit().putBoolean(function, support).apply();
    }

    /**
     * Feature "abc" maps to key "key_abc_supported", read with default 0. Locale.US keeps the key
     * the same under any device locale.
     */
    public int getFeatureSupported(String feature) {
        return getSp(mContext).getInt(String.format(Locale.US, "key_%s_supported", feature),
            0);
    }

    public void updateFeatureSupported(String feature, int featureSupported) {
        getSp(mContext).edit().putInt(String.format(Locale.US, "key_%s_supported", feature),
            featureSupported).apply();
    }

    /**
     * This key equals the one for feature "subscription", so
     * updateFeatureSupported("subscription", n) and updateSubscriptionSupported(n) write the same
     * entry.
     */
    public int getSubscriptionSupported() {
        return getSp(mContext).getInt(KEY_SUBSCRIPTION_SUPPORTED,
            0);
    }

    public void updateSubscriptionSupported(int subscriptionSupported) {
        getSp(mContext).edit().putInt(KEY_SUBSCRIPTION_SUPPORTED, subscriptionSupported).apply();
    }
}
