/*
 * Holds one event-reporting rule parsed from JSON: value and report ranges, a threshold, rates, an
 * optional key suffix and the target platforms. The constructor throws JSONException when a
 * required key is missing or has the wrong type. isValid checks the ranges afterwards, and
 * getEventKey joins name and part into the event key.
 */
package analytics.event;

import android.text.TextUtils;

import utils.AdUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CommonEventBean {
    public final String eventName;
    public final double valueBegin;
    public final double valueEnd;
    public final double reportBegin;
    public final double reportEnd;
    public final double valueThreshold;
    public final double valueRate;
    public final double multiShotsRate;
    public final String adjustKey;
    public final boolean singleEvent;
    /** if set, event key will be {eventName} + part */
    public String part;
    public final ArrayList<Integer> targetPlatforms = new ArrayList<>();

    /**
     * Platform codes that fill targetPlatforms by default, Firebase first, then Facebook.
     */
    public static final int Platform_Facebook = 50001;
    public static final int Platform_Firebase = 50002;

    public CommonEventBean(JSONObject js)throws JSONException {
        eventName = js.getString("event_name");
        valueBegin = js.getDouble("value_begin");
        valueEnd = js.getDouble("value_end");
        reportBegin = js.getDouble("report_begin");
        reportEnd = js.getDouble("report_end");
        valueThreshold = js.getDouble("value_threshold");
        valueRate = js.getDouble("value_rate");
        multiShotsRate = js.getDouble("multi_shots_rate");
        // Unlike the keys above, adjust_key may be absent without throwing.
        adjustKey = js.optString("adjust_key");
        // Only the text "true", in any letter case, gives true; "yes" or "1" give false, and a
        // missing key throws.
        singleEvent = "true".equalsIgnoreCase(js.getString("single_event"));

        if (js.has("part")) {
            part = js.getString("part");
        }
        // Platforms are added in array order, and an empty array leaves the list empty. If an
        // element fails to parse, the catch appends both defaults after the ones already added, so
        // [7, "x"] gives [7, 50002, 50001].
        if (js.has("target_platforms")) {
            try {
                JSONArray platforms = js.getJSONArray("target_platforms");
                if (platforms != null) {
                    for (int i = 0; i < platforms.length(); i++) {
                        final int platform = platforms.getInt(i);
                        targetPlatforms.add(platform);
                    }
                }
            } catch (Exception e) {
                targetPlatforms.add(Platform_Firebase);
                targetPlatforms.add(Platform_Facebook);
            }
        } else {
            // With no target_platforms key, the rule goes to Firebase and Facebook.
            targetPlatforms.add(Platform_Firebase);
            targetPlatforms.add(Platform_Facebook);
        }
    }

    /**
     * The name "ad_show" with part "_3" gives "ad_show_3"; with no part, the key is just the name.
     */
    public String getEventKey() {
        String key = eventName;
        if (part != null) {
            key += part;
        }
        return key;
    }

    /**
     * The checks run in order, and only the first failure is logged. An end of -1 means no upper
     * bound. So valueBegin 2 with valueEnd 1 is invalid, but valueBegin 2 with valueEnd -1 passes.
     * Threshold must be positive and both begins non-negative.
     */
    public boolean isValid() {
        if (TextUtils.isEmpty(eventName)) {
            AdUtils.y("CommonEvent:打点配置无效 event_name is empty");
            return false;
        }
        if (valueThreshold <= 0) {
            AdUtils.y("CommonEvent:打点配置无效 value_threshold <= 0");
            return false;
        }
        if (valueEnd <= valueBegin && valueEnd != -1) {
            AdUtils.y("CommonEvent:打点配置无效 value_end <= value_begin && value_end != -1");
            return false;
        }
        if (reportEnd <= reportBegin && reportEnd != -1) {
            AdUtils.y("CommonEvent:打点配置无效 report_end <= report_begin && report_end != -1");
            return false;
        }
        if ((valueBegin < 0) || (reportBegin < 0)) {
            AdUtils.y("CommonEvent:打点配置无效 valueBegin < 0 || reportBegin < 0");
            return false;
        }
        return true;
    }

    /**
     * anHour is a constant, 3600000 ms, not a field of the rule.
     */
    @Override
    public String toString() {
        return "CommonEventBean{" +
                "eventName='" + eventName + '\'' +
                ", valueBegin=" + valueBegin +
                ", valueEnd=" + valueEnd +
                ", reportBegin=" + reportBegin +
                ", adjust_key=" + adjustKey +
                ", reportEnd=" + reportEnd +
                ", valueThreshold=" + valueThreshold +
                ", valueRate=" + valueRate +
                ", multiShotsRate=" + multiShotsRate +
                ", singleEvent=" + singleEvent +
                ", anHour=" + 3600 * 1000 +
                ", part='" + part + '\'' +
                ", targetPlatforms=" + targetPlatforms +
                '}';
    }
}
