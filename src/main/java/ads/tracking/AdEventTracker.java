/*
 * Turns ad lifecycle callbacks into tracking events, chosen by type and direction. Type 0 feeds
 * the ad's AdEventLogger with load, request, impression, click, show-failure and reward events
 * and, for impressions and clicks, keeps a persisted list of recent timestamps that it passes to
 * AdLimitManager.recordLimit. Any other type applies reporting rules through AdReporter on load
 * success and load failure, while only type 1 reports on close. Most type-0 branches act only for
 * Action.OUT; load-failure logging and failure reporting act only for IN.
 */
package ads.tracking;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.lanbelor.ads.AmberAdSdk;
import com.lanbelor.ads.ad.listener.delegate.core.Action;
import com.lanbelor.ads.config.limit.AdLimitManager;
import com.lanbelor.ads.utils.AdLog;
import com.lanbelor.ads.utils.ClickState;

import ad.listener.InterstitialAdController;

import prefs.AdPreferences;
import controller.ChainedAdController;
import controller.ChainedAdController;
import event.AdEvent;
import adcore.AdControllerRegistry;
import adcore.AdControllerRegistry;
import ads.reporting.AdReporter;
import ads.util.AdUtils;

import app.ads.config.AdConfigProvider;
import app.ads.error.AdError2;
import app.ads.logging.AdEventLogger;
import app.ads.logging.AdCommonParams;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * 广告埋点统计
 */
public final class AdEventTracker extends ActionListener {
    /**
     * 0 selects the event-logger behaviour, any other value the reporting rules.
     */
    public final int type;

    public AdEventTracker(final Action action, final int type) {
        super(action);
        this.type = type;
    }

    @Override
    public void onAdLoadSuccess(final AdEvent ad) {
        switch (type) {
            // The flag passed to logLoad is false on IN and true on OUT; ads that are not an
            // AdConfigProvider are ignored.
            case 0:
                //EventLogger Part Begin
                if (ad instanceof AdConfigProvider && action == Action.IN) {
                    ((AdEventLogger) ((AdConfigProvider) ad).getConfig()).logLoad(false);
                } else if (ad instanceof AdConfigProvider && action == Action.OUT) {
                    ((AdEventLogger) ((AdConfigProvider) ad).getConfig()).logLoad(true);
                }
                //EventLogger Part End
                break;
            default:
                //Report Rule Part Begin 插屏、激励广告在未开启缓存策略时加载成功后，上报同一链中的其余广告
                if (action == Action.OUT && ad instanceof AdControllerRegistry) {
                    final AdControllerRegistry adController = (AdControllerRegistry) ad;
                    final int adType = adController.adType;
                    if ((AdUtils.isInterstitialType(adType) || AdUtils.isRewardedType(adType))
                            && !AmberAdSdk.isEnableCacheStrategy(adController.platformId, adController.adUnitId)) {
                        // The ad's controller is cast to ChainedAdController and every other
                        // controller in its chain is reported, e.g. a chain [X, Y, Z] loaded by Y
                        // reports X and Z; a null chain reports nothing.
                        ChainedAdController chainedAdController = (ChainedAdController) (((AdControllerRegistry) ad).controller);
                        List controllers = chainedAdController.chain;
                        if (controllers != null) {
                            for(ChainedAdController controller : (List<ChainedAdController>) controllers) {
                                // Identity comparison, so only the controller that produced this
                                // load is skipped.
                                if (chainedAdController == controller) continue;

                                AdReporter.report(controller.getEvent());
                            }
                        }
                    }
                }
                //Report Rule Part End
                break;
        }
    }

    @Override
    public void onAdLoadFailure(AdEvent ad, final AdError2 error) {
        switch (type) {
            case 0:
                //EventLogger Part Begin
                if (ad instanceof AdConfigProvider && action == Action.IN) {
                    // The logger comes from the controller that
                    // AdControllerRegistry.findController returns for the ad, not from the ad
                    // itself, and only when that controller is an AdConfigProvider.
                    ChainedAdController adController = AdControllerRegistry.findController(ad);
                    if (adController instanceof AdConfigProvider) {
                        AdEventLogger logger = (AdEventLogger) ((AdConfigProvider) adController).getConfig();
                        HashMap params = logger.params;
                        // The logger's shared params map is cleared and rebuilt, so nothing from
                        // an earlier event leaks into this one.
                        params.clear();
                        params.putAll(AdCommonParams.getCommonParams(logger.ctx));
                        logger.addCommonParams(params);
                        params.put("ad_err_msg", error.getMessage());
                        // Event name by logger.adType 1 to 5; any other value leaves eventName as
                        // set by the logger's previous event.
                        switch (logger.adType) {
                            case 1:
                                logger.eventName = "n_error";
                                break;
                            case 2:
                                logger.eventName = "i_ad_error";
                                break;
                            case 3:
                                logger.eventName = "b_ad_error";
                                break;
                            case 4:
                                logger.eventName = "r_ad_error";
                                break;
                            case 5:
                                logger.eventName = "f_ad_error";
                                break;
                            default:
                                break;
                        }
                        // Sent with false as the third argument, like the reward event, while
                        // impression, click and show-failure events pass true.
                        logger.sendEvent(logger.eventName, params, false);
                        AdLog.log("send_error_" + params.toString(), null);
                    }
                }
                //EventLogger Part End
                break;
            default:
                //Report Rule Part Begin
                if (action == Action.IN) {
                    // Only the IN direction reports a failed ad.
                    AdReporter.report(ad);
                }
                //Report Rule Part End
                break;
        }
    }

    @Override
    public void onAdShow(final AdEvent ad) {
        switch (type) {
            case 0:
                //EventLogger Part Begin
                if (ad instanceof AdConfigProvider && action == Action.OUT) {
                    AdEventLogger logger = (AdEventLogger) ((AdConfigProvider) ad).getConfig();
                    // Set only on the first impression, so a repeat show keeps the original time
                    // that click_for_imp_time is measured from.
                    if (logger.impressionTime == 0L) {
                        logger.impressionTime = System.currentTimeMillis();
                    }
                    logger.params.clear();
                    logger.params.putAll(AdCommonParams.getCommonParams(logger.ctx));
                    logger.addCommonParams(logger.params);
                    switch (logger.adType) {
                        case 1:
                            logger.eventName = "n_impression";
                            break;
                        case 2:
                            logger.eventName = "i_ad_impression";
                            break;
                        case 3:
                            logger.eventName = "b_ad_impression";
                            break;
                        case 4:
                            logger.eventName = "r_ad_impression";
                            break;
                        case 5:
                            logger.eventName = "f_ad_impression";
                            break;
                        default:
                            break;
                    }
                    // ad_re_time is fill time minus request time, e.g. requested at 1000 ms and
                    // filled at 1600 ms gives 600; ad_to_filled_time is the time elapsed since the
                    // fill.
                    logger.params.put("ad_re_time", String.valueOf(logger.lastFilledTime - logger.lastRequestTime));
                    logger.params.put("ad_to_filled_time", String.valueOf(System.currentTimeMillis() - logger.lastFilledTime));
                    logger.addPlacementParams(logger.params);
                    logger.sendEvent(logger.eventName, logger.params, true);
                    AdLog.log("send_impression_" + logger.params.toString(), null);

                    AdLimitManager limitManager = AdLimitManager.getInstance(logger.ctx);
                    // The lock covers the whole read-modify-write of the stored timestamp list, so
                    // concurrent impressions do not overwrite each other's entries.
                    limitManager.lock.lock();
                    Context limitContext = limitManager.context;
                    String stored = limitContext.getSharedPreferences("AmberAd_Preference", 0)
                            .getString("preference_ad_impression_timestamp_list", "[]");
                    LinkedList<Long> timestamps = null;
                    try {
                        // Entries are stored as strings, so each is parsed with Long.parseLong; a
                        // null or empty result leaves timestamps null and a new list is started.
                        LinkedList parsed = (LinkedList) new Gson().fromJson(stored, LinkedList.class);
                        if (parsed != null && parsed.size() > 0) {
                            LinkedList<Long> converted = new LinkedList<>();
                            for (Object item : parsed) {
                                converted.add(Long.parseLong((String) item));
                            }
                            timestamps = converted;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Unreadable stored data is reset to an empty list and counting starts
                        // over.
                        AdPreferences.edit(limitContext).putString("preference_ad_impression_timestamp_list", "[]").apply();
                    }
                    if (timestamps == null) {
                        timestamps = new LinkedList<>();
                    }
                    timestamps.offer(System.currentTimeMillis());
                    // Keeps at most the 50 newest: adding a 51st removes the oldest from the head.
                    if (timestamps.size() > 50) {
                        timestamps.poll();
                    }
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    // Longs are written as JSON strings, matching the (String) cast used when the
                    // list is read back.
                    gsonBuilder.setLongSerializationPolicy(LongSerializationPolicy.STRING);
                    Gson gson = gsonBuilder.create();
                    AdPreferences.edit(limitContext).putString("preference_ad_impression_timestamp_list", gson.toJson(timestamps)).apply();
                    // The updated list goes to recordLimit with the impression limit and 4096; the
                    // click path passes the click limit and 4097.
                    limitManager.recordLimit(limitManager.impressionLimit, timestamps, 4096);
                    limitManager.lock.unlock();
                }
                //EventLogger Part End
                break;
            default:
                break;
        }
    }

    @Override
    public void onAdRequest(final AdEvent ad) {
        switch (type) {
            // Type 0 logs a request with an empty string, only for OUT.
            case 0:
                //EventLogger Part Begin
                if (ad instanceof AdConfigProvider && action == Action.OUT) {
                    ((AdEventLogger) ((AdConfigProvider) ad).getConfig()).logRequest("");
                }
                //EventLogger Part End
                break;
            default:
                break;
        }
    }

    @Override
    public void onAdClick(final AdEvent ad) {
        switch (type) {
            case 0:
                if (ad instanceof AdConfigProvider && action == Action.OUT) {
                    AdEventLogger logger = (AdEventLogger) ((AdConfigProvider) ad).getConfig();
                    // The click time and this logger are also stored in the shared ClickState
                    // instance, with clicked set to true.
                    logger.lastClickTime = System.currentTimeMillis();
                    ClickState clickState = ClickState.instance;
                    clickState.logger = logger;
                    clickState.clicked = true;
                    logger.params.clear();
                    logger.params.putAll(AdCommonParams.getCommonParams(logger.ctx));
                    logger.addCommonParams(logger.params);
                    switch (logger.adType) {
                        case 1:
                            logger.eventName = "n_click";
                            break;
                        case 2:
                            logger.eventName = "i_ad_click";
                            break;
                        case 3:
                            logger.eventName = "b_ad_click";
                            break;
                        case 4:
                            logger.eventName = "r_ad_click";
                            break;
                        case 5:
                            logger.eventName = "f_ad_click";
                            break;
                        default:
                            break;
                    }
                    logger.params.put("ad_re_time", String.valueOf(logger.lastFilledTime - logger.lastRequestTime));
                    logger.params.put("ad_to_filled_time", String.valueOf(System.currentTimeMillis() - logger.lastFilledTime));
                    // click_for_imp_time is the time since impressionTime; if impressionTime is 0
                    // the value is the full current epoch milliseconds.
                    logger.params.put("click_for_imp_time", String.valueOf(System.currentTimeMillis() - logger.impressionTime));
                    logger.addPlacementParams(logger.params);
                    logger.sendEvent(logger.eventName, logger.params, true);
                    AdLog.log("send_click_" + logger.params.toString(), null);

                    // Same locked 50-entry timestamp bookkeeping as onAdShow, but under the click
                    // key.
                    AdLimitManager limitManager = AdLimitManager.getInstance(logger.ctx);
                    limitManager.lock.lock();
                    Context limitContext = limitManager.context;
                    String stored = limitContext.getSharedPreferences("AmberAd_Preference", 0)
                            .getString("preference_ad_click_timestamp_list", "[]");
                    LinkedList<Long> timestamps = null;
                    try {
                        LinkedList parsed = (LinkedList) new Gson().fromJson(stored, LinkedList.class);
                        if (parsed != null && parsed.size() > 0) {
                            LinkedList<Long> converted = new LinkedList<>();
                            for (Object item : parsed) {
                                converted.add(Long.parseLong((String) item));
                            }
                            timestamps = converted;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        AdPreferences.edit(limitContext).putString("preference_ad_click_timestamp_list", "[]").apply();
                    }
                    if (timestamps == null) {
                        timestamps = new LinkedList<>();
                    }
                    timestamps.offer(System.currentTimeMillis());
                    if (timestamps.size() > 50) {
                        timestamps.poll();
                    }
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.setLongSerializationPolicy(LongSerializationPolicy.STRING);
                    Gson gson = gsonBuilder.create();
                    AdPreferences.edit(limitContext).putString("preference_ad_click_timestamp_list", gson.toJson(timestamps)).apply();
                    limitManager.recordLimit(limitManager.clickLimit, timestamps, 4097);
                    limitManager.lock.unlock();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onAdFailedToShow(AdEvent ad, AdError2 error) {
        switch (type) {
            case 0:
                if (ad instanceof AdConfigProvider && action == Action.OUT) {
                    AdEventLogger logger = (AdEventLogger) ((AdConfigProvider) ad).getConfig();
                    // Builds a fresh map instead of using logger.params, so this event leaves the
                    // shared params untouched, and records the ad type as ad_flag.
                    HashMap map = new HashMap<>(AdCommonParams.getCommonParams(logger.ctx));
                    logger.addCommonParams(map);
                    map.put("ad_flag", String.valueOf(logger.adType));
                    map.put("ad_err_msg", error.getMessage());
                    logger.sendEvent("ad_fail_impression", map, true);
                    AdLog.log("send_ad_fail_impression_" + map.toString(), null);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onUserEarnedReward(AdEvent ad) {
        switch (type) {
            case 0:
                if (ad instanceof AdConfigProvider && action == Action.OUT) {
                    AdEventLogger logger = (AdEventLogger) ((AdConfigProvider) ad).getConfig();
                    HashMap params = logger.params;
                    params.clear();
                    params.putAll(AdCommonParams.getCommonParams(logger.ctx));
                    logger.addCommonParams(params);
                    // Reward events carry the common params plus time since fill, always under
                    // r_ad_rewarded whatever the ad type.
                    params.put("ad_to_filled_time", String.valueOf(System.currentTimeMillis() - logger.lastFilledTime));
                    logger.sendEvent("r_ad_rewarded", params, false);
                    AdLog.log("send_rewarded_" + params.toString(), null);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onAdClosed(final AdEvent ad) {
        switch (type) {
            // Only type 1 acts here, unlike the other callbacks where any non-zero type shares the
            // default branch.
            case 1:
                if (action == Action.OUT) {
                    AdEvent checkMep = ad;
                    if (ad instanceof InterstitialAdController) {
                        // For an interstitial controller the check uses its cached ad, which may
                        // be null.
                        checkMep = ((InterstitialAdController) ad).getCachedAd();
                    }
                    // Reports unless the checked ad has platformId 2 and a platform other than
                    // 50008 or 50020: a null checked ad reports, platformId 2 with platform 50008
                    // reports, platformId 2 with any other platform does not; the ad passed in is
                    // reported, not the cached one.
                    if (checkMep == null || ((AdControllerRegistry) checkMep).platformId != 2 || (checkMep.getPlatform() == 50008 || checkMep.getPlatform() == 50020)) {
                        AdReporter.report(ad);
                    }
                }
                break;
            default:
                break;
        }
    }

}
