/*
 * Maps integer ad type codes to name strings through a static table filled once when the class
 * loads.
 */
package ads.model;

import android.text.TextUtils;

import java.util.HashMap;

public abstract class AdTypeNames {
    public static final HashMap TYPE_NAMES = new HashMap();

    static {
        TYPE_NAMES.put(0, "none");
        TYPE_NAMES.put(1, "native");
        TYPE_NAMES.put(2, "banner");
        TYPE_NAMES.put(3, "interstitial");
        TYPE_NAMES.put(4, "reward_video");
        TYPE_NAMES.put(5, "multi");
        TYPE_NAMES.put(8, "float");
    }

    /**
     * Codes without an entry, such as 6, 7 or negatives, get null from the map; TextUtils.isEmpty
     * treats null as empty, so the result is "none".
     */
    public static String typeName(int adType) {
        String adTypeName = (String) TYPE_NAMES.get(adType);
        return TextUtils.isEmpty(adTypeName) ? "none" : adTypeName;
    }
}
