/*
 * Holds the text and image fields of a loaded native ad and the abstract steps a renderer supplies
 * to build, bind and fill its views. The config from AdControllerRegistry is cast to NativeConfig
 * as the object is built, so this type needs a native config. The context always comes from the
 * controller's request manager, and toString appends a dump of the fields after the inherited
 * description.
 */
package app.ads.nativead;

import android.content.Context;
import android.view.View;

import java.util.List;

import ads.config.NativeConfig;
import event.AdSource;
import app.ads.view.AdViewHolder;
import adcore.AdControllerRegistry;
import controller.AdController2;

/**
 * Base class of native advertisement content.
 * <p>
 * 原生广告物料的基类。
 */
public abstract class NativeAdSource extends AdControllerRegistry implements AdSource {

    /**
     * Runs after the AdControllerRegistry constructor and reads config as it left it; a config
     * that is not a NativeConfig fails this cast.
     */
    public final NativeConfig sourceConfig = (NativeConfig) config;
    public boolean hasImpression = false;
    /**
     * 60 * 1000 ms, that is 60 seconds by default.
     */
    public long timeoutMs = 60 * 1000L;
    public boolean destroyed2 = false;
    public String title;
    public String description;
    public String callToAction;
    public String adChoiceUrl;
    public String mainImageUrl;
    public String iconImageUrl;
    public String jumpLink;
    public String referrer;

    public NativeAdSource(AdController2 controller) {
        super(controller);
    }

    /** The context the ad's views and platform objects are built with: the request's context. */
    public final Context getContext2() {
        return controller.adRequestManager.getContext();
    }

    /** Same as {@link #getContext2()}, under the name the platform renderers call. */
    public final Context context() {
        return getContext2();
    }

    @Override public final String toString() {
        return describeSource();
    }

    public final String describeSource() {
        // Null fields print as the text null inside the quotes.
        return super.toString() + "\n" + "|" + "\n" + "Source{" + "mTitle='" + title + '\'' + ", mDescription='" + description + '\'' + ", mCallToAction='" + callToAction + '\'' + ", mAdChoiceUrl='" + adChoiceUrl + '\'' + ", mMainImageUrl='" + mainImageUrl + '\'' + ", mIconImageUrl='" + iconImageUrl + '\'' + ", mJumpLink='" + jumpLink + '\'' + ", mReferrer='" + referrer + '\'' + '}';
    }

    public abstract View createContentView();

    public abstract void bindView(View view);

    public abstract void bindClickViews(View view, List<View> clickViews);

    public abstract AdViewHolder createMediaView(View view);
}
