/*
 * Calls onGranted once a pending check is due and r0_2.O accepts the starter's context. Subclasses
 * override onGranted.
 */
package permission

import com.facebook.internal.r0_2

open class DeferredPermissionCheck(
    val starter: PermissionStarter
) :
    PermissionCallback {
    var shouldCheck: Boolean = false
    var checked: Boolean = false
    var paused: Boolean = false
    var reported: Boolean = false

    fun notifyIfGranted() {
        // All three must hold: shouldCheck is set, checked is false, and the context is non-null.
        // A null context skips both calls.
        if (!this.checked && this.shouldCheck && (this.starter.context?.let { r0_2.O(it) } ?: false)) {
            PermissionState.refresh()
            onGranted()
        }
    }

    public open fun onGranted() = Unit
}
