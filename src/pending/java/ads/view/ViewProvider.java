package ads.view;

import android.view.View;

import ads.base.BaseAd;

/**
 * Exposes an ad's rendered content as an Android view, on top of the base ad contract.
 */
public interface ViewProvider extends BaseAd {
    View getView();
}
