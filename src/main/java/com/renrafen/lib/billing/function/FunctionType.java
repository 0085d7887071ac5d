/*
 * Holds the function type strings; with source retention the annotation is gone after compilation,
 * while the constants stay usable.
 */
package com.renrafen.lib.billing.function;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FunctionType {

    String VIP = "vip";
    String LAUNCHER_PRO = "launcher_pro";
    String CALLER_PRO = "caller_pro";
    String WIDGET_PRO = "widget_pro";
    String REMOVE_AD = "remove_ad";
    String ANY_PRO = "any_pro";
}
