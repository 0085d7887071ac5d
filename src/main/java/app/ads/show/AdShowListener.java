/*
 * Callback type whose single method, showAd, receives an Android Activity.
 */
package app.ads.show;

import android.app.Activity;

public interface AdShowListener {

    void showAd(Activity activity);
}
