package ad.dialog

import app.conversation.db.LogUtils
import app.init.InitError
import app.init.InitListener
import app.init.MultiInitCallback
import java.util.ArrayList

/**
 * The app's listener for the ad SDK's platform initialisation (set on the SDK config at start-up).
 * It logs each platform's start, success and failure, and the final summary.
 */
object DialogConfig : MultiInitCallback, InitListener {

    override fun onSuccess() {
        LogUtils.log(this, "Ad platforms init start")
    }

    override fun onStateChanged(platform: Int) {
        LogUtils.log(this, "Ad platform $platform init success")
    }

    override fun onError(platform: Int, error: InitError?) {
        LogUtils.logWarning(this, "Ad platform $platform init fail: $error")
    }

    override fun onDataLoaded(successIds: ArrayList<*>?, failedIds: ArrayList<*>?, failures: ArrayList<*>?) {
        LogUtils.log(this, "Ad init complete, success: $successIds, failed: $failedIds, errors: $failures")
    }
}
