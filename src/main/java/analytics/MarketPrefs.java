/*
 * Opens one MMKV store named market_single_prefs during class initialisation and shares it through
 * a static field, using whatever context AppContextProvider returns at that moment.
 */
package analytics;

import appcontext.AppContextProvider;

import util.ExecutorUtils;

import com.tencent.mmkv.MMKV;

public abstract class MarketPrefs {
    public static final MMKV prefs;

    static {
        prefs = ExecutorUtils.openPrefs(AppContextProvider.getAppContext(), "market_single_prefs");
    }
}
