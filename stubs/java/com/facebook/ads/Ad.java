// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk), whose 6.x era is not
// served and which cannot run here: the common interface of its ads.
package com.facebook.ads;

public interface Ad {
    boolean isAdInvalidated();

    void destroy();
}
