// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk), whose 6.x era is not
// served and which cannot run here: the events of native and native banner ads.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
