package com.renrafen.lib.billing.params.render;

import androidx.annotation.Nullable;

import com.renrafen.lib.billing.params.Props;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.ProductDetails;

import java.util.List;

/**
 * 属性渲染器，默认实现为 {@link DefaultPropsRender}
 * 用来渲染属性。
 */
public interface PropsRender {

  /**
   * @param props            属性
   * @param purchases 购买列表
   * @return Props
   */
  Props join(@Nullable Props props, @Nullable List<Purchase> purchases);

  /**
   * @param props            属性
   * @param skuDetails 商品详情
   * @return Props
   */
  Props join(@Nullable Props props, @Nullable SkuDetails skuDetails);


  /**
   * @param props            属性
   * @param productDetails 新商品详情
   * @return Props
   */
  Props join(@Nullable Props props, @Nullable ProductDetails productDetails);
}
