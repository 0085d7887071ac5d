/*
 * Keeps a map of best prices per key in memory, loaded from private shared preferences at
 * construction. The eager singleton, the prefs handle and the map are shared state. When
 * saveBestPrices gets a non-null map, it filters the stored map, persists the result, then updates
 * the map in place.
 */
package com.lanbelor.ads.bidding;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.renrafen.lib.config.GlobalConfig;
import com.applovin.exoplayer2.l.b0_2;
import com.google.gson.m_2;
import com.lanbelor.ads.utils.AdLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class BiddingPriceRecorder {

    /**
     * Built when the class is first loaded, so GlobalConfig must already hold a global context by
     * then.
     */
    public static final BiddingPriceRecorder instance = new BiddingPriceRecorder();

    public final SharedPreferences prefs;
    public final m_2 gson = new m_2();
    public final Map<String, Double> bestPrices;
    public final Handler handler = new Handler(Looper.getMainLooper(), new b0_2(this, 1));

    public BiddingPriceRecorder(){
        this.prefs = GlobalConfig.getInstance().getGlobalContext()
                .getSharedPreferences("_lib_ad_sp_ad_price_record", Context.MODE_PRIVATE);

        Map<String, Double> storedPrices = (Map<String, Double>) gson.e(prefs.getString("best_ad_for_same_unit", ""),
                (new BiddingForAdx$1()).b);

        // Falls back to an empty map when parsing yields null, so bestPrices is never null after
        // construction.
        if (storedPrices == null) {
            storedPrices = new HashMap<>();
        }
        this.bestPrices = storedPrices;
    }


    public static void log(String message) {
        AdLog.logConfig("BiddingForAdx -> " + message, null);
    }

    /**
     * Keeps only keys found both in prices and in bestPrices, using the stored values and ignoring
     * the values in prices. Example: stored {a=1.0, b=2.0} and prices {a=5.0, c=3.0} give {a=1.0}.
     * Null prices does nothing.
     */
    public void saveBestPrices(Map<String, ?> prices) {
        if (prices != null) {
            Map<String, Double> bestPrices = this.bestPrices;

            if (bestPrices != null) {
                Map<String, Double> finalPrices = new HashMap();
                Iterator<?> iterator = (new HashMap(prices)).entrySet().iterator();

                while(iterator.hasNext()) {
                    Map.Entry<String, Double> entry = (Map.Entry) iterator.next();
                    if (bestPrices.get((String)entry.getKey()) != null) {
                        finalPrices.put((String)entry.getKey(), (Double)bestPrices.get((String)entry.getKey()));
                    }
                }


                SharedPreferences.Editor editor = this.prefs.edit();
                editor.putString("best_ad_for_same_unit", this.gson.h(finalPrices));
                editor.apply();

                // Clearing happens only after finalPrices is built, because the loop reads its
                // values from this same map.
                bestPrices.clear();
                bestPrices.putAll(finalPrices);

            }
        }
    }


}
