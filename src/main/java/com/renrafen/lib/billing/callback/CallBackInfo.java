/*
 * Data passed to IBillingCallback's purchase callbacks. Props are fixed at construction and may be
 * null. The function type, product id and response code are set afterwards through setters. The
 * response code reads 0 until set, and the strings read null.
 */
package com.renrafen.lib.billing.callback;

import androidx.annotation.Nullable;

import com.renrafen.lib.billing.params.Props;

public class CallBackInfo {
    private String functionType;
    private final Props props;
    private String skuId;
    private int responseCode;

    public CallBackInfo(@Nullable Props props) {
        this.props = props;
    }

    public String getFunctionType() {
        return functionType;
    }

    public Props getProps() {
        return props;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setFunctionType(String functionType) {
        this.functionType = functionType;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
