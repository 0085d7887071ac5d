package nativead;

import android.view.View;

import java.util.List;

import adcore.AdControllerRegistry;
import adevent.AdInstance;
import ads.view.ViewProvider;
import app.ads.view.AdViewHolder;
import controller.AdController2;

/**
 * Base of the splash native ads: the ad's content as loaded (title, body, image and icon urls,
 * advertiser, call to action, star rating, price) and the view steps each splash ad implements.
 */
public abstract class SplashBaseController extends AdControllerRegistry implements ViewProvider, AdInstance {

    public String title;
    public String body;
    public String imageUrl;
    public String advertiser;
    public String iconUrl;
    public String callToAction;
    public Double starRating;
    public String price;

    public SplashBaseController(AdController2 controller) {
        super(controller);
    }

    /** Binds the rendered ad view and returns its view holder (null when nothing was bound). */
    public abstract AdViewHolder bindView(View view);

    /** Registers the container and its click views with the network. */
    public abstract void registerViews(View container, List list);

    /** The network's ad view (null when the ad has none). */
    public abstract View getAdView();

    /** Registers the shown view with the network. */
    public abstract void registerView(View view);
}
