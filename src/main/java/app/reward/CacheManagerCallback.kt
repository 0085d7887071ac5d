package app.reward

/**
 * Runs when the reward cache cannot serve [owner]'s request at all (ads are switched off, so no
 * load is started): reports the failure to the owner's caller, like a failed load.
 */
class CacheManagerCallback(val owner: BaseRewardAd) : () -> Unit {
    override fun invoke() {
        owner.apply {
            timer.cancel()
            callback?.V()
        }
    }
}
