/*
 * Forwards ad lifecycle callbacks to a report logger, converting each event to the loader type
 * that the logger's report methods accept. Callbacks typed with the general event are first cast
 * to the video event type. Callbacks that already receive a video event skip that step. A null
 * logger drops every callback without reporting anything. Errors are reported by message text
 * alone rather than as the error object.
 */
package listener;

import event.AdEvent;
import ad.event.AdVideoEvent;
import app.listener.ReportListener;
import app.ads.error.AdError2;
import app.conversation.db.LogUtils;
import ad.AmberAdLoader;

public final class NativeListenerAdapter implements ReportListener {

    /**
     * May be null, so each callback tests it before reporting.
     */
    public final LogUtils logUtils;

    public NativeListenerAdapter(LogUtils logUtils) {
        this.logUtils = logUtils;
    }

    @Override
    public final void onShow(AdEvent event) {
        // The cast runs before the null check, so a non-AdVideoEvent throws regardless.
        AdVideoEvent nativeEvent = (AdVideoEvent) event;
        if (this.logUtils != null) {
            // The loader cast sits inside the check, so it only runs, and can only fail, when a
            // logger is present.
            this.logUtils.reportShow((AmberAdLoader) nativeEvent);
        }
    }

    @Override
    public final void onClick(AdEvent event) {
        AdVideoEvent nativeEvent = (AdVideoEvent) event;
        if (this.logUtils != null) {
            this.logUtils.reportClick((AmberAdLoader) nativeEvent);
        }
    }

    @Override
    public final void onClose(AdEvent event) {
        AdVideoEvent nativeEvent = (AdVideoEvent) event;
        if (this.logUtils != null) {
            this.logUtils.reportClose((AmberAdLoader) nativeEvent);
        }
    }

    @Override
    public final void onLoad(AdEvent event) {
        AdVideoEvent nativeEvent = (AdVideoEvent) event;
        if (this.logUtils != null) {
            this.logUtils.reportLoad((AmberAdLoader) nativeEvent);
        }
    }

    @Override
    public final void onStart(AdVideoEvent event) {
        if (this.logUtils != null) {
            // The event is already a video event here, so only the loader cast applies.
            this.logUtils.reportStart((AmberAdLoader) event);
        }
    }

    @Override
    public final void onFinish(AdVideoEvent event) {
        if (this.logUtils != null) {
            this.logUtils.reportFinish((AmberAdLoader) event);
        }
    }

    @Override
    public final void onError(AdError2 error) {
        if (this.logUtils != null) {
            // Only the error's message string reaches the logger.
            this.logUtils.reportError(error.errorMsg);
        }
    }

    @Override
    public final void onPrepare(AdVideoEvent event) {
        if (this.logUtils != null) {
            this.logUtils.reportPrepare((AmberAdLoader) event);
        }
    }
}
