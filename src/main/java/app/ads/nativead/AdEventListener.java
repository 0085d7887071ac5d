package app.ads.nativead;

import reward.RewardInfo;

/**
 * A callback interface for listening for ad-related events.
 * <p>
 * 用于监听广告相关事件的回调接口。
 */
public interface AdEventListener {
  void onAdLoaded(NativeAdSource source);

  void onAdExposed(NativeAdSource ad);

  void onAdImpression(NativeAdSource ad);

  void onAdClosed(NativeAdSource ad);

  /**
   * Errors carry only a message, not the source that failed.
   */
  void onAdError(String error);

  void onAdReward(RewardInfo reward);
}
