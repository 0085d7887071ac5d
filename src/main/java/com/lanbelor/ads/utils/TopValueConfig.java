package com.lanbelor.ads.utils;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Shape of the remote config "ad_platform_top_value": a JSON list of {platform, style, top_value}
 * entries, the highest ecpm accepted for one platform and ad style.
 */
public final class TopValueConfig {

    /** Gson type of the whole list. */
    public static final Type TOP_VALUE_LIST_TYPE = new TypeToken<List<TopValue>>() {
    }.getType();

    private TopValueConfig() {
    }

    /** One entry: platform id, ad style (ad type id) and the top value as text. */
    public static final class TopValue {

        public String platform;

        public String style;

        public String top_value;
    }
}
