/*
 * Keeps the full Map<String, Double> type for Gson despite erasure.
 */
package com.lanbelor.ads.applovin.utils

import com.google.gson.reflect.TypeToken

class RefreshFactorsTypeToken : TypeToken<Map<String, Double>>()
