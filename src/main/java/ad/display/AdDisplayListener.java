package ad.display;

import event.AdEvent;

/** An ad listener that is told when the ad is displayed. */
public interface AdDisplayListener {

    void onAdDisplay(AdEvent ad);
}
