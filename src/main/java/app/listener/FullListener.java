package app.listener;

import event.AdEvent;

/** A request listener that also hears when a loaded ad expired unused. */
public interface FullListener extends AdEventListener {

    void onExpire(AdEvent ad);
}
