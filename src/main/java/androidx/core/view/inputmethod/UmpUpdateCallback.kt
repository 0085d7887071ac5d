package androidx.core.view.inputmethod

import app.ads.platform.ConsentCallback
import com.google.android.ump.FormError
import com.lanbelor.ads.AmberAdSdkImpl

/**
 * Result of the consent-info update that initSDK starts: hands the form error (null on success)
 * to the SDK's init-time UMP handler. [kind] 29 is the only one the SDK creates.
 */
class UmpUpdateCallback(private val impl: AmberAdSdkImpl, private val kind: Int) : ConsentCallback {

    override fun onResult(formError: FormError?) {
        AmberAdSdkImpl.deliverInitSdkUmpResult(impl, formError)
    }
}
