package app.ads.nativead;

import android.view.View;

import com.lanbelor.ads.view.AdViewWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import controller.AdController2;
import ads.style.ViewBinder;
import ads.view.ViewProvider;
import app.ads.analytics.AdPlacementInfo;

/**
 * Render native ads to the page view.
 * <p>
 * 将原生广告渲染到界面视图。
 */
public abstract class NativeAdRenderer extends NativeAdSource implements ViewProvider {
  public final ViewBinder viewBinder;
  public final AdPlacementInfo clickHandler;
  /**
   * The complete view of the native ad.
   * <p>
   * 一个原生广告的完整视图。
   */
  public View adView;
  public volatile boolean visible;

  public NativeAdRenderer(AdController2 adController2) {
    super(adController2);
    viewBinder = sourceConfig.creative;
    clickHandler = new AdPlacementInfo(getContext2(), this);
  }

  /**
   * Built on the first call and cached; later calls return the same view.
   */
  /** The ad's complete view (ads.view.ViewProvider): the one {@link #getAdView()} builds. */
  @Override public View getView() {
    return getAdView();
  }

  public View getAdView() {
    if (adView == null) {
      View contentView = createContentView();
      if (contentView != null) {
        // A content view that is already an AdViewWrapper is used as is, so it is never wrapped
        // twice.
        adView = contentView instanceof AdViewWrapper ? contentView :
            new AdViewWrapper(getContext2(), contentView, this, 0);
      } else {
        return null;
      }
      createMediaView(adView);
      // Look up the views whose ids the binder lists.
      List<View> clickViews = new ArrayList<>();
      Iterator<Integer> iterator = Collections.unmodifiableList(
          viewBinder.children).iterator();

      while (iterator.hasNext()) {
        int id = iterator.next();
        // findViewById returns null for an id not in the tree, so clickViews may hold null
        // entries.
        View v = adView.findViewById(id);
        clickViews.add(v);
      }
      // With no ids listed, bindView handles the whole view. Otherwise bindClickViews receives the
      // looked-up views.
      if (clickViews.size() == 0) {
        bindView(adView);
      } else {
        bindClickViews(adView, clickViews);
      }
    }
    return adView;
  }
}
