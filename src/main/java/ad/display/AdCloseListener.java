package ad.display;

import event.AdEvent;

/** An ad listener that is told when the shown ad is closed. */
public interface AdCloseListener {

    void onAdClose(AdEvent ad);
}
