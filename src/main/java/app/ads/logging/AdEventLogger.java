/*
 * Records analytics events for one ad in a chained ad load. The constructor copies the ad's config
 * values and maps its config type to an internal code. logRequest, logLoad and logClickReturn each
 * clear and refill the one shared params map, choose an event name from that code, and hand both
 * to sendEvent. Call logRequest before logLoad, because ad_re_time counts from the time logRequest
 * stores. Unless forced, sendEvent sends only for users picked by AdLogSampler.
 */
package app.ads.logging;

import android.app.Activity;
import android.content.Context;

import com.renrafen.lib.config.GlobalConfig;
import com.lanbelor.ads.utils.AdLog;

import controller.ChainedAdController;
import app.events.EventSender;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class AdEventLogger implements ConvDatabaseHolder{

	/**
	 * The app-wide context from GlobalConfig, used for the common params and for sending; the page
	 * passed to the constructor is not used for this.
	 */
	public final Context ctx = GlobalConfig.getInstance().getGlobalContext();

	/**
	 * Held weakly, so the logger does not keep the page alive; logLoad reports whether the page is
	 * still alive.
	 */
	public final WeakReference<Context> pageRef;

	public final String uniqueId;
	/**
	 * Reused by every log call: each call clears it first, so a map passed earlier to sendEvent is
	 * overwritten by the next log call.
	 */
	public final HashMap<String, Object> params;

	public String eventName;

	public long lastRequestTime;
	public long lastFilledTime;
	public long lastClickTime;
	/** Time of the ad's first logged impression (0 until then); click_for_imp_time counts from it. */
	public long impressionTime;

	public final int step;
	public final int platform;
	public final String amberAppId;
	public final String unitId;
	public final String sdkAppId;
	public final String placementId;
	public final String loadMethod;
	public String configId;
	public String winPlacementId;
	public String lossPlacementId;
	public boolean hasPlacementIds;
	public long createdTime;

	/** Ad type code that selects the event name prefix. */
	public int adType;

	public AdEventLogger(final ChainedAdController chainedAd, Activity ctx) {
		this.step = chainedAd.adConfig.priority;

		this.platform = chainedAd.adConfig.maxLoads;
		this.amberAppId = chainedAd.adConfig.sourceName;
		this.unitId = chainedAd.adConfig.networkName;
		this.sdkAppId = chainedAd.adConfig.placementId;
		this.placementId = chainedAd.adConfig.appKey;

		this.loadMethod = chainedAd.adConfig.label;

		// Maps config types to codes: 1→1, 2→3, 3→2, 4→4, 8→5. Any other type leaves adType at 0,
		// so no branch in the log methods sets a name and eventName keeps its previous value,
		// which starts as null.
		switch (chainedAd.adConfig.adType) {
			case 1:
				this.adType = 1;
				break;
			case 2:
				this.adType = 3;
				break;
			case 3:
				this.adType = 2;
				break;
			case 4:
				this.adType = 4;
				break;
			case 8:
				this.adType = 5;
				break;
		}

		pageRef = new WeakReference<>(ctx);

		params = new HashMap<>();

		// Example: requestId "abc" with chain step 2 gives "abc_2"; sendEvent attaches it to every
		// event.
		this.uniqueId = chainedAd.adRequestManager.requestId + "_" + chainedAd.step;
	}

	/**
	 * The suffix is appended as given. For example, adType 2 with suffix "_x" gives
	 * "i_ad_request_x", which sampled users send as "sample_i_ad_request_x".
	 */
	public final void logRequest(String suffix) {
		lastRequestTime = System.currentTimeMillis();

		HashMap<String, Object> params = this.params;
		params.clear();
		params.putAll(AdCommonParams.getCommonParams(ctx));
		addCommonParams(params);

		switch (adType) {
			case 1:
				eventName = "n_request";
				break;
			case 2:
				eventName = "i_ad_request";
				break;
			case 3:
				eventName = "b_ad_request";
				break;
			case 4:
				eventName = "r_ad_request";
				break;
			case 5:
				eventName = "f_ad_request";
				break;
		}

		String event = eventName + suffix;
		sendEvent(event, params, false);
		AdLog.logConfig("send_request_" + event + params.toString(), null);
	}

	/**
	 * Adds the three ids only when hasPlacementIds is set, and writes null ids as empty strings.
	 */
	public final void addPlacementParams(HashMap<String, Object> params) {
		if (hasPlacementIds) {
			params.put("config_id", configId == null ? "" : configId);
			params.put("win_placement_id", winPlacementId == null ? "" : winPlacementId);
			params.put("loss_placement_id", lossPlacementId == null ? "" : lossPlacementId);
		}
	}

	/**
	 * Does nothing for a null map; numeric fields are stored as strings.
	 */
	public final void addCommonParams(HashMap<String, Object> params) {
		if (params != null) {
			params.put("ad_platform", String.valueOf(platform));
			params.put("ad_amber_app_id", amberAppId);
			params.put("ad_unit_id", unitId);
			params.put("ad_sdk_app_id", sdkAppId);
			params.put("ad_placement_id", placementId);
			params.put("ad_event_time", String.valueOf(System.currentTimeMillis()));
			params.put("ad_step", String.valueOf(step));
			params.put("ad_load_method", String.valueOf(loadMethod));
			AdLog.logConfig("step" + step, null);
		}
	}

	public final void logClickReturn() {
		HashMap<String, Object> params = this.params;

		params.clear();
		params.putAll(AdCommonParams.getCommonParams(ctx));
		addCommonParams(params);

		switch (adType) {
			case 1:
				eventName = "n_click";
				break;
			case 2:
				eventName = "i_ad_click";
				break;
			case 3:
				eventName = "b_ad_click";
				break;
			case 4:
				eventName = "r_ad_click";
				break;
			case 5:
				eventName = "f_ad_click";
				break;
		}
		eventName = eventName + "_return";

		// lastClickTime is not assigned in this class. While it is still 0, the value is the
		// current epoch time in milliseconds.
		long returnForClickTime = System.currentTimeMillis() - lastClickTime;
		params.put("return_for_click_time", String.valueOf(returnForClickTime));

		sendEvent(eventName, params, false);
		AdLog.logConfig("send_click_return_" + params.toString(), null);
	}

	/**
	 * result adds "_result" to the name. For example, adType 3 gives "b_ad_filled_result".
	 */
	public final void logLoad(boolean result) {
		lastFilledTime = System.currentTimeMillis();

		HashMap<String, Object> params = this.params;
		params.clear();
		params.putAll(AdCommonParams.getCommonParams(ctx));
		addCommonParams(params);

		// Time between the request and this load event
		long reTime = System.currentTimeMillis() - lastRequestTime;
		// Example: a request at 1000 ms and a load at 1350 ms give "350". With no earlier
		// logRequest, lastRequestTime is 0.
		params.put("ad_re_time", String.valueOf(reTime));

		switch (adType) {
			case 1:
				eventName = "n_filled";
				break;
			case 2:
				eventName = "i_ad_filled";
				break;
			case 3:
				eventName = "b_ad_filled";
				break;
			case 4:
				eventName = "r_ad_filled";
				break;
			case 5:
				eventName = "f_ad_filled";
				break;
		}

		if (result) {
			eventName = eventName + "_result";
		}

		// ad_page_alive takes one of four values: "true", "false" (the activity is finishing),
		// "not_activity", or "activity_is_null" (the page was collected).
		Context activity = pageRef.get();
		if (activity != null) {
			if (activity instanceof Activity) {
				if (((Activity) activity).isFinishing()) {
					params.put("ad_page_alive", "false");
				} else {
					params.put("ad_page_alive", "true");
				}
			} else {
				params.put("ad_page_alive", "not_activity");
			}
		} else {
			params.put("ad_page_alive", "activity_is_null");
		}
		addPlacementParams(params);

		sendEvent(eventName, params, false);
		AdLog.logConfig("send_load_" + (result ? "result" : "") + params.toString(), null);
	}

	public final void sendEvent(String event, HashMap<String, Object> params, boolean force) {
		if (params != null) {
			params.put("ad_unique_id", uniqueId);
		}

		// A forced event bypasses sampling and keeps its plain name. Otherwise the event is sent
		// only for sampled users, with the "sample_" prefix.
		if (force || AdLogSampler.INSTANCE.sampled) {
			String sampleEvent = (force ? "" : "sample_") + event;
			EventSender.INSTANCE.send(ctx, sampleEvent, params);
		}
	}

}
