/*
 * Wraps an event target and passes start, finish and error callbacks to it unchanged. The loader
 * builds one of these per controller around the same target, so each controller's chain holds a
 * distinct object.
 */
package loader;

import event.AdEvent;
import callback.AdEventTarget;
import app.ads.error.AdError2;

public final class ListenerProxy implements AdEventTarget {

    public final AdEventTarget delegate;

    public ListenerProxy(AdEventTarget delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onStart(AdEvent event) {
        delegate.onStart(event);
    }

    @Override
    public final void onFinish(AdEvent event) {
        delegate.onFinish(event);
    }

    @Override
    public final void onError(AdEvent event, AdError2 error) {
        delegate.onError(event, error);
    }

}
