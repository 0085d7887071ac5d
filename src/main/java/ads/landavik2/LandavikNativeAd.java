/*
 * Wraps one native ad behind the NativeAdBase contract and delegates to one of two backends,
 * chosen by the variant fixed at construction. In each method's switch, case 0 is the Landavik SDK
 * NativeAd path and every other value takes the l0_2 controller path. The host calls loadAd, which
 * reports through the inherited loadCallback. After that, createView inflates the layout, bindView
 * fills it, prepareView or registerView hooks it up for clicks, and destroyAd releases it.
 * adObject and viewBinder are the state every method reads, so their runtime types must match the
 * branch taken or the casts fail.
 */
package ads.landavik2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.common.reflect.l0_2;
import com.lanbelor.ads.avazusdk.nativeads.NativeAd;
import com.lanbelor.ads.avazusdk.nativeads.NativeAdLayoutConfig;
import com.lanbelor.ads.avazusdk.nativeads.NativeAdViewBinder;
import com.lanbelor.ads.utils.AdLog;

import java.util.ArrayList;
import java.util.List;

import ads.render.AdUtils;

import app.util.MultiRoleHandler;

import ads.base.NativeAdBase;
import ads.binding.ViewBinder;
import app.admob.nativead.ViewLayoutListener;
import controller.AdController2;
import app.ads.view.AdViewHolder;
import app.ads.error.AdError2;

public final class LandavikNativeAd extends NativeAdBase {
	/**
	 * Read by every switch below and never reassigned after the constructor.
	 */
	public final int variant;
	/**
	 * Holds a NativeAd when the SDK was built, or an l0_2 controller otherwise; each method casts
	 * it according to variant.
	 */
	public Object adObject;

	/**
	 * Assigned only when the SDK is built, copied from adConfig; cast to ViewBinder wherever it is
	 * read.
	 */
	public Object viewBinder;

	/** Set by the SDK listener on the first load result, so only that one reaches the load listener. */
	public boolean loadHandled;

	/**
	 * Variant 0 builds an Landavik SDK native ad; variant 1 wraps the config binder in an l0_2
	 * controller instead. Other values also build the SDK ad, but the methods below only handle 0
	 * as SDK.
	 */
	public LandavikNativeAd(AdController2 adController, int variant) {
		super(adController);
		this.variant = variant;
		// every variant other than 1 is backed by the Landavik SDK
		if (variant != 1) {
			// Kept so that bindView and createView can later reuse the same view IDs the SDK
			// layout config is built from.
			this.viewBinder = this.adConfig.viewBinder;
			String appId = this.appId;
			String adUnitId = this.adUnitId;
			String sdkAppId = this.sdkAppId;
			String placementId = this.sdkPlacementId;
			AdLog.d("Landavik：initAd==>HostAppId " + appId + " HostAdUnitId " + adUnitId + " SdkAppId " + sdkAppId
					+ " SdkPlacementId " + placementId);
			// Each view ID is copied from the app's ViewBinder into the SDK layout config, so the
			// SDK renders into the same layout the app binder describes.
			NativeAdLayoutConfig layoutConfig = new NativeAdLayoutConfig(((ViewBinder) this.viewBinder).layoutId);
			ViewBinder binder = (ViewBinder) this.viewBinder;
			layoutConfig.iconId = binder.iconId;
			layoutConfig.mainImageId = binder.mainImageId;
			layoutConfig.titleId = binder.titleId;
			layoutConfig.textId = binder.textId;
			layoutConfig.callToActionId = binder.callToActionId;
			layoutConfig.adChoicesId = binder.adChoicesId;
			NativeAdViewBinder adViewBinder = new NativeAdViewBinder(layoutConfig, null);
			NativeAd nativeAd = new NativeAd(this.getContext(), appId, placementId, adViewBinder);
			this.adObject = nativeAd;
			// The listener is set here in the constructor, so it is in place before loadAd can
			// start an SDK request.
			nativeAd.setAdListener(new MultiRoleHandler(this, 13));
			return;
		}
		// No SDK object is built on this path, which is why loadAd can report success immediately
		// for it.
		this.adObject = new l0_2(this.adConfig.viewBinder, adController);
	}

	/**
	 * Returns a holder for the view, or null when the view is null; on the controller path it also
	 * returns null when there is no controller or binder.
	 */
	@Override
	public final AdViewHolder bindView(View view) {
		AdViewHolder holder = null;
		switch (variant) {
			case 0:
				if (this.adObject != null) {
					// The SDK fills the view itself; the holder is built afterwards only to hand
					// callers references to the bound child views.
					AdLog.d("Landavik：renderAdView");
					((NativeAd) this.adObject).renderAdView(view);
				}

				if (view != null) {
					holder = AdViewHolder.create(view, (ViewBinder) this.viewBinder);
				}
				break;
			default:
				l0_2 controller = (l0_2) this.adObject;
				if (controller != null) {
					ViewBinder binder = (ViewBinder) controller.c;
					if (binder != null && view != null) {
						// The holder is stored on the controller so that later reads of
						// controller.d_3 see the same views; text and icon come from fields
						// inherited from the base class.
						controller.d_3 = AdViewHolder.create(view, binder);
						AdUtils.setText((TextView) ((AdViewHolder) controller.d_3).titleView, title);
						AdUtils.setText((TextView) ((AdViewHolder) controller.d_3).textView, description);
						AdUtils.setText((TextView) ((AdViewHolder) controller.d_3).callToActionView, callToAction);
						AdUtils.bindImage((View) ((AdViewHolder) controller.d_3).iconView, iconUrl);
						// view is reused for the media child; the layout listener is added only
						// when that child exists.
						view = (View) ((AdViewHolder) controller.d_3).mediaView;
						if (view != null) {
							view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewLayoutListener(3, controller, this));
						}
						holder = (AdViewHolder) controller.d_3;
					}
				}
		}
		return holder;
	}

	/**
	 * On the SDK path, a missing adObject becomes a single failure report, and loadReported keeps
	 * a second call silent. On the controller path nothing is fetched, so requested and then
	 * success are reported at once, in that order.
	 */
	public final void loadAd() {
		switch (variant) {
			case 0:
				AdLog.d("Landavik：loadAd");
				if (this.adObject != null) {
					((NativeAd) this.adObject).loadAd();
				} else if (!this.loadReported) {
					// The flag is set before the listener is called, so a loadAd call made from
					// inside the listener cannot report a second failure.
					this.loadReported = true;
					this.loadCallback.onLoadFailure(this, AdError2.create(this, "Failed to build Native"));
				}
				return;
			default:
				this.loadCallback.onAdRequested(this);
				this.loadCallback.onLoadSuccess(this);
		}
	}

	/**
	 * The SDK object, if any, is destroyed before releaseResources, and every path ends by
	 * releasing base resources.
	 */
	@Override
	public final void destroyAd() {
		switch (variant) {
			case 0:
				if (this.adObject != null) {
					((NativeAd) this.adObject).destroy();
				}

				this.releaseResources();
				return;
			default:
				this.releaseResources();
		}
	}

	/**
	 * Returns null when there is no backend object or, on the controller path, no binder. The SDK
	 * creates its own view, while the controller path inflates binder.layoutId with no parent.
	 */
	@Override
	public final View createView() {
		View view = null;
		switch (variant) {
			case 0:
				if (this.adObject != null) {
					AdLog.d("Landavik：createAdView");
					// bindViews lets the app binder locate the child views inside the view the SDK
					// created.
					view = ((NativeAd) this.adObject).createAdView(null);
					((ViewBinder) this.viewBinder).bindViews(view);
				}

				return view;
			default:
				l0_2 controller = (l0_2) this.adObject;
				if (controller != null) {
					Context context = this.getContext();
					if (((ViewBinder) controller.c) != null) {
						view = LayoutInflater.from(context).inflate(((ViewBinder) controller.c).layoutId, null, false);
						((ViewBinder) controller.c).bindViews(view);
					}
				}

				return view;
		}
	}

	/**
	 * Both branches do the same thing: register the view with no list of clickable views.
	 */
	@Override
	public final void prepareView(View view) {
		switch (variant) {
			case 0:
				registerView(view, null);
				return;
			default:
				registerView(view, null);
		}
	}

	/**
	 * The SDK path needs both an ad and a view. After registering with the SDK, it attaches a view
	 * tracker whose LandavikAdCallback forwards clicks to adActionListener, and each call makes a
	 * new tracker and callback.
	 */
	@Override
	public final void registerView(View view, List list) {
		switch (variant) {
			case 0:
				if (this.adObject != null && view != null) {
					AdLog.d("Landavik：prepare");
					((NativeAd) this.adObject).registerViewForInteraction(view, list);
					viewtracker.AdViewHolder holder = new viewtracker.AdViewHolder(view.getContext(), 9);
					LandavikAdCallback callback = new LandavikAdCallback(this);
					holder.attach(view, callback);
				}
				return;
			default:
				l0_2 controller = (l0_2) this.adObject;
				if (controller != null) {
					// A null list is passed through as null; any other list is cast to ArrayList,
					// so a List of another class throws here.
					if (list == null) {
						controller.t(view, null, this);
					} else {
						controller.t(view, (ArrayList) list, this);
					}
				}
		}
	}
}
