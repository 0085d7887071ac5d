/*
 * Timeout action for the load timer: calls V on the owner's callback before destroy clears it.
 */
package app.reward

class ReachCallback(val owner: BaseRewardAd) : () -> Unit {
    override fun invoke() {
        owner.apply {
            callback?.V()
            destroy()
        }
    }
}
