/*
 * Base for a loader session that holds a request manager, an event target, an interaction callback
 * and a list of ad controllers. Starting the session gives every controller its own event
 * dispatcher plus the shared interaction callback. Each dispatcher is built from a proxy around
 * the listener the subclass returns. Stopping and supplying that listener are left to subclasses,
 * and release does nothing here.
 */
package loader;

import android.os.Handler;
import android.os.Looper;

import com.lanbelor.ads.ad.listener.delegate.core.Action;
import com.lanbelor.ads.test.TestManager;

import callback.AdEventTarget;
import app.flow.callback.AdInteractionListener;
import controller.AdController2;
import controller.AdController;
import ad.delegate.AdEventChain;
import ad.delegate.AdEventDispatcher;
import ads.manager.AdRequestManager;

import java.util.List;

public abstract class AdLoader implements AdSession {

    /**
     * Created once when the class loads, and bound to the main thread's looper.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public final AdRequestManager request;

    public final AdEventTarget listener;

    public final AdInteractionListener callback;

    public final List<AdController2> items;

    public final int count;

    public AdLoader(AdRequestManager request, AdEventTarget listener, AdInteractionListener callback, List<AdController2> items) {
        this.request = request;
        this.listener = listener;
        this.callback = callback;
        this.items = items;
        // Captured once, so later changes to the list do not update this count.
        this.count = items.size();
    }

    @Override
    public final void startAll() {
        for (AdController2 ad : items) {
            // Configure listener delegate chain in the load listener layer
            ListenerProxy proxy = new ListenerProxy(getListener());
            // A fresh proxy and dispatcher per controller means no dispatcher is shared, and
            // getListener is called once per controller.
            AdEventDispatcher eventDispatcher = new AdEventDispatcher(
                    TestManager.createInLoadListenerProxy(new AdEventChain(proxy)), Action.IN);
            ((AdController) ad).dispatcher = eventDispatcher;
            ((AdController) ad).callback = this.callback;
        }
    }

    @Override
    public void release() {

    }

}
