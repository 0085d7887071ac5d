package listener;

import event.AdEvent;
import adevent.NativeEvent;
import app.listener.ReportListener;
import app.ads.error.AdError2;
import app.conversation.db.LogUtils;
import nativeads.NativeAd;

/**
 * Routes native ad events to LogUtils reporting, doing nothing when logUtils is null.
 */
public final class NativeListenerAdapter implements ReportListener {

    public final LogUtils logUtils;

    public NativeListenerAdapter(LogUtils logUtils) {
        this.logUtils = logUtils;
    }

    @Override
    public final void onShow(AdEvent event) {
        // The cast runs before the null check, so a non-NativeEvent throws regardless.
        NativeEvent nativeEvent = (NativeEvent) event;
        if (this.logUtils != null) {
            this.logUtils.reportShow((NativeAd) nativeEvent);
        }
    }

    @Override
    public final void onClick(AdEvent event) {
        NativeEvent nativeEvent = (NativeEvent) event;
        if (this.logUtils != null) {
            this.logUtils.reportClick((NativeAd) nativeEvent);
        }
    }

    @Override
    public final void onClose(AdEvent event) {
        NativeEvent nativeEvent = (NativeEvent) event;
        if (this.logUtils != null) {
            this.logUtils.reportClose((NativeAd) nativeEvent);
        }
    }

    @Override
    public final void onLoad(AdEvent event) {
        NativeEvent nativeEvent = (NativeEvent) event;
        if (this.logUtils != null) {
            this.logUtils.reportLoad((NativeAd) nativeEvent);
        }
    }

    @Override
    public final void onStart(NativeEvent event) {
        if (this.logUtils != null) {
            this.logUtils.reportStart((NativeAd) event);
        }
    }

    @Override
    public final void onFinish(NativeEvent event) {
        if (this.logUtils != null) {
            this.logUtils.reportFinish((NativeAd) event);
        }
    }

    @Override
    public final void onError(AdError2 error) {
        if (this.logUtils != null) {
            this.logUtils.reportError(error.errorMsg);
        }
    }

    @Override
    public final void onPrepare(NativeEvent event) {
        if (this.logUtils != null) {
            this.logUtils.reportPrepare((NativeAd) event);
        }
    }
}
