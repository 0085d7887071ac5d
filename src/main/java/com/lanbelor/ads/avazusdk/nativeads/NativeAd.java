/*
 * Public native ad that delegates state and data to a NativeAdLoader. A caller inflates the
 * binder's layout with createAdView, fills it with renderAdView from the loader's NativeAdExtras,
 * and attaches click handling with registerViewForInteraction. Loading starts with transition(1)
 * on the loader; NativeAdLoadCallback and NativeAdEventRunnable later fill the extras and call
 * transition(2). destroy drops the loader, after which every method does nothing or returns null.
 */
package com.lanbelor.ads.avazusdk.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbelor.ads.avazusdk.base.AdListener;

import landavik.click.SdkLogger;
import core.AdBase;
import ui.AdUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.logging.Level;

@Keep
public class NativeAd extends AdBase {

    /**
     * Null after destroy; every method checks it first.
     */
    private NativeAdLoader mNativeAdController;

    public NativeAd(Context context, String appId, String placementId,
        NativeAdViewBinder viewBinder) {
        super(context, appId, placementId);
        mNativeAdController = new NativeAdLoader(context, this, viewBinder);
    }

    @NonNull
    public final View createAdView(@Nullable ViewGroup viewGroup) {
        // Inflates with attachToRoot false, so viewGroup only supplies layout params and the
        // caller must add the view. Returns null after destroy.
        View renderView = null;
        if (mNativeAdController != null) {
            ViewBinderHolder binderHolder = mNativeAdController.binderHolder;
            renderView = LayoutInflater.from(mNativeAdController.context)
                .inflate(binderHolder.binder.getLayoutId(), viewGroup, false);
        }
        return renderView;
    }

    @Override
    public final void destroy() {
        if (mNativeAdController != null) {
            // Dropping the loader reference is the whole teardown for a native ad.
            mNativeAdController = null;
        }
    }

    public NativeAdExtras getNativeAdData() {
        if (mNativeAdController == null) {
            return null;
        }
        // Returns the loader's own extras object, so the caller sees later updates to it.
        return mNativeAdController.extras;
    }

    @Override
    public final void loadAd() {
        if (mNativeAdController != null) {
            mNativeAdController.transition(1);
        }
    }

    /**
     * A non-empty clickViews list wins: each non-null entry gets an action-type 0 listener, and
     * view is left untouched. With a null or empty list, only the call-to-action child of view
     * gets a type 1 listener. Both types open the click URL and report a click.
     */
    public final void registerViewForInteraction(@NonNull View view, @NonNull List<View> clickViews) {
        if (mNativeAdController != null) {
            if (clickViews != null && clickViews.size() > 0) {
                for (View clickView : clickViews) {
                    if (clickView == null) {
                        continue;
                    }
                    clickView.setOnClickListener(
                        new NativeAdClickListener(mNativeAdController, 0));
                }
            } else if (view != null) {
                View callToAction =
                    view.findViewById(mNativeAdController.viewBinder.getCallToActionId());
                if (callToAction != null) {
                    callToAction.setOnClickListener(
                        new NativeAdClickListener(mNativeAdController, 1));
                }
            }
        }

    }

    /**
     * Caches a NativeAdViews per root view in binderHolder.viewMap, a WeakHashMap whose entries go
     * away once the view is collected. The first render looks up the ids and later renders reuse
     * the holder.
     */
    public final void renderAdView(View adView) {
        if (mNativeAdController != null) {
            ViewBinderHolder binderHolder = mNativeAdController.binderHolder;
            WeakHashMap<View, NativeAdViews> viewMap = binderHolder.viewMap;
            NativeAdViews holder = viewMap.get(adView);

            NativeAdViewBinder binder = binderHolder.binder;
            if (holder == null) {
                holder = new NativeAdViews();
                holder.adView = adView;
                // If any id points at a view of the wrong type, the shared NativeAdViews.instance
                // is used and cached for this view, so the lookup is not retried.
                try {
                    holder.titleView = (TextView) adView.findViewById(binder.getTitleId());
                    holder.bodyView = (TextView) adView.findViewById(binder.getTextId());
                    holder.callToActionView =
                        (TextView) adView.findViewById(binder.getCallToActionId());
                    holder.iconView =
                        (ImageView) adView.findViewById(binder.getIconImageId());
                    holder.mainImageView = (ImageView) adView.findViewById(binder.getMainImageId());
                    holder.adChoicesView =
                        (ImageView) adView.findViewById(binder.getPrivacyInformationIconImageId());
                } catch (ClassCastException exception) {
                    SdkLogger.logger.log(Level.WARNING,
                        "Could not cast from id in NativeAdViewBinder to expected View type",
                        exception);
                    holder = NativeAdViews.instance;
                }
                viewMap.put(adView, holder);
            }
            final NativeAdExtras nativeAdData = mNativeAdController.extras;
            AdUtils.bindText(holder.titleView, nativeAdData.title);
            AdUtils.bindText(holder.bodyView, nativeAdData.body);
            AdUtils.bindText(holder.callToActionView, nativeAdData.callToAction);
            AdUtils.bindImage(holder.mainImageView, nativeAdData.mainImageUrl);
            AdUtils.bindImage(holder.iconView, nativeAdData.iconUrl);
            // The privacy icon is cleared, made unclickable and hidden on every render.
            if (holder.adChoicesView != null) {
                holder.adChoicesView.setImageDrawable(null);
                holder.adChoicesView.setOnClickListener(null);
                holder.adChoicesView.setVisibility(View.GONE);
            }
            final ImageView mainImageView = holder.mainImageView;
            if (mainImageView != null) {
                // A new AspectRatioLayoutListener is added on each render call.
                mainImageView.getViewTreeObserver().addOnGlobalLayoutListener(new AspectRatioLayoutListener(mainImageView));
            }
            View mainView = holder.adView;
            // Both maps are copies, so the loop below cannot change the binder or the extras.
            Map<String, Integer> customIdMap = binder.getExtras();
            Map<String, Object> extras = new HashMap<String, Object>(nativeAdData.params);

            // Without a root view the custom asset ids cannot be looked up, so only a warning is
            // logged.
            if (mainView == null) {
                SdkLogger.logger.log(Level.WARNING,
                    "Attempted to bind extras on a null main view.", (Throwable) null);
            } else {
                // For each custom asset name: an ImageView is cleared and then loaded when the
                // extra is a String; a TextView is cleared and then filled when the extra is a
                // String. Any other view is logged, including null when the id is not in the
                // layout, because null fails both instanceof checks.
                for (String assetName : customIdMap.keySet()) {
                    View view = mainView.findViewById(customIdMap.get(assetName));
                    Object extra = extras.get(assetName);
                    if (view instanceof ImageView) {
                        ImageView imageView = (ImageView) view;
                        imageView.setImageDrawable(null);
                        Object attachment = extras.get(assetName);
                        if (attachment != null && attachment instanceof String) {
                            AdUtils.bindImage(imageView, (String) attachment);
                        }
                    } else if (view instanceof TextView) {
                        TextView textView = (TextView) view;
                        textView.setText(null);
                        if (extra instanceof String) {
                            AdUtils.bindText(textView, (String) extra);
                        }
                    } else {
                        SdkLogger.logConfig(
                            "View bound to " + assetName + " should be an instance of TextView or ImageView.");
                    }
                }
            }
            // Made visible only after all binding is done.
            if (holder.adView != null) {
                holder.adView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void setAdListener(AdListener adListener) {
        if (mNativeAdController != null) {
            // Stored on the loader, where the listener runnables read it when they run.
            mNativeAdController.listener = adListener;
        }
    }

}
