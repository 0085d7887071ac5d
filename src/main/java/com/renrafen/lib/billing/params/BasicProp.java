package com.renrafen.lib.billing.params;

/**
 * Basic properties.
 */
public interface BasicProp {

    /**
     * Price Currency.
     */
    Prop<String> currency = Prop.of("currency");
    /**
     * Order ID.
     */
    Prop<String> orderId = Prop.of("orderId");
    /**
     * Price amount.
     */
    Prop<Float> price = Prop.of("price");
    /**
     * Product ID.
     */
    Prop<String> productId = Prop.of("productId");
    /**
     * Product Name.
     */
    Prop<String> productName = Prop.of("productName");
    /**
     * Product Scene.
     */
    Prop<String> productScene = Prop.of("productScene");
}
