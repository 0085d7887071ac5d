/*
 * Adapts a consent form dismissal to one of two static result handlers on the SDK implementation,
 * chosen by the type given at construction.
 */
package app.ads.platform;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.lanbelor.ads.AmberAdSdkImpl;

public final class ConsentDismissHandler implements ConsentForm.OnConsentFormDismissedListener {
    public final int type;
    public final AmberAdSdkImpl impl;

    public ConsentDismissHandler(AmberAdSdkImpl amberAdSdkImpl, int i) {
        this.type = i;
        this.impl = amberAdSdkImpl;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        // Type 0 goes to the gather-consent path; every other value, not only 1, goes to the
        // show-form path.
        switch (this.type) {
            case 0:
                AmberAdSdkImpl.deliverGatherConsentUmpResult(this.impl, formError);
                return;
            default:
                AmberAdSdkImpl.deliverShowConsentFormUmpResult(this.impl, formError);
                return;
        }
    }
}
