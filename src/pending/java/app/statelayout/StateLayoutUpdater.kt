/*
 * Switches a StateLayout to a new status as a callable: it fetches the target view, hides the
 * currently shown state's view and shows the new one. It then wires throttled retry clicks, fires
 * the matching callback and records the status.
 */
package app.statelayout

import android.util.Log
import android.view.View
import com.drake.statelayout.Status
import java.util.concurrent.TimeUnit

internal class StateLayoutUpdater(
    private val container: StateLayout,
    private val status: Status,
    private val payload: Any?
) : () -> Unit {
    override fun invoke() {
        try {
            val view = container.getStatusView(status, payload)
            val otherViews =
                container.stateViews.filterNot { it.key == status }
            otherViews.forEach {
                // Only the view keyed by the current status is hidden; other views are left as
                // they are.
                if (it.key == container.status) {
                    container.stateChangedHandler.hide(container, it.value.view, it.key)
                }
            }
            container.stateChangedHandler.show(container, view, status)
            // EMPTY/ERROR 状态下为重试视图设置节流点击
            if (status == Status.EMPTY || status == Status.ERROR) {
                // Each retry click reloads into LOADING with loadingTag, throttled by
                // clickThrottle milliseconds.
                container.retryIds?.forEach { id ->
                    view.findViewById<View?>(id)?.setOnClickListener(
                        ThrottledClickListener(
                            container.clickThrottle,
                            TimeUnit.MILLISECONDS,
                            { container.refresh(tag = container.loadingTag, status = Status.LOADING) }
                        ))
                }
            }
            when (status) {
                Status.EMPTY -> container.onEmpty?.invoke(view, payload)
                Status.ERROR -> container.onError?.invoke(view, payload)
                Status.LOADING -> container.onLoading?.invoke(view, payload)
                Status.CONTENT -> container.onContent?.invoke(view, payload)
                else -> {}
            }
            // Set last, so the hide step above still compares against the previous status.
            container.status = status
        } catch (e: Exception) {
            // Any failure, e.g. from getStatusView, is logged and the status is not updated.
            Log.e(container::class.java.simpleName, "", e)
        }
    }
}
