package app.listener;

import ad.event.AdVideoEvent;

/**
 * A request listener that also hears the reward video of a rewarded ad: its start and its finish
 * (the reward is earned when the video has been watched), and the moment the ad is displayed.
 */
public interface ReportListener extends AdEventListener {

    void onStart(AdVideoEvent ad);

    void onFinish(AdVideoEvent ad);

    void onPrepare(AdVideoEvent ad);
}
