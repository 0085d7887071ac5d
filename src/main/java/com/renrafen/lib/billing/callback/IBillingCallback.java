package com.renrafen.lib.billing.callback;

import androidx.annotation.Keep;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Kept under shrinking so implementations supplied by the host app keep their method names.
 */
@Keep
public interface IBillingCallback {

    void onBeginSetUp();

    //  比如连接到 Google Play 成功时
    //  或伴随产生其他一些失败事件
    void onSetUpFinished(boolean isSuccess, int responseCode);

    /**
     * Called when connecting to Google Play is attempted again.
     */
    void onRetrySetUp();

    // 返回首次查询到的已购买商品
    void onFirstQueryResponse(int resultCode, List<Purchase> purchases);

    /**
     * 拉起购买流程时将触发该回调
     * @param callBackInfo CallBackInfo
     */
    void startPurchaseFlow(CallBackInfo callBackInfo);

    /**
     * 购买失败时触发
     * @param callBackInfo CallBackInfo
     */
    void onPurchaseFailure(CallBackInfo callBackInfo);

    /**
     * 购买成功时触发
     * @param callBackInfo CallBackInfo
     */
    void onPurchaseSuccess(CallBackInfo callBackInfo);

}
