/*
 * Collects analytics parameters for one ad request. reportAdRequest stamps startTime, fills the
 * shared params bundle from the fallback config, this instance's adId, the manager's scene, the
 * current page and network state, then sends a copy as lib_ad_request. buildParams later starts
 * from a copy of that bundle, refreshes page and network values and adds the given ad's details,
 * so per-ad events reuse the request fields.
 */
package ads.tracking;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.renrafen.lib.config.GlobalConfig;
import com.google.firebase.sessions.w0_2;
import com.lanbelor.ads.utils.ActivityTracker;
import com.lanbelor.ads.utils.AdStatistics;
import com.lanbelor.ads.utils.NetworkHelper;

import ads.config.AdConfig;
import ads.config.FallbackAdConfig;
import event.AdEvent;
import ads.manager.AdManagerBase;
import ads.manager.AdRequestManager;
import adcore.AdControllerRegistry;
import adcore.AdControllerRegistry;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AdAnalytics {
    /**
     * Application context from GlobalConfig, used for the network checks; no activity is held.
     */
    public final Context context;
    public final Bundle params;
    public AdRequestManager manager;
    public String scene;
    public AdEvent ad;
    public String adId;
    public long startTime;
    public long loadTime;
    public long showTime;

    public AdAnalytics() {
        this.context = GlobalConfig.getInstance().getGlobalContext();
        this.params = new Bundle();
    }

    /**
     * manager must already be set, as AdRequestManager's constructor does, because the scene comes
     * from manager.adLogger; startTime uses elapsedRealtime, which keeps counting through deep
     * sleep and ignores wall-clock changes.
     */
    public static void reportAdRequest(AdAnalytics adAnalytics, FallbackAdConfig fallbackConfig) {
        adAnalytics.startTime = SystemClock.elapsedRealtime();
        String version = AdBidHandler.getVersion();
        final Bundle params = adAnalytics.params;
        w0_2.l(params, "version", version);
        w0_2.l(params, "app_id", fallbackConfig.appId);
        w0_2.l(params, "id", adAnalytics.adId);
        w0_2.l(params, "conf_id", fallbackConfig.configId);
        w0_2.l(params, "ad_type", String.valueOf(fallbackConfig.adType));
        w0_2.l(params, "unit_id", fallbackConfig.adUnitId);
        w0_2.l(params, "load_method", String.valueOf(fallbackConfig.loadMethod));
        w0_2.l(params, "scene", adAnalytics.manager.adLogger.getScene());
        w0_2.l(params, "page", AdBidHandler.getCurrentPage());
        Context context = adAnalytics.context;
        w0_2.l(params, "net", NetworkHelper.getNetworkType(context));
        w0_2.l(params, "net_available_1", String.valueOf(NetworkHelper.isNetworkAvailable(context, 1)));
        w0_2.l(params, "net_available_2", String.valueOf(NetworkHelper.isNetworkAvailable(context, 2)));
        // A new Bundle is sent, so later writes to params do not change this event.
        AdStatistics.sendEvent(new Bundle(params), "lib_ad_request");
    }

    /**
     * For an AdControllerRegistry ad with platformId 3, 4 or 8 the page is the activity just below
     * the top of ActivityTracker's list: with activities [A, B, C] it returns B's simple name, and
     * with fewer than two it returns null; any other ad, null included, uses AdBidHandler's
     * current page.
     */
    public static String getPageName(AdEvent ad) {
        if (ad instanceof AdControllerRegistry && Arrays.asList(new Integer[]{3, 4, 8}).contains(((AdControllerRegistry) ad).platformId)) {

            List tasks = CollectionsKt.toList(ActivityTracker.INSTANCE.getActivities());
            return tasks.size() > 1 ? ((Activity) tasks.get(tasks.size() - 2)).getClass().getSimpleName() : null;
        }
        return AdBidHandler.getCurrentPage();
    }

    public final Bundle buildParams(AdEvent ad) {
        // Copied so params keeps only the request fields while each event gets fresh page and
        // network values.
        final Bundle bundle = new Bundle(params);
        String pageName = getPageName(ad);
        w0_2.l(bundle, "page", pageName);
        w0_2.l(bundle, "net", NetworkHelper.getNetworkType(context));
        w0_2.l(bundle, "net_available_1", String.valueOf(NetworkHelper.isNetworkAvailable(context, 1)));
        w0_2.l(bundle, "net_available_2", String.valueOf(NetworkHelper.isNetworkAvailable(context, 2)));

        if (ad != null) {
            w0_2.l(bundle, "platform", String.valueOf(ad.getPlatform()));
            w0_2.l(bundle, "placement_id", ad.getPlacementId());
            w0_2.l(bundle, "scene", this.manager.adLogger.getScene());
            if (ad instanceof AdControllerRegistry) {
                //广告真实id，与本次请求id不同时写入
                final AdManagerBase adInfo = ((AdControllerRegistry) ad).getAdInfo();
                if (adInfo != null) {
                    final String requestId = adInfo.requestId;
                    // Skipped when the ad's request id is empty or equals this adId, so an ad from
                    // this manager's own request keeps the request fields; otherwise id, conf_id,
                    // ad_type, unit_id and load_method come from the ad's own request, and
                    // unit_id_4_cache keeps this manager's unit.
                    if (!TextUtils.isEmpty(requestId) && !TextUtils.equals(requestId, adId)) {
                        w0_2.l(bundle, "id", requestId);
                        final AdControllerRegistry adController = (AdControllerRegistry) ad;
                        final AdConfig config = adController.config;
                        w0_2.l(bundle, "conf_id", config.configId);
                        w0_2.l(bundle, "ad_type", String.valueOf(config.adType));
                        w0_2.l(bundle, "unit_id", adController.adUnitId);
                        w0_2.l(bundle, "load_method", String.valueOf(config.loadMethod));
                        w0_2.l(bundle, "unit_id_4_cache", this.manager.adUnitId);
                    }
                }
            }
        }

        return bundle;
    }
}
