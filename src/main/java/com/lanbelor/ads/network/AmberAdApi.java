/*
 * Declares a GET for the config list, with query parameters taken from the map and an
 * AdRequestData call returned.
 */
package com.lanbelor.ads.network;

import androidx.annotation.Keep;

import com.lanbelor.ads.data.AdRequestData;

import java.util.Map;

import call.AdCall;

import http.Get;
import http.QueryParams;

@Keep
public interface AmberAdApi {
    @Get("Api/getConfigList/?")
    AdCall<AdRequestData> getAdSort(@QueryParams Map<String, String> params);
}
