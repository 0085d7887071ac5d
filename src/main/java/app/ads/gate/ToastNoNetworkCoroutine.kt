/*
 * Calls RefreshContinuation.dismiss(), then shows the no-network toast for the given response
 * using a fixed string resource.
 */
package app.ads.gate

import mivatia.ai.R
import mivatia.ai.arch.net.bean.ResponseData
import mivatia.ai.ui.dialog.RefreshContinuation

class ToastNoNetworkCoroutine(@JvmField val responseData: ResponseData<*>) {
    fun run() {
        RefreshContinuation.dismiss()
        responseData.toastNoNetwork(R.string.toast_no_network_lite_2)
    }
}
