/*
 * Dismissal listener that acts only on failures, logging a warning formatted as error code, colon,
 * message; a null error does nothing.
 */
package app.ads.platform;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.lanbelor.ads.utils.AdLog;

public final class ConsentDismissLogger implements ConsentForm.OnConsentFormDismissedListener {
    public ConsentDismissLogger() {
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        if (formError != null) {
            AdLog.logWarning(String.format("%s: %s", new Object[]{Integer.valueOf(formError.getErrorCode()), formError.getMessage()}));
        }
    }
}
