package com.lanbelor.ads.utils;

import android.text.TextUtils;

import com.google.gson.Gson;

import adcore.AdConfig;
import controller.AdController2;
import controller.ChainedAdController;
import app.ads3.RemoteConfigHelper;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

/**
 * To check if the ad value is over the config shown in Remote Config.
 */
public final class TopValueChecker {

    /**
     * Keys are "platform-style": platform 50002 with style 1 gives "50002-1". Values hold the top
     * value as text.
     */
    public final HashMap<String, String> topValues;

    public TopValueChecker() {
        topValues = new HashMap<>();
        // get the totalConfig from remoteConfig
        String remoteConfigKey = "ad_platform_top_value";
        String topValueConfig = RemoteConfigHelper.getRemoteConfigString(remoteConfigKey);
        AdLog.logConfig(("TopValue -> Init   <- the topValueConfig from remoteConfigKey = " + remoteConfigKey + " ; value = ").concat(topValueConfig), null);
        try {
            // parse the totalConfig from json
            Type type = TopValueConfig.TOP_VALUE_LIST_TYPE;
            Gson gson = new Gson();
            // Malformed JSON throws and is logged. An empty list leaves the map empty, so every
            // check returns false.
            List<TopValueConfig.TopValue> topValueConfigs = gson.fromJson(topValueConfig, type);
            if (topValueConfigs == null || topValueConfigs.isEmpty()) {
                AdLog.logConfig("TopValue -> Init   <- " + "Init topValueConfig failed," + "they are empty", null);
                // if successful ,add all config to this map
            } else {
                for (TopValueConfig.TopValue topValueObj : topValueConfigs) {
                    // A later entry with the same platform and style replaces the earlier one.
                    topValues.put(topValueObj.platform + "-" + topValueObj.style, topValueObj.top_value);
                }
            }
        } catch (Exception e) {
            AdLog.logConfig("TopValue -> Init   <- " + "Init topValueConfig failed", e);
        }
    }

    /**
     * To judge if the param is over the ad platform top value
     *
     * @param ad : ad to judge
     * @return true: over the top value ; false : other than
     */
    public boolean isOverTopValue(AdController2 ad) {
        // init check
        if (topValues.isEmpty()) {
            AdLog.logConfig("TopValue -> End    <- topValueConfig is empty", null);
            return false;
        }

        // try to catch the exception and get the top value
        try {
            // The ad must be both a ChainedAdController and a BaseAdController. Otherwise the cast
            // fails and the result is false.
            double ecpm = ((ChainedAdController) ad).getEcpm();
            AdLog.logConfig("TopValue -> Start  <- judge if the ad over top value. {Ad : [platformId = " + ((AdConfig) ad).platformId + ";style = " + ((AdConfig) ad).adTypeId + ";ecpm = " + ecpm + "]}", null);
            String key = ((AdConfig) ad).platformId + "-" + ((AdConfig) ad).adTypeId;
            if (topValues.containsKey(key) && !TextUtils.isEmpty(topValues.get(key))) {
                // A non-numeric top value throws NumberFormatException, and the result is false.
                double topValue = Double.parseDouble(topValues.get(key));
                // Requires ecpm strictly greater than a positive limit. Top 5.0 with ecpm 5.0 is
                // false and with 5.01 is true. A limit of 0 or less disables the check.
                boolean isOverTopVale = (topValue < ecpm && topValue > 0);
                AdLog.logConfig("TopValue -> End    <- match top_value = " + topValue + " ; if_over_value = " + isOverTopVale, null);
                return isOverTopVale;
            } else {
                AdLog.logConfig("TopValue -> End    <- didn't match top_value \uff1bif_over_value = false", null);
                return false;
            }
        } catch (Exception e) {
            AdLog.logConfig("TopValue -> End    <- parse config failed \uff1bif_over_value = false", e);
            return false;
        }
    }
}
