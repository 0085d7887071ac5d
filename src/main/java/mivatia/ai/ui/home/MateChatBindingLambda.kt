/*
 * Runs ResetSessionLambda for the fragment's binding on the IO dispatcher, and does nothing when
 * the binding is null.
 */
package mivatia.ai.ui.home

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MateChatBindingLambda(private val fragment: MateChatFragment) {
    suspend fun invoke() {
        val it = fragment._binding
        if (it != null) {
            withContext(Dispatchers.IO) { ResetSessionLambda(it, fragment).invoke() }
        }
    }
}
