/*
 * Fetches product details from Google Play Billing and starts purchase flows, using the client and
 * callbacks of a BillingHost. queryProductDetailAsync fills two caches, one for subscriptions and
 * one for one-time items. initiatePurchaseFlow records the purchase on the host first. It then
 * hands the host a runnable that finds the product in a cache, or queries Play for it, and
 * launches the flow with the chosen offer token. Flow results go to the host's onPurchasesUpdated
 * or to Play's own listener, not back to this class. Every step that needs host.getClient() is
 * skipped without any callback when it returns null.
 */
package com.renrafen.lib.billing;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrafen.lib.billing.callback.IProductDetailsResponseListener;
import com.renrafen.lib.billing.callback.IPurchaseResponseListener;
import com.renrafen.lib.billing.params.Props;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class IBilling6Impl implements IBilling6 {
    private static final String TAG = "IBilling6";
    private final BillingHost mBillingHost;
    /**
     * Subscription details from the last OK subscription query. Each OK response replaces the
     * whole list, so querying fewer ids later drops entries cached earlier.
     */
    private final List<ProductDetails> mSubSkuDetailsList = new ArrayList<>();
    /**
     * One-time item details from the last OK in-app query, replaced whole in the same way as the
     * subscription cache.
     */
    private final List<ProductDetails> mInAppSkuDetailList = new ArrayList<>();

    public IBilling6Impl(BillingHost host) {
        this.mBillingHost = host;
    }

    /**
     * Searches, by product id, the list that matches the type. It returns null on an unknown type,
     * an empty list or no match, and a null makes the caller query Play. For example, type SUBS
     * with an id absent from mSubSkuDetailsList gives null.
     */
    private ProductDetails getSkuDetailsFromCache(String type, String skuId) {

        if (Objects.equals(type, BillingClient.SkuType.SUBS)) {
            if (mSubSkuDetailsList.size() == 0) {
                return null;
            }
            for (ProductDetails skuDetails : mSubSkuDetailsList) {
                if (skuDetails.getProductId().equals(skuId)) {
                    return skuDetails;
                }
            }
        } else if (Objects.equals(type, BillingClient.SkuType.INAPP)) {
            if (mInAppSkuDetailList.size() == 0) {
                return null;
            }
            for (ProductDetails skuDetails : mInAppSkuDetailList) {
                if (skuDetails.getProductId().equals(skuId)) {
                    return skuDetails;
                }
            }
        }
        return null;
    }

    /**
     * Builds BillingFlowParams for exactly one product and opens Play's purchase screen. The host
     * gets the product through onProductQueried before anything is built.
     */
    private void launchBillingFlow(
            @NonNull Activity activity,
            @NonNull ProductDetails productDetails,
            int position,
            @Nullable String obfuscatedAccountId
    ) {

        mBillingHost.onProductQueried(productDetails);

        // 一个商品 可以有多个优惠[ProductDetails.SubscriptionOfferDetails] 比如 免费试用7天,然后3个月付费9元,9个月付费16元,每次选择不一样的优惠,billing就会弹出对应的支付界面
        List<ProductDetails.SubscriptionOfferDetails> offerDetails = productDetails.getSubscriptionOfferDetails();

            // 一次性商品的 offerToken 由 setProductDetails 设置
            BillingFlowParams.ProductDetailsParams.Builder builder = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails);
            // Only subscriptions return offers. position must index into this list: with three
            // offers, valid values are 0 to 2, and any other value throws from get. One-time
            // products get no offer token here.
            if (offerDetails != null && !offerDetails.isEmpty()) {
                // 按传入的下标选择优惠
                ProductDetails.SubscriptionOfferDetails offerDetail = offerDetails.get(position);
                if (offerDetail != null) {
                    builder.setOfferToken(offerDetail.getOfferToken());
                }
            }

        BillingFlowParams.Builder billingBuilder = BillingFlowParams.newBuilder();
        // Set only when one is given. The two-id purchase overload passes newSkuId here, and the
        // one-id overload passes null.
        if (obfuscatedAccountId != null)
            billingBuilder.setObfuscatedAccountId(obfuscatedAccountId);

            ArrayList<BillingFlowParams.ProductDetailsParams> params = new ArrayList<>();

                // The list always holds a single entry, so each flow buys one product.
                params.add(builder.build());
                billingBuilder.setProductDetailsParamsList(params);

        BillingFlowParams mBillingFlowParams = billingBuilder.build();

        BillingClient billingClient = mBillingHost.getClient();
        // With no client, nothing is launched and neither the host nor the listener is told.
        if (billingClient != null) {
            billingClient.launchBillingFlow(activity, mBillingFlowParams);
        }
    }

    /**
     * 拉起购买界面
     *
     * @param activity  承载购买使用的Activity
     * @param skuId     想要购买的商品ID
     * @param requestId 选择的优惠的下标
     * @param props     用于存放自定义数据的容器
     * @param listener  发起购买请求的监听，设置该监听是为了本次请求的返回结果发送给自己
     */
    @Override
    public void initiatePurchaseFlow(
            Activity activity,
            String skuId,
            int requestId,
            @NonNull Props props,
            IPurchaseResponseListener listener
    ) {
        // The host maps the id to a billing type. That type selects the cache on lookup and the
        // product type on query.
        String billingType = mBillingHost.getBillingTypeById(skuId);
        // The listener, id, type and props are registered on the host before the runnable is
        // handed over, so they are already in place when any result reaches the host.
        mBillingHost.setCurrentPurchase(listener, skuId, billingType, props);

        initiatePurchaseFlow(activity, skuId, requestId, null, billingType);

        // Runs once the runnable is handed to executeServiceRequest, not when Play's screen opens.
        // The launch may still be waiting on a product query.
        mBillingHost.startPurchaseFlow(skuId);
    }

    /**
     * 查询商品信息，查询到的信息缓存在本地
     * @param subscribeIds   订阅信息的ID列表
     * @param inAppItemIds   一次性商品信息的ID列表
     */
    @Override
    public void queryProductDetailAsync(List<String> subscribeIds,
                                        List<String> inAppItemIds) {
        // The two lists are queried separately. An empty list skips its query and leaves its cache
        // as it was.
        if (subscribeIds.size() > 0) {
            QueryProductDetailsParams.Builder builder = QueryProductDetailsParams.newBuilder();
            ArrayList<QueryProductDetailsParams.Product> queryList = new ArrayList<>();
            for (String subscribeId : subscribeIds) {
                QueryProductDetailsParams.Product p
                        = QueryProductDetailsParams.Product
                        .newBuilder()
                        .setProductId(subscribeId)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build();
                queryList.add(p);
            }
            builder.setProductList(queryList);
            BillingClient billingClient = mBillingHost.getClient();
            if (billingClient != null) {
                QueryProductDetailsParams productDetailsParams = builder.build();
                billingClient.queryProductDetailsAsync(productDetailsParams, new ProductDetailsResponseListener() {
                    @Override
                    public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> list) {
                        // A non-OK response keeps the earlier cache contents and reports nothing.
                        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                            return;
                        }
                        // Clearing and then adding replaces the cache rather than merging into it.
                        mSubSkuDetailsList.clear();
                        mSubSkuDetailsList.addAll(list);
                        list.size();
                    }
                });
            }
        }
        // The same steps as for subscriptions, but with product type INAPP, filling
        // mInAppSkuDetailList.
        if (inAppItemIds.size() > 0) {
            ArrayList<QueryProductDetailsParams.Product> queryList = new ArrayList<>();
            for (String skuId : inAppItemIds) {
                QueryProductDetailsParams.Product q
                        = QueryProductDetailsParams.Product
                        .newBuilder()
                        .setProductId(skuId)
                        .setProductType(BillingClient.ProductType.INAPP).build();
                queryList.add(q);
            }
            QueryProductDetailsParams.Builder builder = QueryProductDetailsParams.newBuilder().setProductList(queryList);
            BillingClient billingClient = mBillingHost.getClient();
            if (billingClient != null) {
                QueryProductDetailsParams productDetailsParams = builder.build();
                billingClient.queryProductDetailsAsync(productDetailsParams, new ProductDetailsResponseListener() {
                    @Override
                    public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> list) {
                        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                            return;
                        }
                        mInAppSkuDetailList.clear();
                        mInAppSkuDetailList.addAll(list);
                        list.size();
                    }
                });
            }
        }
    }

    /**
     * 请求单个商品的信息
     * @param skuId        请求信息的商品唯一ID
     * @param listener     请求的监听器
     */
    @Override
    public void queryProductDetailsAsync(String skuId,
                                         IProductDetailsResponseListener listener) {
        // Wraps the single id in a one-element list and lets the host decide its billing type
        // before delegating to the list overload.
        ArrayList<String> skuIdList = new ArrayList<>();
        skuIdList.add(skuId);
        String billingType = mBillingHost.getBillingTypeById(skuId);
        queryProductDetailsAsync(billingType, skuIdList, listener);
    }

    /**
     * 拉起购买界面
     *
     * @param activity  承载购买使用的Activity
     * @param oldSkuId  想要购买的商品ID
     * @param newSkuId  作为 obfuscatedAccountId 传入购买流程
     * @param requestId 选择的优惠的下标
     * @param props     用于存放自定义数据的容器
     * @param listener  发起购买请求的监听，设置该监听是为了本次请求的返回结果发送给自己
     */
    @Override
    public void initiatePurchaseFlow(Activity activity,
                                     String oldSkuId,
                                     String newSkuId,
                                     int requestId,
                                     @NonNull Props props,
                                     IPurchaseResponseListener listener) {
        String billingType = mBillingHost.getBillingTypeById(oldSkuId);
        mBillingHost.setCurrentPurchase(listener, oldSkuId, billingType, props);

        initiatePurchaseFlow(activity, oldSkuId, requestId, newSkuId, billingType);

        mBillingHost.startPurchaseFlow(oldSkuId);
    }

    /**
     * 请求商品的信息
     * @param billingType  购买类型
     * @param skuIdList    请求信息的商品唯一ID
     * @param listener     请求的监听器
     */
    @Override
    public void queryProductDetailsAsync(String billingType,
                                         List<String> skuIdList,
                                         IProductDetailsResponseListener listener) {
        // The query runs inside a runnable given to the host. Every id in the list uses the same
        // billingType.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                ArrayList<QueryProductDetailsParams.Product> queryList = new ArrayList<>(skuIdList.size());
                for (String skuId : skuIdList) {
                    QueryProductDetailsParams.Product q
                            = QueryProductDetailsParams.Product
                            .newBuilder()
                            .setProductId(skuId)
                            .setProductType(billingType).build();
                    queryList.add(q);
                }
                QueryProductDetailsParams.Builder builder = QueryProductDetailsParams.newBuilder().setProductList(queryList);
                BillingClient billingClient = mBillingHost.getClient();
                // With no client, the listener is never called.
                if (billingClient != null) {
                    QueryProductDetailsParams productDetailsParams = builder.build();
                    billingClient.queryProductDetailsAsync(productDetailsParams, new ProductDetailsResponseListener() {
                        @Override
                        public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> list) {
                            // Every response, including non-OK ones, is passed straight to the
                            // caller's listener. These results do not fill the caches.
                            listener.onProductDetailsResponse(billingResult, list);
                        }
                    });
                }
            }
        };
        mBillingHost.executeServiceRequest(runnable);
    }

    /**
     * Shared by both purchase overloads. A cached product launches at once; otherwise the single
     * product is queried and the first detail returned is launched.
     */
    public void initiatePurchaseFlow(
        Activity activity,
        String skuId,
        int position,
        @Nullable String obfuscatedAccountId,
        String billingType
) {
    Runnable runnable = new Runnable() {
        @Override
        public void run() {

            ProductDetails productDetails = getSkuDetailsFromCache(billingType, skuId);

            // A cache miss happens, for example, when queryProductDetailAsync has not yet answered
            // or did not include this id.
            if (productDetails == null) {
                ArrayList<QueryProductDetailsParams.Product> query = new ArrayList<>();
                query.add(QueryProductDetailsParams.Product
                        .newBuilder()
                        .setProductId(skuId)
                        .setProductType(billingType)
                        .build());
                QueryProductDetailsParams productDetailsParams = QueryProductDetailsParams.newBuilder()
                        .setProductList(query)
                        .build();
                BillingClient billingClient = mBillingHost.getClient();
                if (billingClient != null) {
                    billingClient.queryProductDetailsAsync(productDetailsParams,
                            new ProductDetailsResponseListener() {
                                @Override
                                public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> list) {
                                    // An OK response with no products becomes a result with code
                                    // -4 that keeps Play's debug message. A non-OK response goes
                                    // to the host unchanged.
                                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                        if (list.size() > 0) {
                                            // The queried detail is not stored in the cache, so
                                            // each later purchase of this id queries again until
                                            // queryProductDetailAsync caches it.
                                            launchBillingFlow(activity, list.get(0), position, obfuscatedAccountId);
                                        } else {
                                            BillingResult wrongResult = BillingResult.newBuilder()
                                                    .setResponseCode(-4)
                                                    .setDebugMessage(billingResult.getDebugMessage())
                                                    .build();
                                            mBillingHost.onPurchasesUpdated(wrongResult);
                                        }
                                    } else {
                                        mBillingHost.onPurchasesUpdated(billingResult);
                                    }
                                }
                            });
                }
            } else {
                launchBillingFlow(activity, productDetails, position, obfuscatedAccountId);
            }
        }
    };
    // Both the cache lookup and any query happen inside the host's executeServiceRequest.
    mBillingHost.executeServiceRequest(runnable);
}

}
