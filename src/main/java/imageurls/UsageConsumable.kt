package imageurls

import params.IParameter

/**
 * An art-task parameter that spends a use when its task is accepted: [use_credit] marks a request
 * paid with credits, [is_pro] one covered by the VIP plan.
 */
interface UsageConsumable : IParameter {
    var use_credit: Boolean
    var is_pro: Boolean

    /** Spends the use this request costs. */
    fun consumeUsage()
}
