/*
 * A Runnable that reports a Facebook bid outcome through the notifier on the controller's bid
 * result; FacebookBidController queues it on an executor from notifyWin or notifyLoss.
 */
package ad.bidding

class BidNotifyTask(
    val owner: FacebookBidController,
    /**
     * 定义竞价通知的类型
     * - [NOTIFY_WIN]
     * - [NOTIFY_LOSS]
     */
    val type: Int
) : Runnable {

    override fun run() {
        // Any type other than NOTIFY_WIN takes the loss path. Both paths do nothing while the
        // controller has no bid result or the result has no notifier.
        when (type) {
            NOTIFY_WIN -> {
                val result = owner.bidResult
                if (result != null) {
                    val notifier = result.notifier
                    notifier?.notifyResult(result.price, "FACEBOOK_BIDDER")
                }
            }
            else -> {
                val result = owner.bidResult
                if (result != null) {
                    val notifier = result.notifier ?: return
                    notifier.notifyResult(0.0, "OTHER")
                }
            }
        }
    }

    companion object {
        /**
         * 通知广告在竞价中胜出的动作
         */
        const val NOTIFY_WIN = 0

        /**
         * 通知广告在竞价中失败的动作
         */
        const val NOTIFY_LOSS = 1
    }
}
