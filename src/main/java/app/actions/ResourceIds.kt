package app.actions

/**
 * The action a purchase flow runs after a verified purchase (PurchaseResponseHandler.onSuccessAction).
 */
class ResourceIds(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
