/*
 * Collects the in-app and subscription SKU ids and the bound function names for one function type,
 * filled by chained add and bind calls that each return this same instance.
 */
package com.renrafen.lib.billing.function;

import java.util.ArrayList;
import java.util.List;

public class BillingFunction {

  private List<String> inAppSkuIdList = new ArrayList<>();
  private List<String> subsSkuIdList = new ArrayList<>();
  private String functionType;
  private String[] bindFunctionList;

  public BillingFunction(String functionType) {
    this.functionType = functionType;
  }

  public BillingFunction addInAppSkuId(String skuId) {
    inAppSkuIdList.add(skuId);
    return this;
  }

  public BillingFunction addSubsSkuId(String skuId) {
    subsSkuIdList.add(skuId);
    return this;
  }

  /**
   * Replaces any earlier list rather than appending; until the first call, getBindFunctions
   * returns null.
   */
  public BillingFunction bindFunction(String... bindFunctionList) {
    this.bindFunctionList = bindFunctionList;
    return this;
  }

  public String[] getBindFunctions() {
    return bindFunctionList;
  }

  public String getFunctionType() {
    return functionType;
  }

  public List<String> getInAppSkuIds() {
    return inAppSkuIdList;
  }

  /**
   * Builds a new list on each call, in-app ids first, then subscription ids; an id in both lists
   * appears twice.
   */
  public List<String> getSkuIds() {
    List<String> skuIdList = new ArrayList<>();
    skuIdList.addAll(inAppSkuIdList);
    skuIdList.addAll(subsSkuIdList);
    return skuIdList;
  }

  public List<String> getSubsSkuIds() {
    return subsSkuIdList;
  }
}
