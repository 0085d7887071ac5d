/*
 * Receives the consent request outcome; the error is null on success.
 */
package app.ads.platform;

import com.google.android.ump.FormError;

public interface ConsentCallback {
    void onResult(FormError formError);
}
