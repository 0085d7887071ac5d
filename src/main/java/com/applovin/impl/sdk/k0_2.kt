package com.applovin.impl.sdk

import app.config.RemoteConfigManager2
import mivatia.ai.ui.dialog.LoadingDialogManager

/**
 * Delayed app task picked by kind, posted on the main handler:
 * 3 retries the remote config fetch after a failed one ([app.config.FetchCompleteListener]);
 * 5 closes the loading dialog once its auto-dismiss timeout has passed
 * ([mivatia.ai.ui.dialog.DelayedLoadingShowTask]).
 */
class k0_2(private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            3 -> RemoteConfigManager2.retry()
            5 -> LoadingDialogManager.dismissLoadingLater()
        }
    }
}
