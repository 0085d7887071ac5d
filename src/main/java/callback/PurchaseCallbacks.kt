package callback

import app.actions.ResourceIds

/** Success actions for purchases started from the VIP shop. */
object PurchaseCallbacks {
    /** No extra step: VipManager's purchase state already updates the screens. */
    @JvmField
    val DEFAULT = ResourceIds {}
}
