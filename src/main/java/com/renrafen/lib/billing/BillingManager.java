/*
 * Abstract billing facade. getInstance obtains the concrete implementation from ImplUtil. Through
 * IBilling6 it also requires product-details queries and purchase flows typed by product type. In
 * this code BillingChecker calls queryPurchases, while BillingHelper and BillingProvider call the
 * two-argument isFunctionSupport.
 */
package com.renrafen.lib.billing;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.renrafen.lib.billing.callback.CallBackInfo;
import com.renrafen.lib.billing.callback.IBillingCallback;
import com.renrafen.lib.billing.callback.IBillingUpdateListener;
import com.renrafen.lib.billing.callback.IConsumeResponseListener;
import com.renrafen.lib.billing.callback.IPurchaseHistoryRespnseListener;
import com.renrafen.lib.billing.callback.IPurchaseResponseListener;
import com.renrafen.lib.billing.callback.IQueryResponseListener;
import com.renrafen.lib.billing.callback.ISkuDetailsResponseListener;
import com.renrafen.lib.billing.function.BillingFunction;
import com.renrafen.lib.billing.params.Props;
import com.renrafen.lib.billing.params.render.PropsRender;
import com.renrafen.lib.protocol.impl.ImplUtil;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.Purchase;

import java.util.List;

@Keep
public abstract class BillingManager implements IBilling6 {
    /**
     * Each call goes through ImplUtil; this class holds no instance of its own.
     */
    public static BillingManager getInstance() {
        return ImplUtil.getInstance(BillingManager.class);
    }

    /**
     * 初始化 BillingManager
     */
    public abstract BillingManager init(String base64EncodedPublicKey);

    /**
     * 初始化 BillingManager
     */
    public abstract BillingManager init(String base64EncodedPublicKey,boolean isDebug);

    /**
     * 初始化 BillingManager
     */
    public abstract BillingManager init(String base64EncodedPublicKey,boolean isDebug, PropsRender propsRender);

    /**
     * Setup lifecycle hooks: begin, retry, and finish with success and the billing result.
     */
    public abstract void onBeginSetUp();

    public abstract void onRetrySetUp();

    public abstract void openPlayStoreSubscriptions(Context context);

    public abstract void onSetUpFinished(boolean success, BillingResult billingResult);

    /**
     * Receives the result code and purchase list of the first purchase query.
     */
    public abstract void onFirstQueryResponse(int resultCode, List<Purchase> purchases);

    /**
     * Purchase outcome hooks; each carries a CallBackInfo.
     */
    public abstract void onPurchaseSuccess(CallBackInfo callBackInfo);

    public abstract void onPurchaseFailure(CallBackInfo callBackInfo);

    /**
     * 查询已有的 purchase
     */
    public abstract void queryPurchases(IQueryResponseListener queryResponseListener);

    /**
     * Callers in this code pass a function name as the second argument.
     */
    public abstract boolean isFunctionSupport(Context context, String packageNumber);

    /**
     * Returns a BillingManager, allowing chained registration.
     */
    public abstract BillingManager addProcessCallback(@NonNull IBillingCallback callback);

    public abstract List<IBillingCallback> getProcessCallback();

    /**
     * 判断某些功能是否支持
     */
    public abstract boolean isFunctionSupport(String packageName);

    public abstract BillingManager addFunction(BillingFunction billingFunction);

    /**
     * Register and unregister form a pair; a listener added here should be removed with
     * unregisterBillingUpdatesListener.
     */
    public abstract void registerBillingUpdatesListener(IBillingUpdateListener purchasesListener);

    public abstract void unregisterBillingUpdatesListener(IBillingUpdateListener callback);

    public abstract void initiatePurchaseFlow(Activity activity, String skuInApp,
                                              Props props,
                                              final IPurchaseResponseListener purchaseResponseListener);

    /**
     * Overload that also takes the product id being replaced.
     */
    public abstract void initiatePurchaseFlow(Activity activity, String skuInApp,
                                              String oldSkuInApp,
                                              Props props,
                                              final IPurchaseResponseListener purchaseResponseListener);

    public abstract void queryPurchaseHistoryAsync(String type, final IPurchaseHistoryRespnseListener purchaseHistoryListener);

    public abstract boolean isFeatureSupported(String feature);

    public abstract boolean isProductDetailsSupported();

    /**
     * 是否支持订阅
     */
    public abstract boolean isSubscriptionSupported();

    public abstract void querySkuDetailAsync();

    public abstract void querySkuDetailsAsync(String skuType, final ISkuDetailsResponseListener listener);

    /**
     * Overload that queries an explicit list of product ids of the given type.
     */
    public abstract void querySkuDetailsAsync(final String skuType, final List<String> skuList, final ISkuDetailsResponseListener listener);

    public abstract void startPurchaseFlow(CallBackInfo callBackInfo);

    public abstract void consumePurchases(String productId, IConsumeResponseListener consumeResponseListener);

    /**
     * Takes a Play Billing in-app message listener to report the outcome of handling declined
     * payments.
     */
    public abstract void handlePaymentDeclines(Activity activity, InAppMessageResponseListener inAppMessageResponseListener);

    /**
     * 判断sku是否购买
     */
    public abstract boolean isSkuBought(String... skus);

}
