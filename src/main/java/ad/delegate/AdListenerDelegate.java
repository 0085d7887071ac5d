/*
 * Fans each callback out to one primary ActionListener and to a list of extra listeners. The
 * primary is skipped once adState reports destroyed, while the extras still receive every event.
 * Most callbacks cast to a narrower interface (close, display, report or error), so the primary
 * and each extra must implement the interface of any callback they receive, or a
 * ClassCastException follows. adState is not assigned in this class and is read by almost every
 * callback, so it must be set before the first event arrives.
 */
package ad.delegate;

import com.lanbelor.ads.AmberAdSdk;

import ad.display.AdCloseListener;
import ad.display.AdDisplayListener;
import ad.display.AdErrorListener;
import ad.error.AdErrorEvent;
import event.AdEvent;
import ad.event.AdVideoEvent;
import ads.manager.AdRequestManager;
import app.ads.error.AdError2;
import app.listener.ActionListener;
import app.listener.FullListener;
import app.listener.ProxyListener;
import app.listener.ReportListener;

import java.util.ArrayList;

public final class AdListenerDelegate
implements app.listener.ProxyListener,
app.listener.FullListener,
app.listener.ReportListener,
ad.display.AdErrorListener,
app.listener.ActionListener,
ad.display.AdDisplayListener,
ad.display.AdCloseListener {
    /**
     * Its destroyed flag silences only the primary listener, never the extras.
     */
    public AdRequestManager adState;
    /**
     * Raw list whose entries are cast to ActionListener on each pass. Nothing here adds to it, so
     * while it stays empty only the primary hears events.
     */
    public final ArrayList listeners = new ArrayList();
    public final ActionListener listener;

    public AdListenerDelegate(ActionListener listener) {
        this.listener = listener;
        if (AmberAdSdk.getInstance().getInitialConfig() != null && !(listener instanceof ProxyListener)) {
            boolean isDelegate = listener instanceof AdListenerDelegate;
            if (!isDelegate && !(listener instanceof FullListener) && !isDelegate) {
                boolean isReportListener = listener instanceof ReportListener;
            }
        }
    }

    @Override
    public final void onAdClose(AdEvent ad) {
        // The primary must be an AdCloseListener. After destroy it is skipped while the extras are
        // still called.
        if (!this.adState.destroyed) {
            ((AdCloseListener) this.listener).onAdClose(ad);
        }
        for (ActionListener actionListener : (ArrayList<ActionListener>) this.listeners) {
            ((AdCloseListener) actionListener).onAdClose(ad);
        }
    }

    @Override
    public final void onShow(AdEvent ad) {
        if (!this.adState.destroyed) {
            this.listener.onShow(ad);
        }
        for (ActionListener actionListener : (ArrayList<ActionListener>) this.listeners) {
            actionListener.onShow(ad);
        }
    }

    @Override
    public final void onAdDisplay(AdEvent ad) {
        // The branch depends only on the primary's type. An AdDisplayListener primary makes every
        // extra receive onAdDisplay as well. A primary that is only a ReportListener turns the
        // event into onPrepare, which needs the ad to be an AdVideoEvent. Any other primary drops
        // the event entirely.
        if (this.listener instanceof AdDisplayListener) {
            if (!this.adState.destroyed) {
                ((AdDisplayListener) this.listener).onAdDisplay(ad);
            }
            for (ActionListener actionListener : (ArrayList<ActionListener>) this.listeners) {
                ((AdDisplayListener) actionListener).onAdDisplay(ad);
            }
        } else if (this.listener instanceof ReportListener) {
            this.onPrepare((AdVideoEvent) ad);
        }
    }

    @Override
    public final void onClick(AdEvent ad) {
        if (!this.adState.destroyed) {
            this.listener.onClick(ad);
        }
        for (ActionListener actionListener : (ArrayList<ActionListener>) this.listeners) {
            actionListener.onClick(ad);
        }
    }

    @Override
    public final void onClose(AdEvent ad) {
        if (!this.adState.destroyed) {
            this.listener.onClose(ad);
        }
        for (ActionListener actionListener : (ArrayList<ActionListener>) this.listeners) {
            actionListener.onClose(ad);
        }
    }

    @Override
    public final void onStart(AdVideoEvent ad) {
        // Both the primary and the extras must be ReportListeners, since each is cast without a
        // check.
        if (!this.adState.destroyed) {
            ((ReportListener) this.listener).onStart(ad);
        }
        for (ActionListener actionListener : (ArrayList<ActionListener>) this.listeners) {
            ((ReportListener) actionListener).onStart(ad);
        }
    }

    @Override
    public final void onFinish(AdVideoEvent ad) {
        if (!this.adState.destroyed) {
            ((ReportListener) this.listener).onFinish(ad);
        }
        for (ActionListener actionListener : (ArrayList<ActionListener>) this.listeners) {
            ((ReportListener) actionListener).onFinish(ad);
        }
    }

    @Override
    public final void onLoad(AdError2 error) {
        if (!this.adState.destroyed) {
            this.listener.onLoad(error);
        }
        for (ActionListener actionListener : (ArrayList<ActionListener>) this.listeners) {
            actionListener.onLoad(error);
        }
    }

    /** The requested ad loaded (listeners that hear loads as onLoad). */
    @Override
    public final void onLoad(AdEvent ad) {
        // Used for successful loads; failures go to the AdError2 overload, so a listener tells
        // them apart by argument type.
        if (!this.adState.destroyed) {
            this.listener.onLoad(ad);
        }
        for (ActionListener actionListener : (ArrayList<ActionListener>) this.listeners) {
            actionListener.onLoad(ad);
        }
    }

    /** The loaded ad expired: to the listeners that are {@link FullListener}s. */
    @Override
    public final void onExpire(AdEvent ad) {
        // Unlike the other callbacks, each listener's type is checked here, so listeners that are
        // not FullListeners are skipped instead of failing.
        if (!this.adState.destroyed && this.listener instanceof FullListener) {
            ((FullListener) this.listener).onExpire(ad);
        }
        for (ActionListener actionListener : (ArrayList<ActionListener>) this.listeners) {
            if (actionListener instanceof FullListener) {
                ((FullListener) actionListener).onExpire(ad);
            }
        }
    }

    /** The request failed: as {@link #onLoad(AdError2)}. */
    @Override
    public final void onError(AdError2 error) {
        // Shares the destroyed check and the fan-out with onLoad(AdError2), so an error and a
        // failed load look the same to listeners.
        onLoad(error);
    }

    @Override
    public final void onAdError(AdErrorEvent error) {
        // The primary and every extra must implement AdErrorListener.
        if (!this.adState.destroyed) {
            ((AdErrorListener) this.listener).onAdError(error);
        }
        for (ActionListener actionListener : (ArrayList<ActionListener>) this.listeners) {
            ((AdErrorListener) actionListener).onAdError(error);
        }
    }

    @Override
    public final void onPrepare(AdVideoEvent ad) {
        if (!this.adState.destroyed) {
            ((ReportListener) this.listener).onPrepare(ad);
        }
        for (ActionListener actionListener : (ArrayList<ActionListener>) this.listeners) {
            ((ReportListener) actionListener).onPrepare(ad);
        }
    }
}
