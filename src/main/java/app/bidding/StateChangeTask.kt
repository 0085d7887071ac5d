/*
 * Runnable that sets the selector's timeSpan to 2 for stateCode 0, or to 3 for any other code. It
 * then logs the new mode's name and reruns pickBestFbBidder so the choice reflects the new mode.
 */
package app.bidding

import com.google.firebase.sessions.w0_2
import util.AppUtils

/**
 * 切换 [AdBidSelector] 选择模式并重新择优的任务
 */
class StateChangeTask(val owner: AdBidSelector, val stateCode: Int) : Runnable {
    override fun run() {
        when (stateCode) {
            0 -> {
                owner.timeSpan = 2
                w0_2.g("TimeSpan:${AppUtils.timeSpanName(owner.timeSpan)} ↓↓↓ \n\b")
                owner.pickBestFbBidder()
            }
            else -> {
                owner.timeSpan = 3
                w0_2.g("TimeSpan:${AppUtils.timeSpanName(owner.timeSpan)} ↓↓↓ \n\b")
                owner.pickBestFbBidder()
            }
        }
    }
}
