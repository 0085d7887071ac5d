/*
 * Wraps a BillingClient to connect to the store, look up products, run purchase flows and record
 * which products and functions are owned in a local BillingDb. init stores the signing key and
 * options, builds the client and opens a connection. When the connection succeeds, it starts a
 * six-hour repeating purchase query on a shared background thread and loads product details. When
 * cross-app lookup is on, init also resolves the list of billing packages on another thread and
 * releases a latch that function-support checks wait on. A purchase call stores the current sku
 * id, function type, props and result listener, which onPurchasesUpdated reads, reports to the
 * registered IBillingCallback list and then clears. Callback and listener lists are guarded by
 * read-write locks, and function ownership is answered from the database, then from bound
 * functions, then from other packages' content providers.
 */
package com.renrafen.lib.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrafen.lib.billing.callback.CallBackInfo;
import com.renrafen.lib.billing.callback.IBillingCallback;
import com.renrafen.lib.billing.callback.IBillingUpdateListener;
import com.renrafen.lib.billing.callback.IConsumeResponseListener;
import com.renrafen.lib.billing.callback.IProductDetailsResponseListener;
import com.renrafen.lib.billing.callback.IPurchaseHistoryRespnseListener;
import com.renrafen.lib.billing.callback.IPurchaseResponseListener;
import com.renrafen.lib.billing.callback.IQueryResponseListener;
import com.renrafen.lib.billing.callback.ISkuDetailsResponseListener;
import com.renrafen.lib.billing.function.BillingFunction;
import com.renrafen.lib.billing.params.Props;
import com.renrafen.lib.billing.params.render.DefaultPropsRender;
import com.renrafen.lib.billing.params.render.PropsRender;
import com.renrafen.lib.config.GlobalConfig;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.android.billingclient.api.InAppMessageResponseListener;

import app.wrapper.MultiAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Acts as the BillingHost for its IBilling6 delegate, as the client's purchase listener and as its
 * connection-state listener. The constructor is private, so instances come only from inside this
 * class.
 */
@Keep
public class BillingManagerImpl extends BillingManager implements BillingHost, PurchasesUpdatedListener,
        AcknowledgePurchaseResponseListener, BillingClientStateListener {

    /**
     * 内置在库中判断billing连接状态值
     */
    public static final int BILLING_MANAGER_NOT_INITIALIZED = -1;
    /**
     * The message code that BillingUpdateHandle answers with a purchase query; stopAuto removes it
     * by its literal value 1.
     */
    private static final int MSG_UPDATE = 1;
    private static final String TAG = "BillingManager";
    /**
     * 连接状态返回由BillingClientStateCallbackHandler管理
     */
    private final BillingClientStateCallbackHandler mClientStateCallbackHandler;
    /**
     * billingClient管理接口，由BillingClient实现
     */
    private BillingClient mBillingClient;
    /**
     * billingClient连接成功返回的code
     */
    private int mBillingClientResponseCode = BILLING_MANAGER_NOT_INITIALIZED;
    /**
     * 用于验证谷歌返回的minapp数据的字段，必须调用init()函数赋值
     */
    private String BASE_64_ENCODED_PUBLIC_KEY = "";
    /**
     * 是否打开全局查询,默认打开
     */
    private boolean needCrossMatrix = true;
    private final List<BillingFunction> billingFunctions = new ArrayList<>(); //已添加的功能
    /**
     * Filled by addFunction without a duplicate check. getBillingTypeById scans this list before
     * mSubsSkuIds, so an id listed in both is treated as in-app.
     */
    private final List<String> mInAPPSkuIds = new ArrayList<>(); //缓存内购SkuId
    private final List<String> mSubsSkuIds = new ArrayList<>(); //缓存订阅SkuId
    /**
     * Replaced wholesale by a successful subscription query in querySkuDetailAsync;
     * getSkuDetailsFromCache reads it so a purchase can skip a details request.
     */
    private List<SkuDetails> mSubSkuDetailsList = new ArrayList<>(); //缓存商品信息
    private List<SkuDetails> mInAppSkuDetailList = new ArrayList<>(); //缓存商品信息
    private final ReadWriteLock mFeatureTypeLock = new ReentrantReadWriteLock(); //读写对象锁,读读共享，读写互斥，写写互斥
    //本地缓存db，保存已购商品信息
    private BillingDb mBillingDb;
    /**
     * 接收回调实例集合，我们用List缓存起来
     */
    private final List<IBillingCallback> mBillingCallbacks = new ArrayList<>();
    //Billing 支付结果状态回调,观察者
    private final List<IBillingUpdateListener> mBillingUpdateListeners = new ArrayList<>();
    /**
     * true代表是第一次查询商品,false代表不是第一次查询，默认为true代表第一次查询，当返回回调后，内部代码第一次查询后会变为false，我们每次启动app会变为true
     */
    private boolean isFirstQuery = true;
    /**
     * 读写锁，用于听回调接口进行处理
     */
    private final ReadWriteLock mCallbackLock = new ReentrantReadWriteLock();
    /**
     * billing状态变化回调的读写锁
     */
    private final ReadWriteLock mBillingUpdateListenerLock = new ReentrantReadWriteLock();
    /**
     * billing的IBilling6接口实例，由IBilling6Impl代理实现
     */
    private final IBilling6 mBilling6;
    /**
     * 缓存各Feature的支持状态
     */
    private final ConcurrentHashMap<String, Integer> mIsFeatureSupportedMap;
    //当前购买流程的结果回调
    private IPurchaseResponseListener mPurchaseResponseListener;
    /**
     * Keeps startAutoUpdate from starting a second update loop when the connection succeeds more
     * than once.
     */
    private boolean mStarted;
    //自动更新间隔
    private static final long TIME = TimeUnit.HOURS.toMillis(6);
    //自动更新Handler
    private final BillingUpdateHandle mUpdateHandle;
    /**
     * The sku id, function type and props of the purchase in progress. They are set by
     * initiatePurchaseFlow or setCurrentPurchase and reset after onPurchasesUpdated reports a
     * result.
     */
    private String mCurrentSkuId;
    private String mCurrentFunctionType;
    @Nullable
    private Props mCurrentProps;
    /**
     * Merges sku, product or purchase data into mCurrentProps. It is replaced by init's render
     * argument, which is a DefaultPropsRender unless a caller supplies one.
     */
    private PropsRender mPropsRender;
    //自动更新所在的线程
    private static final HandlerThread sHandlerThread;
    /**
     * Set true by the package-lookup thread after it has counted the latch down. isFunctionSupport
     * uses it to skip waiting once the lookup is done.
     */
    private boolean queryBillingPkgFinished;
    /**
     * Created with a count of 1 on each init and released once mBillingPackages is known. It stays
     * null until init runs, and isFunctionSupport then answers false instead of blocking.
     */
    private CountDownLatch mCountDownLatch;
    /**
     * Stays null until the background lookup in init finishes, or forever when cross-app lookup is
     * off; queryFunctionSupported then checks no other package.
     */
    private List<String> mBillingPackages = null;

    @NonNull
    private final Context mApplicationContext;

    static {
        // Started once when the class loads, so every BillingUpdateHandle posts to the same looper
        // and periodic queries never run on the main thread.
        sHandlerThread = new HandlerThread("update_billing_thread");
        sHandlerThread.start();
    }

    /**
     * Takes the context from GlobalConfig, so that must already hold the application context.
     * mPropsRender starts as a DefaultPropsRender before init can replace it.
     */
    private BillingManagerImpl() {
        mIsFeatureSupportedMap = new ConcurrentHashMap<>();
        mBilling6 = new IBilling6Impl(this);
        mClientStateCallbackHandler = new BillingClientStateCallbackHandler();
        mStarted = false;
        mUpdateHandle = new BillingUpdateHandle(sHandlerThread.getLooper());

        mPropsRender = new DefaultPropsRender();

        mApplicationContext = GlobalConfig.getInstance().getGlobalContext();
    }

    /**
     * Returns the bound function types of the first registered function whose type matches, or
     * null when none matches, which isFunctionSupport treats as having no bindings.
     */
    private String[] getBindFunction(String type) {
        for (BillingFunction billingFunction : billingFunctions) {
            if (billingFunction.getFunctionType().equals(type)) {
                return billingFunction.getBindFunctions();
            }
        }
        return null;
    }

    /**
     * 获取捆绑的权益
     */
    private String[] getBindFunctions(String functionType) {
        // Performs the same first-match lookup as getBindFunction.
        for (BillingFunction billingFunction : billingFunctions) {
            if (billingFunction.getFunctionType().equals(functionType)) {
                return billingFunction.getBindFunctions();
            }
        }
        return null;
    }

    /**
     * 获取缓存的商品信息
     */
    private SkuDetails getSkuDetailsFromCache(String billingType, String skuId) {
        // Only the SUBS and INAPP types have caches. Any other type, including null, returns null,
        // as does an empty cache or an id that is not cached.
        if (Objects.equals(billingType, BillingClient.SkuType.SUBS)) {
            if (mSubSkuDetailsList == null || mSubSkuDetailsList.size() == 0) {
                return null;
            }
            for (SkuDetails skuDetails : mSubSkuDetailsList) {
                if (skuDetails.getSku().equals(skuId)) {
                    return skuDetails;
                }
            }
        } else if (Objects.equals(billingType, BillingClient.SkuType.INAPP)) {
            if (mInAppSkuDetailList == null || mInAppSkuDetailList.size() == 0) {
                return null;
            }
            for (SkuDetails skuDetails : mInAppSkuDetailList) {
                if (skuDetails.getSku().equals(skuId)) {
                    return skuDetails;
                }
            }
        }
        return null;
    }

    /**
     * Only an unacknowledged purchase in the PURCHASED state is acknowledged; pending or other
     * states are left alone. The client reports the acknowledgement to this object's
     * onAcknowledgePurchaseResponse.
     */
    private void handlePurchase(Purchase purchase) {
        if (purchase == null) {
            return;
        }
        boolean acknowledged = purchase.isAcknowledged();
        //没处理才处理，已处理的不再处理
        if (acknowledged) {
            return;
        } else {
            switch (purchase.getPurchaseState()) {
                case Purchase.PurchaseState.PURCHASED: {//已经付款
                    AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
                    acknowledgePurchase(params, this);
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void executeServiceRequest(@NonNull Runnable runnable) {
        if (mBillingClient != null && mBillingClient.isReady()) {
            runnable.run();
        } else {
            onRetrySetUp();
            startServiceConnection(runnable);
        }
    }

    /**
     * True only when the last setup reported response code 0, the OK code. Before any setup the
     * field holds -1, so this is false.
     */
    private boolean isBillingCanUse() {
        if (mBillingClientResponseCode == 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String getBillingTypeById(@NonNull String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }

        for (String inAppId : mInAPPSkuIds) {
            if (id.equals(inAppId)) {
                return BillingClient.SkuType.INAPP;
            }
        }

        for (String subsId : mSubsSkuIds) {
            if (id.equals(subsId)) {
                return BillingClient.SkuType.SUBS;
            }
        }

        Log.e(TAG, "商品Id配置错误");
        return null;
    }

    @Override
    @Nullable
    public BillingClient getClient() {
        return mBillingClient;
    }

    @Override
    public void initiatePurchaseFlow(final Activity activity, final String skuId,
                                     @NonNull Props props, IPurchaseResponseListener listener) {
        mPurchaseResponseListener = listener;
        // Can be null when skuId was never registered; the cached lookup then misses, and the
        // details query is sent with a null type.
        final String billingType = getBillingTypeById(skuId);

        this.mCurrentSkuId = skuId;
        this.mCurrentFunctionType = billingType;
        // This same Props object is later merged with sku and purchase data and finally cleared in
        // onPurchasesUpdated, so the start callback gets a copy.
        this.mCurrentProps = props;

        // Passing a null oldSku; the request may run only after a connection completes, so the
        // start callback below can fire before the store dialog appears.
        initiatePurchaseFlow(activity, skuId, null, null, billingType);

        CallBackInfo callBackInfo = new CallBackInfo(mCurrentProps.copy());
        callBackInfo.setSkuId(skuId);
        startPurchaseFlow(callBackInfo);
    }

    /**
     * Unlike the overload above, this passes props to the start callback as given and leaves
     * mCurrentProps as it was.
     */
    @Override
    public void initiatePurchaseFlow(final Activity activity, final String skuId, final String obfuscatedAccountId,
                                     @NonNull Props props, IPurchaseResponseListener listener) {
        mPurchaseResponseListener = listener;
        final String billingType = getBillingTypeById(skuId);

        this.mCurrentSkuId = skuId;
        this.mCurrentFunctionType = billingType;

        initiatePurchaseFlow(activity, skuId, null, obfuscatedAccountId, billingType);

        CallBackInfo callBackInfo = new CallBackInfo(props);
        callBackInfo.setSkuId(skuId);
        startPurchaseFlow(callBackInfo);
    }

    @Override
    public void initiatePurchaseFlow(final Activity activity, final String skuId, final int prorationMode,
                                     @NonNull Props props, IPurchaseResponseListener listener) {
        // Upgrade or downgrade flows are delegated to the IBilling6 implementation, which was
        // built with this object as its host.
        mBilling6.initiatePurchaseFlow(activity, skuId, prorationMode, props, listener);
    }

    @Override
    public void initiatePurchaseFlow(final Activity activity, final String skuId, final String oldSku,
                                     final int prorationMode,
                                     @NonNull Props props, IPurchaseResponseListener listener) {
        // Same delegation, with the subscription being replaced given as oldSku.
        mBilling6.initiatePurchaseFlow(activity, skuId, oldSku, prorationMode, props, listener);
    }

    /**
     * The sku details are merged into mCurrentProps before launch, so the purchase result
     * callbacks carry price data. The result arrives through onPurchasesUpdated, because the
     * client was built with this object as its listener.
     */
    private void launchBillingFlow(Activity activity, SkuDetails skuDetails, @Nullable String obfuscatedAccountId) {
        mCurrentProps = mPropsRender.join(mCurrentProps, skuDetails);
        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
        builder.setSkuDetails(skuDetails);
        if (obfuscatedAccountId != null) {
            builder.setObfuscatedAccountId(obfuscatedAccountId);
        }
        BillingFlowParams params = builder.build();
        if (mBillingClient != null) {
            mBillingClient.launchBillingFlow(activity, params);
        }
    }

    @Override
    public void queryPurchaseHistoryAsync(final String skuType, final IPurchaseHistoryRespnseListener listener) {
        executeServiceRequest(new Runnable() {
            @Override
            public void run() {
                QueryPurchaseHistoryParams params = QueryPurchaseHistoryParams.newBuilder()
                        .setProductType(skuType)
                        .build();
                mBillingClient.queryPurchaseHistoryAsync(params, listener);
            }
        });
    }

    /**
     * Uses cached SkuDetails when present; otherwise it asks for just this id and launches with
     * the first result. A failed or empty lookup is reported as a purchase result, so the current
     * purchase state is cleared.
     */
    public void initiatePurchaseFlow(final Activity activity, final String skuId, final String oldSku,
                                     @Nullable final String obfuscatedAccountId,
                                     final String billingType) {
        executeServiceRequest(new Runnable() {
            @Override
            public void run() {
                SkuDetails skuDetails = getSkuDetailsFromCache(billingType, skuId);
                if (skuDetails != null) {
                    launchBillingFlow(activity, skuDetails, obfuscatedAccountId);
                } else {
                    // 先查询商品信息，拿到skuDetails
                    List<String> skuIdList = new ArrayList<>();
                    skuIdList.add(skuId);
                    SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
                    builder.setSkusList(skuIdList).setType(billingType);
                    SkuDetailsParams queryParams = builder.build();
                    mBillingClient.querySkuDetailsAsync(queryParams, new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> skuDetailsList) {
                            int responseCode = billingResult.getResponseCode();
                            if (responseCode == BillingClient.BillingResponseCode.OK) {
                                if (skuDetailsList != null && skuDetailsList.size() > 0) {
                                    // Only one id was requested, so the first entry is the
                                    // matching product.
                                    launchBillingFlow(activity, skuDetailsList.get(0), obfuscatedAccountId);
                                } else {
                                    // An OK response with no details is turned into response code
                                    // -4, keeping the client's debug message, and then handled
                                    // like a failed purchase.
                                    BillingResult errorBillingResult = BillingResult.newBuilder().setResponseCode(-4).setDebugMessage(billingResult.getDebugMessage()).build();
                                    onPurchasesUpdated(errorBillingResult);
                                }
                            } else {
                                // Any other response code is reported unchanged as the purchase
                                // outcome.
                                onPurchasesUpdated(billingResult);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Builds the client lazily with this object as the purchase listener. It then registers a
     * one-off state listener that runs executeOnSuccess and unregisters itself only after an OK
     * setup.
     */
    private void startServiceConnection(final Runnable executeOnSuccess) {
        if (mBillingClient == null) {
            Context context = mApplicationContext;
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }

            // Pending purchases are enabled, so handlePurchase may see purchases not yet paid and
            // leave them for a later update.
            mBillingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
        }


        mClientStateCallbackHandler.registerBillingClientStateListener(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                int responseCode = billingResult.getResponseCode();
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    if (executeOnSuccess != null) {
                        executeOnSuccess.run();
                        mClientStateCallbackHandler.unregisterBillingClientStateListener(this);
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });

        // The connection outcome is delivered to mClientStateCallbackHandler, which fans it out to
        // the listeners registered on it.
        mBillingClient.startConnection(mClientStateCallbackHandler);
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        mBillingClientResponseCode = billingResult.getResponseCode();

        mClientStateCallbackHandler.onBillingSetupFinished(billingResult);

        if (mBillingClientResponseCode != 5) {
            onSetUpFinished(isSubscriptionSupported(), billingResult);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        mClientStateCallbackHandler.onBillingServiceDisconnected();
    }

    @Override
    public void openPlayStoreSubscriptions(Context activity) {
        String appSku = null;
        for (String sku : mSubsSkuIds) {
            if (isSkuBought(sku)) {
                appSku = sku;
                break;
            }
        }

        String url = "https://play.google.com/store/account/subscriptions";
        if (!TextUtils.isEmpty(appSku)) {
            url = String.format("https://play.google.com/store/account/subscriptions?sku=%s&package=%s",
                    appSku, activity.getApplicationContext().getPackageName());
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    public BillingManager addFunction(@NonNull BillingFunction billingFunction) {
        mFeatureTypeLock.writeLock().lock();
        if (!billingFunctions.contains(billingFunction)) {
            billingFunctions.add(billingFunction);
        }

        //把内购、订阅商品缓存起来
        if (billingFunction.getInAppSkuIds() != null) {
            mInAPPSkuIds.addAll(billingFunction.getInAppSkuIds());
        }

        if (billingFunction.getSubsSkuIds() != null) {
            mSubsSkuIds.addAll(billingFunction.getSubsSkuIds());
        }

        mFeatureTypeLock.writeLock().unlock();
        return this;
    }

    @Override
    public BillingManager addProcessCallback(@NonNull IBillingCallback processCallback) {
        mCallbackLock.writeLock().lock();
        if (!mBillingCallbacks.contains(processCallback)) {
            mBillingCallbacks.add(processCallback);
        }
        mCallbackLock.writeLock().unlock();
        return this;
    }

    @Override
    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
        final int responseCode = billingResult.getResponseCode();
    }

    /**
     * Each purchase is acknowledged first, then every registered function's owned state is
     * recomputed from this same list.
     */
    private void updatePurchaseInfo(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            handlePurchase(purchase);
        }

        for (BillingFunction func : billingFunctions) {
            updateFunctionState(purchases, func);
        }
    }

    /**
     * Writes, for each of the function's sku ids, whether any purchase contains it, and marks the
     * function as supported if at least one id was found. For example, ids [a, b] with one
     * purchase holding b store a=false and b=true, and the function as supported. A null list
     * leaves the database untouched.
     */
    private void updateFunctionState(List<Purchase> purchases, BillingFunction billingFunction) {
        String type = billingFunction.getFunctionType();
        List<String> skuIds = billingFunction.getSkuIds();

        if (purchases == null || skuIds == null) {
            return;
        }

        boolean isFunctionPurchased = false;

        for (String id : skuIds) {
            boolean skuBought = false;
            for (Purchase purchase : purchases) {
                ArrayList<String> itemList = purchase.getSkus();
                for (String item : itemList) {
                    if (item.equals(id)) {
                        skuBought = true;
                        isFunctionPurchased = true;
                        break;
                    }
                }
            }

            // mBillingDb must already exist, which init or isFunctionSupport guarantees before
            // purchases are processed.
            mBillingDb.setSkuBought(id, skuBought);
        }

        mBillingDb.setFunctionSupport(type, isFunctionPurchased);
    }

    @Override
    public void consumePurchases(final String purchaseToken, final IConsumeResponseListener listener) {
        executeServiceRequest(new Runnable() {
            @Override
            public void run() {
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }

                ConsumeParams consumeParams = ConsumeParams.newBuilder()
                        .setPurchaseToken(purchaseToken)
                        .build();
                mBillingClient.consumeAsync(consumeParams, listener);
            }
        });
    }

    /**
     * Requires a built client; the caller passes this object, so responses land in
     * onAcknowledgePurchaseResponse.
     */
    private void acknowledgePurchase(AcknowledgePurchaseParams acknowledgePurchaseParams, AcknowledgePurchaseResponseListener listener) {
        mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, listener);
    }


    @Override
    public void queryPurchases(final IQueryResponseListener listener) {
        executeServiceRequest(new Runnable() {
            @Override
            public void run() {
                QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.SkuType.INAPP)
                        .build();
                mBillingClient.queryPurchasesAsync(params, new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
                        final List<Purchase> purchasesResult = new ArrayList<>();
                        final BillingResult result = billingResult;
                        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            purchasesResult.addAll(purchases);
                        }
                        // isSubscriptionSupported asks the client again here, and also updates the
                        // database and the feature cache.
                        if (isSubscriptionSupported()) { //会自动去请求，不支持订阅就不需要发请求了
                            QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                                    .setProductType(BillingClient.SkuType.SUBS)
                                    .build();
                            mBillingClient.queryPurchasesAsync(params, new PurchasesResponseListener() {
                                @Override
                                public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
                                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                        purchasesResult.addAll(purchases);
                                    }
                                    onQueryPurchasesFinished(new PurchasesResult(billingResult, purchasesResult), listener);
                                }
                            });

                        } else {
                            onQueryPurchasesFinished(new PurchasesResult(result, purchasesResult), listener);
                        }
                    }
                });
            }
        });
    }

    /**
     * Keeps only purchases that BillingUtils.isValidPurchase accepts with the stored key and
     * updates the database from them. It then calls the listener and, once per instance, the
     * first-query callbacks. When the client is null, it returns null before any of this.
     */
    private List<Purchase> onQueryPurchasesFinished(@NonNull PurchasesResult result, IQueryResponseListener listener) {

        if (mBillingClient == null) {
            return null;
        }

        List<Purchase> validPurchases = new ArrayList<>();

        List<Purchase> purchasesList = result.getPurchasesList();
        if (purchasesList != null) {
            for (Purchase purchase : purchasesList) {
                if (BillingUtils.isValidPurchase(purchase, BASE_64_ENCODED_PUBLIC_KEY)) {
                    validPurchases.add(purchase);
                }
            }
        }

        updatePurchaseInfo(validPurchases);

        if (listener != null) {
            listener.onSkuListResponse(result.getResponseCode(), validPurchases);
        }

        // isFirstQuery is never set back to true here, so onFirstQueryResponse fires only for the
        // first completed query after construction.
        if (isFirstQuery) {
            isFirstQuery = false;
            onFirstQueryResponse(result.getResponseCode(), validPurchases);
        }
        return validPurchases;
    }

    @Override
    public void querySkuDetailsAsync(final String billingType, final List<String> skuIds, final ISkuDetailsResponseListener listener) {
        executeServiceRequest(new Runnable() {
            @Override
            public void run() {
                SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
                builder.setSkusList(skuIds).setType(billingType);
                SkuDetailsParams queryParams = builder.build();
                mBillingClient.querySkuDetailsAsync(queryParams, new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        listener.onSkuDetailsResponse(billingResult, skuDetailsList);
                    }
                });
            }
        });
    }

    private boolean queryFunctionSupported(String functionType) {
        boolean supported = mBillingDb.isFunctionSpport(functionType);
        if (!needCrossMatrix) { // 没有打开全局查询
            return supported;
        } else {
            if (!supported) {
                // 如果自己没有购买记录，查询其他应用是否购买
                String[] functionTypes = {functionType};
                List<String> billingPackages = mBillingPackages;
                if (billingPackages != null) {
                    // The package's own name is skipped because the database answer above already
                    // covers it.
                    for (String planeName : billingPackages) {
                        if (planeName.equals(mApplicationContext.getPackageName())) {
                            continue;
                        }
                        Cursor cursor = null;
                        try {
                            // A failed query only logs its stack trace and leaves the cursor null,
                            // which sends the check to BillingHelper.
                            cursor = mApplicationContext.getContentResolver().query(Uri.parse("content://" + planeName + ".billing"), functionTypes, null, null, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (cursor != null) {
                            // The value of the last row is used. A missing column counts as false,
                            // and a value that is not "true" in any letter case also parses to
                            // false.
                            while (cursor.moveToNext()) {
                                int index = cursor.getColumnIndex(functionType);
                                if (index > -1) {
                                    String result = cursor.getString(index);
                                    supported = Boolean.parseBoolean(result);
                                } else {
                                    supported = false;
                                }
                            }
                            cursor.close();
                        } else {
                            //查询不到时，通过BillingHelper查询该应用是否已经购买功能
                            supported = BillingHelper.isFunctionSupported(mApplicationContext,planeName,functionType);
                        }
                        if (supported) {
                            break;
                        }
                    }
                }
            }
            return supported;
        }
    }

    @Override
    public boolean isFunctionSupport(String functionType) {
        if (mApplicationContext == null) {
            return false;
        }
        if (needCrossMatrix && !queryBillingPkgFinished) {
            if (mCountDownLatch == null) {
                return false;
            }
        }

        if (mBillingDb == null) {
            // A database is created here too, so a check made before init but with cross-app
            // lookup off still reads stored records.
            mBillingDb = new BillingDb(mApplicationContext);
        }

        if (needCrossMatrix && !queryBillingPkgFinished) {
            try {
                mCountDownLatch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }


        boolean isFunctionSupported = queryFunctionSupported(functionType);
        if (!isFunctionSupported) {
            String[] bindArray = getBindFunction(functionType);
            if (bindArray != null) {
                for (String bind : bindArray) {
                    isFunctionSupported = queryFunctionSupported(bind);
                    if (isFunctionSupported) {
                        break;
                    }
                }
            }
        }
        return isFunctionSupported;
    }

    @Override
    public boolean isFunctionSupport(Context context, String functionType) {
        if (mBillingDb == null) {
            mBillingDb = new BillingDb(context);
        }

        return mBillingDb.isFunctionSpport(functionType);
    }

    @Override
    public boolean isSubscriptionSupported() {
        return isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
    }


    @Override
    public void queryProductDetailAsync(List<String> subsSkuIds, List<String> inAppSkuIds) {
        // Product-details queries go through the IBilling6 delegate, used when
        // isProductDetailsSupported is true.
        mBilling6.queryProductDetailAsync(subsSkuIds, inAppSkuIds);
    }

    @Override
    public void queryProductDetailsAsync(String productType, List<String> productIds, IProductDetailsResponseListener listener) {
        mBilling6.queryProductDetailsAsync(productType, productIds, listener);
    }

    @Override
    public void queryProductDetailsAsync(String productId, IProductDetailsResponseListener listener) {
        mBilling6.queryProductDetailsAsync(productId, listener);
    }

    /**
     * 查询商品信息
     * 分别单独查询订阅和内购的商品信息
     */
    @Override
    public void querySkuDetailAsync() {
        /**
         * 订阅商品查询
         */
        if (mSubsSkuIds.size() > 0) {
            // Copies of the id lists are sent, so ids added later do not change a request in
            // flight. The client must already be built by init. On a non-OK response, the cached
            // details stay as they were.
            SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
            builder.setSkusList(new ArrayList<>(mSubsSkuIds));
            builder.setType(BillingClient.SkuType.SUBS);
            mBillingClient.querySkuDetailsAsync(builder.build(), new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                    final int responseCode = billingResult.getResponseCode();
                    if (responseCode != BillingClient.BillingResponseCode.OK) {
                        return;
                    }

                    if (mSubSkuDetailsList == null) {
                        mSubSkuDetailsList = new ArrayList<>();
                    }
                    // A successful response replaces the whole cache rather than merging with it.
                    mSubSkuDetailsList.clear();
                    mSubSkuDetailsList.addAll(skuDetailsList);
                    skuDetailsList.size();
                }
            });
        }
        /**
         * 内购商品信息查询
         */
        if (mInAPPSkuIds.size() > 0) {
            SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
            builder.setSkusList(new ArrayList<>(mInAPPSkuIds));
            builder.setType(BillingClient.SkuType.INAPP);
            mBillingClient.querySkuDetailsAsync(builder.build(), new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                    final int responseCode = billingResult.getResponseCode();
                    if (responseCode != BillingClient.BillingResponseCode.OK) {
                        return;
                    }

                    if (mInAppSkuDetailList == null) {
                        mInAppSkuDetailList = new ArrayList<>();
                    }
                    mInAppSkuDetailList.clear();
                    mInAppSkuDetailList.addAll(skuDetailsList);
                    skuDetailsList.size();
                }
            });
        }
    }

    @Override
    public void querySkuDetailsAsync(String skuId, ISkuDetailsResponseListener listener) {
        List<String> productIds = new ArrayList<>();
        productIds.add(skuId);
        querySkuDetailsAsync(getBillingTypeById(skuId), productIds, listener);
    }


    @Override
    public boolean isSkuBought(String... skus) {
        if (skus == null) {
            return false;
        }

        for (String sku : skus) {
            if (mBillingDb != null) {
                return mBillingDb.isSkuBought(sku);
            }
        }
        return false;
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult) {
        onPurchasesUpdated(billingResult.getResponseCode(), billingResult, null);
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        onPurchasesUpdated(0, billingResult, purchases);
    }

    /**
     * Merges the purchases into the current props and builds one callback record from a copy of
     * them. It then reports success or failure to the purchase listener and to callbacks, but
     * callbacks are told only when a current sku id exists. mCurrentProps must be non-null at this
     * point.
     */
    public void onPurchasesUpdated(int errorCode, @NonNull BillingResult billingResult,
                                   @Nullable List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();


        mCurrentProps = mPropsRender.join(mCurrentProps, purchases);
        CallBackInfo callBackInfo = new CallBackInfo(mCurrentProps.copy());
        callBackInfo.setSkuId(mCurrentSkuId);
        callBackInfo.setResponseCode(responseCode);
        callBackInfo.setFunctionType(mCurrentFunctionType);

        if (responseCode == BillingClient.BillingResponseCode.OK) {
            List<Purchase> validPurchases = new ArrayList<>();

            // An OK code with no purchase list is reported as failure -5, with the response code
            // as the second value. It returns before the current purchase state below is cleared.
            if (purchases == null) {
                if (mPurchaseResponseListener != null) {
                    mPurchaseResponseListener.onFailure(-5, responseCode);
                }
                if (!TextUtils.isEmpty(mCurrentSkuId)) {
                    // 购买失败回调
                    onPurchaseFailure(callBackInfo);
                }
                return;
            } else {
                for (Purchase purchase : purchases) {
                    // Only purchases whose JSON signature checks against the stored key are kept,
                    // but the success callbacks below fire even if none pass.
                    if (BillingUtils.verifyValidSignature(BASE_64_ENCODED_PUBLIC_KEY, purchase.getOriginalJson(), purchase.getSignature())) {
                        validPurchases.add(purchase);
                    }
                }

                if (!TextUtils.isEmpty(mCurrentSkuId)) {
                    // 购买成功监听
                    onPurchaseSuccess(callBackInfo);
                }
                updatePurchaseInfo(validPurchases);
                if (!validPurchases.isEmpty()) {
                    // The first verified purchase is handed to BillingChecker as the most recent
                    // one.
                    BillingChecker.setLastPurchase(validPurchases.get(0));
                }

                if (mPurchaseResponseListener != null) {
                    mPurchaseResponseListener.onSuccess(responseCode, validPurchases);
                }
            }
        } else {
            if (mPurchaseResponseListener != null) {
                // The response code comes first and the error code second: 0 for results from the
                // client, or the response code again for synthesized results.
                mPurchaseResponseListener.onFailure(responseCode, errorCode);
            }
            if (!TextUtils.isEmpty(mCurrentSkuId)) {
                // 购买失败回调
                onPurchaseFailure(callBackInfo);
            }
        }

        //消耗掉信息
        mPurchaseResponseListener = null;
        mCurrentSkuId = null;
        mCurrentFunctionType = null;
        // Empties the Props object itself, which may be the one the caller passed in; the
        // callbacks above hold copies.
        mCurrentProps.clearAll();
        mCurrentProps = null;
    }

    @Override
    public void setCurrentPurchase(@Nullable IPurchaseResponseListener listener, @NonNull final String skuId,
                                   String functionType, @NonNull Props props) {
        mPurchaseResponseListener = listener;
        mCurrentSkuId = skuId;
        mCurrentFunctionType = functionType;
        mCurrentProps = props;
    }

    @Override
    public BillingManager init(String publicKey) {
        init(publicKey, true);
        return this;
    }

    @Override
    public BillingManager init(String publicKey, boolean needCrossMatrix) {
        init(publicKey, needCrossMatrix, new DefaultPropsRender());
        return this;
    }

    @Override
    public BillingManager init(String publicKey, boolean needCrossMatrix, PropsRender render) {
        BASE_64_ENCODED_PUBLIC_KEY = publicKey;
        this.needCrossMatrix = needCrossMatrix;
        this.mPropsRender = render;

        if (mApplicationContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        mBillingClient = BillingClient.newBuilder(mApplicationContext).setListener(this).enablePendingPurchases().build();
        mBillingDb = new BillingDb(mApplicationContext);

        mCountDownLatch = new CountDownLatch(1);

        //开始连接
        onBeginSetUp();
        // This runs on the first OK setup: it starts the periodic purchase query, then loads
        // product details through the newer API when supported, or through sku details otherwise.
        startServiceConnection(new Runnable() {
            @Override
            public void run() {
                startAutoUpdate();

                if (isProductDetailsSupported()) {
                    queryProductDetailAsync(mSubsSkuIds, mInAPPSkuIds);
                } else {
                    querySkuDetailAsync();
                }
            }
        });

        if (needCrossMatrix) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The package list is written before countDown, so a thread released from
                    // await sees it; the flag is set afterwards, so a late caller may still call
                    // await, which returns at once.
                    mBillingPackages = BillingUtils.getBillingPackages(mApplicationContext);
                    mCountDownLatch.countDown();
                    queryBillingPkgFinished = true;
                }
            }).start();
        }
        return this;
    }

    @Override
    public boolean isProductDetailsSupported() {
        return isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS);
    }

    /**
     * 支持状态：1 支持，2 不支持，0 未知
     */
    @Override
    public boolean isFeatureSupported(String featureType) {
        if (mBillingClient == null) {
            return false;
        }

        Integer featureSupportedState = mIsFeatureSupportedMap.get(featureType);
        BillingResult billingResult = mBillingClient.isFeatureSupported(featureType);
        int responseCode = billingResult.getResponseCode();
        Integer isSupported = responseCode == BillingClient.BillingResponseCode.OK ? 1 : 0;
        if (responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE || responseCode == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
            Log.w(TAG, "areSubscriptionsSupported() got an error response: " + responseCode);
            isSupported = 2;
        }

        //更新BillingDb中该Feature的支持状态
        if (responseCode == BillingClient.BillingResponseCode.OK
                || responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE
                || responseCode == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
            mBillingDb.updateFeatureSupported(featureType, isSupported);
            mIsFeatureSupportedMap.put(featureType, isSupported);

            return isSupported == 1;
        }

        if (featureSupportedState == null || featureSupportedState == 0) {
            //未知，请求数据库
            Integer integer = mBillingDb.getFeatureSupported(featureType);
            if (integer == 0) {
                integer = 2;
            }

            featureSupportedState = integer;
        }

        return featureSupportedState == 1;
    }

    @Override
    public void onBeginSetUp() {
        // Callbacks run while the read lock is held. A callback that registers another callback
        // from inside would wait forever, because this thread cannot take the write lock while it
        // holds the read lock.
        mCallbackLock.readLock().lock();
        for (IBillingCallback IBillingCallback : mBillingCallbacks) {
            if (IBillingCallback == null) {
                continue;
            }
            IBillingCallback.onBeginSetUp();
        }
        mCallbackLock.readLock().unlock();
    }

    @Override
    public void onSetUpFinished(boolean isSubscriptionSupported, BillingResult billingResult) {
        mCallbackLock.readLock().lock();
        for (IBillingCallback IBillingCallback : mBillingCallbacks) {
            if (IBillingCallback == null) {
                continue;
            }
            IBillingCallback.onSetUpFinished(isSubscriptionSupported, billingResult.getResponseCode());
        }
        mCallbackLock.readLock().unlock();
    }

    @Override
    public void onProductQueried(@Nullable ProductDetails productDetails) {
        mCurrentProps = mPropsRender.join(mCurrentProps, productDetails);
    }

    /**
     * 通知开始购买流程
     */
    @Override
    public void startPurchaseFlow(@NonNull CallBackInfo callBackInfo) {
        // The same CallBackInfo object is passed to every callback.
        mCallbackLock.readLock().lock();
        for (IBillingCallback IBillingCallback : mBillingCallbacks) {
            if (IBillingCallback == null) {
                continue;
            }
            IBillingCallback.startPurchaseFlow(callBackInfo);
        }
        mCallbackLock.readLock().unlock();
    }

    @Override
    public void startPurchaseFlow(String skuId) {
        Props props = mCurrentProps != null ? mCurrentProps.copy() : mCurrentProps;

        CallBackInfo callBackInfo = new CallBackInfo(props);
        callBackInfo.setSkuId(skuId);
        startPurchaseFlow(callBackInfo);
    }

    /**
     * 首次查询返回
     */
    @Override
    public void onFirstQueryResponse(int responseCode, List<Purchase> purchases) {
        // Called once per instance from onQueryPurchasesFinished with the verified purchases.
        mCallbackLock.readLock().lock();
        for (IBillingCallback IBillingCallback : mBillingCallbacks) {
            if (IBillingCallback == null) {
                continue;
            }
            IBillingCallback.onFirstQueryResponse(responseCode, purchases);
        }
        mCallbackLock.readLock().unlock();
    }

    @Override
    public void onRetrySetUp() {
        // Fired each time a request finds the client not ready, before a new connection attempt.
        mCallbackLock.readLock().lock();
        for (IBillingCallback IBillingCallback : mBillingCallbacks) {
            if (IBillingCallback == null) {
                continue;
            }
            IBillingCallback.onRetrySetUp();
        }
        mCallbackLock.readLock().unlock();
    }

    @Override
    public void onPurchaseSuccess(CallBackInfo callBackInfo) {
        mCallbackLock.readLock().lock();
        for (IBillingCallback IBillingCallback : mBillingCallbacks) {
            if (IBillingCallback == null) {
                continue;
            }
            IBillingCallback.onPurchaseSuccess(callBackInfo);
        }
        mCallbackLock.readLock().unlock();
    }

    @Override
    public void onPurchaseFailure(CallBackInfo callBackInfo) {
        mCallbackLock.readLock().lock();
        for (IBillingCallback IBillingCallback : mBillingCallbacks) {
            if (IBillingCallback == null) {
                continue;
            }
            IBillingCallback.onPurchaseFailure(callBackInfo);
        }
        mCallbackLock.readLock().unlock();
    }

    @Override
    public void registerBillingUpdatesListener(IBillingUpdateListener listener) {
        mBillingUpdateListenerLock.writeLock().lock();
        if (!mBillingUpdateListeners.contains(listener)) {
            mBillingUpdateListeners.add(listener);
        }
        mBillingUpdateListenerLock.writeLock().unlock();
    }

    @Override
    public void unregisterBillingUpdatesListener(IBillingUpdateListener listener) {
        mBillingUpdateListenerLock.writeLock().lock();
        mBillingUpdateListeners.remove(listener);
        mBillingUpdateListenerLock.writeLock().unlock();
    }

    @Override
    public List<IBillingCallback> getProcessCallback() {
        mCallbackLock.readLock().lock();
        ArrayList<IBillingCallback> subListenerSet = new ArrayList<>(mBillingCallbacks);
        mCallbackLock.readLock().unlock();
        return subListenerSet;
    }


    @Override
    public void handlePaymentDeclines(Activity activity, InAppMessageResponseListener pendingRequest) {
        final HashSet<Integer> acceptedErrors = new HashSet<>();
        acceptedErrors.add(2);
        MultiAdapter responseFilter = new MultiAdapter(acceptedErrors);

        mBillingClient.f(activity, responseFilter);
    }

    /**
     * Runs on the shared update thread's looper, so each periodic queryPurchases call, and any
     * connection it triggers, starts from that thread.
     */
    public class BillingUpdateHandle extends Handler {
        private BillingUpdateHandle(Looper looper) {
            super(looper);
        }

        public void startAuto() {
            startQuery();
        }

        public void stopAuto() {
            // The literal 1 equals MSG_UPDATE, so this drops the pending periodic query.
            removeMessages(1);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg == null) {
                return;
            }

            switch (msg.what) {
                case MSG_UPDATE:
                    //定时查询已购买的商品
                    queryPurchases(null);
                    // Any pending update is removed before the next one is posted, so at most one
                    // stays queued even if startQuery was sent twice. A query at time t schedules
                    // the next at t plus six hours.
                    removeMessages(MSG_UPDATE);
                    sendEmptyMessageDelayed(MSG_UPDATE, TIME);
                    break;
            }
        }

        public void startQuery() {
            // Sends the first update at once; later ones are scheduled by handleMessage.
            Message message = new Message();
            message.what = MSG_UPDATE;
            sendMessage(message);
        }
    }

    /**
     * Starts the update loop only once, however many times the connection-success runnable runs.
     */
    private void startAutoUpdate() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        mUpdateHandle.startAuto();
    }

    /**
     * Clears the flag before removing the pending update, so a later startAutoUpdate can begin a
     * new loop.
     */
    private void stopAutoUpdate() {
        if (!mStarted) {
            return;
        }
        mStarted = false;
        mUpdateHandle.stopAuto();
    }
}
