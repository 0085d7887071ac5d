package purchase

import app.actions.ResourceIds

/** Success actions for purchases started from the extended VIP shop. */
object PurchaseFlows {
    /** No extra step: VipManager's purchase state already updates the screens. */
    @JvmField
    val DEFAULT_FLOW = ResourceIds {}
}
