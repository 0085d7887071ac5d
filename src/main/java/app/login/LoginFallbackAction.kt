/*
 * Calls onNotHandled only if the shared flag has not already been set to true.
 */
package app.login

import kotlin.jvm.internal.Ref

class LoginFallbackAction(
    private val handled:     Ref.BooleanRef,
    private val onNotHandled: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        if (!handled.element) {
            onNotHandled?.invoke()
        }
    }
}
