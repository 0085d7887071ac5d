/*
 * Runs LoadingDismissCoroutine each time the context's lifecycle enters RESUMED, suspending until
 * the lifecycle is destroyed; the context must be a LifecycleOwner or the cast throws.
 */
package mivatia.ai.ui.dialog

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

suspend fun LoadingObserverCoroutine(context: Context?) {
    val lifecycle = (context as LifecycleOwner).lifecycle
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        LoadingDismissCoroutine()
    }
}
