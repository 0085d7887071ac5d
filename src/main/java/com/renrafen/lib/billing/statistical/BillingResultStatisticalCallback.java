/*
 * Reports purchase outcomes to StatisticalManager: success and failure each send one event built
 * from the product, order and price values in the callback's Props. The setup, query and
 * purchase-start callbacks do nothing.
 */
package com.renrafen.lib.billing.statistical;

import android.content.Context;

import com.renrafen.lib.billing.callback.CallBackInfo;
import com.renrafen.lib.billing.callback.IBillingCallback;
import com.renrafen.lib.billing.params.BasicProp;
import com.renrafen.lib.billing.params.Props;
import com.renrafen.lib.statistical.StatisticalManager;
import com.android.billingclient.api.Purchase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 统计支付上报，具体实现类
 */
public class BillingResultStatisticalCallback implements IBillingCallback {

  private static final String TAG = "BillingTag";
  /**
   * Kept as passed; unlike BillingStatisticalCallback, the constructor does not call
   * getApplicationContext.
   */
  private final Context mApplicationContext;

  public BillingResultStatisticalCallback(Context applicationContext) {
    mApplicationContext = applicationContext;
  }

  @Override
  public void onFirstQueryResponse(int responseCode, List<Purchase> purchases) {


  }

  @Override
  public void onSetUpFinished(boolean isSuccess, int responseCode) {


  }

  @Override
  public void onBeginSetUp() {

  }

  @Override
  public void onRetrySetUp() {

  }

  @Override
  public void startPurchaseFlow(CallBackInfo callBackInfo) {

  }

  @Override
  public void onPurchaseSuccess(CallBackInfo callBackInfo) {
    // Both outcomes share log and differ only in the event name.
    Props props = callBackInfo.getProps();
    final String event = "iap_pay_success";
    log(event, props);
  }

  @Override
  public void onPurchaseFailure(CallBackInfo callBackInfo) {
    Props props = callBackInfo.getProps();
    final String event = "iap_pay_failed";
    log(event, props);
  }

  /**
   * Every key is always sent: a missing prop falls back to an empty string, or 0 for price, which
   * is sent as the text "0.0"; a set price of 1.99f is sent as "1.99".
   */
  private void log(String event, Props props) {
    Map<String, String> logContext = new HashMap<>();
    logContext.put("currency", props.get(BasicProp.currency, ""));
    logContext.put("order_id", props.get(BasicProp.orderId, ""));
    logContext.put("price", String.valueOf(props.get(BasicProp.price, 0f)));
    logContext.put("product_id", props.get(BasicProp.productId, ""));
    logContext.put("product_name", props.get(BasicProp.productName, ""));
    logContext.put("scene", props.get(BasicProp.productScene, ""));

    // Joins each pair as key=value followed by a tab, in HashMap order, which is not fixed.
    StringBuilder stringBuilder = new StringBuilder();

    for (Map.Entry<String, String> entry : logContext.entrySet()){
      stringBuilder.append(entry.getKey()).append("=").append(entry.getValue()).append("\t");
    }
    String.format("log: %s, %s",event,stringBuilder);
    //通过 StatisticalManager 上报事件
    StatisticalManager
            .getInstance()
            .sendAllEvent(mApplicationContext, event, logContext);
  }
}
