/*
 * Sends one StatisticalManager event, each with the same argument 17, for each billing lifecycle
 * step: setup begin, retry and finish, purchase flow start, success and failure. Only setup finish
 * attaches parameters. Failures split by response code into a user-cancel or an unknown-cancel
 * event, and the first query response sends nothing.
 */
package com.renrafen.lib.billing.statistical;

import android.content.Context;

import com.renrafen.lib.billing.callback.CallBackInfo;
import com.renrafen.lib.billing.callback.IBillingCallback;
import com.renrafen.lib.statistical.StatisticalManager;
import com.android.billingclient.api.Purchase;

import java.util.HashMap;
import java.util.List;

public class BillingStatisticalCallback implements IBillingCallback {

    private static final String TAG = "BillingStatisticalCallback";
    private Context mApplicationContext;

    public BillingStatisticalCallback(Context context) {
        // Keeps the application context instead of the one passed, so a short-lived context is not
        // retained.
        mApplicationContext = context.getApplicationContext();
    }

    /**
     * 开始支付
     */
    @Override
    public void startPurchaseFlow(CallBackInfo callBackInfo) {
        // Sends the same event for every start, with no product details.
        StatisticalManager.getInstance().sendEvent(mApplicationContext, 17, "dev_billing_start_flow");
    }

    /**
     * 支付成功
     */
    @Override
    public void onPurchaseSuccess(CallBackInfo callBackInfo) {
        StatisticalManager.getInstance().sendEvent(mApplicationContext, 17, "dev_billing_purchase_success");
    }

    /**
     * 支付失败
     */
    @Override
    public void onPurchaseFailure(CallBackInfo callBackInfo) {
        // A null info sends no event at all, not even the unknown one.
        if (callBackInfo == null) {
            return;
        }

        // Any code other than 1, including 0, is reported under this unknown-cancel name.
        String event = "dev_billing_unknow_cancel";
        if (callBackInfo.getResponseCode() == 1) {//用户取消支付
            event = "dev_billing_user_cancel";
        }

        StatisticalManager.getInstance().sendEvent(mApplicationContext, 17, event);
    }

    /**
     * 支付服务开始
     */
    @Override
    public void onBeginSetUp() {
        StatisticalManager.getInstance().sendEvent(mApplicationContext, 17, "dev_billing_begin_setup");
    }

    /**
     * 支付服务重启
     */
    @Override
    public void onRetrySetUp() {
        StatisticalManager.getInstance().sendEvent(mApplicationContext, 17, "dev_billing_retry_setup");
    }

    /**
     * 支付服务结束
     */
    @Override
    public void onSetUpFinished(boolean isSuccess, int responseCode) {
        HashMap<String, String> event = new HashMap<>();
        // Both values become strings, e.g. true and 3 become "true" and "3".
        event.put("billingSupported", String.valueOf(isSuccess));
        event.put("responseCode", String.valueOf(responseCode));

        StatisticalManager.getInstance().sendEvent(mApplicationContext, 17, "dev_billing_setup_finished", event);
    }

    /**
     * 第一次查询返回
     *
     * @param responseCode 返回mBillingResult的 responseCode
     * @param purchases    成功查询出的购买商品列表，可能为空
     */
    @Override
    public void onFirstQueryResponse(int responseCode, List<Purchase> purchases) {

    }
}
