package banner;

import adcore.AdControllerRegistry;
import adevent.AdInstance;
import ads.view.ViewProvider;
import controller.AdController2;

/**
 * Base of banner ads: an ad whose content is one view ({@link ViewProvider#getView()}) with the
 * ad's title, description, eCPM and priority ({@link AdInstance}).
 */
public abstract class AdBase extends AdControllerRegistry implements ViewProvider, AdInstance {

    public AdBase(AdController2 controller) {
        super(controller);
    }
}
