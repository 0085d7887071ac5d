// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk 12.x), which is not served for the app's era and cannot run here.
// The callers only use this type in casts (the calls next to them go to R8-synthetic SDK
// accessors, which are not library API), so it has no members here.
package com.applovin.sdk;

public interface AppLovinPostbackListener {
    /** The postback to url was sent (used by androidx/room/e_2.kt's postback branches). */
    void onPostbackSuccess(String url);

    /** The postback to url failed with errorCode. */
    void onPostbackFailure(String url, int errorCode);
}
